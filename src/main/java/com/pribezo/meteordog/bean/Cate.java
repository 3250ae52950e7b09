/*
 * Holds the filter lists for the search popups under data.filterLists. There are two lists,
 * category and orders, and each entry keeps only a name. A chosen entry can therefore be
 * identified only by its name or its position.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * The filter lists of the search popups.
 */
public class Cate {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An extra object level: the lists live in filterLists, not directly on data.
         */
        private FilterListsBean filterLists;

        public FilterListsBean getFilterLists() {
            return filterLists;
        }

        public void setFilterLists(FilterListsBean filterLists) {
            this.filterLists = filterLists;
        }

        public static class FilterListsBean {
            /**
             * Either list stays null when its key is missing.
             */
            private List<CategoryBean> category;
            private List<OrdersBean> orders;

            public List<CategoryBean> getCategory() {
                return category;
            }

            public void setCategory(List<CategoryBean> category) {
                this.category = category;
            }

            public List<OrdersBean> getOrders() {
                return orders;
            }

            public void setOrders(List<OrdersBean> orders) {
                this.orders = orders;
            }

            /**
             * CategoryBean and OrdersBean have the same single field but are distinct types.
             */
            public static class CategoryBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class OrdersBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
