/*
 * Holds one filter group: its name and a list of items, each with a display name and a selected
 * flag.
 */
package com.pribezo.meteordog.SellServiceModuleNew.bean;

import java.util.List;

public class FiltersBean {
    /**
     * Null until set; FiltersAdapter calls size on it, so it must be set before the group is
     * shown.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * False until set, so every item starts unselected; FiltersAdapter flips it on each tap.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
        private String item_name;

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }
    }
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
