/*
 * Keeps the condition data for the sell and demand pages as a tree of plain holders. The outer
 * object wraps one DataBean, which holds the pushed category list and one FilterListsBean with the
 * category, filter and sort lists. No class here has logic beyond getters and setters. Each getter
 * returns the stored reference itself, lists included, so changing a list read from here also
 * changes the bean.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The filter page data: the pushed categories at the top of the sell and demand pages, and the
 * category, filter and sort lists of the condition bar. The three condition lists are passed
 * between screens as Intent extras, so their items are Serializable.
 */
public class SellServiceDataBean {
    /**
     * Null until setData is called. Nothing here fills in defaults, so a reader going down to
     * data.filterLists.filters must check each level for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Unlike the condition items below, PushListsBean is not Serializable. Java serialization
         * of it would throw NotSerializableException, so it cannot be sent as a Serializable extra
         * the way they can.
         */
        private List<PushListsBean> pushLists;
        private FilterListsBean filterLists;

        public List<PushListsBean> getPushLists() {
            return pushLists;
        }

        public void setPushLists(List<PushListsBean> pushLists) {
            this.pushLists = pushLists;
        }

        public FilterListsBean getFilterLists() {
            return filterLists;
        }

        public void setFilterLists(FilterListsBean filterLists) {
            this.filterLists = filterLists;
        }

        public static class PushListsBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * FilterListsBean is not Serializable; only the items of its three lists are. That means
         * the lists or single items can be written out, but this holder cannot.
         */
        public static class FilterListsBean {
            private List<CategoryBean> category;
            private List<FiltersBean> filters;
            private List<OrdersBean> orders;

            public List<CategoryBean> getCategory() {
                return category;
            }

            public void setCategory(List<CategoryBean> category) {
                this.category = category;
            }

            public List<FiltersBean> getFilters() {
                return filters;
            }

            public void setFilters(List<FiltersBean> filters) {
                this.filters = filters;
            }

            public List<OrdersBean> getOrders() {
                return orders;
            }

            public void setOrders(List<OrdersBean> orders) {
                this.orders = orders;
            }

            /**
             * An id and name pair for one category choice. Because id is an int, an absent value
             * reads as 0, which looks the same as a real id of 0.
             */
            public static class CategoryBean implements Serializable {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class FiltersBean implements Serializable {
                private int id;
                private String name;
                /**
                 * Each filter group owns its own item list. Writing a FiltersBean out also writes
                 * these items, provided the list object itself is serializable. This is why
                 * ItemsBean has to stay Serializable as well.
                 */
                private List<ItemsBean> items;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ItemsBean> getItems() {
                    return items;
                }

                public void setItems(List<ItemsBean> items) {
                    this.items = items;
                }

                /**
                 * Uses item_id and item_name where its siblings use id and name. Code that treats
                 * every option the same way must call getItem_id and getItem_name for these items.
                 */
                public static class ItemsBean implements Serializable {
                    private int item_id;
                    private String item_name;

                    public int getItem_id() {
                        return item_id;
                    }

                    public void setItem_id(int item_id) {
                        this.item_id = item_id;
                    }

                    public String getItem_name() {
                        return item_name;
                    }

                    public void setItem_name(String item_name) {
                        this.item_name = item_name;
                    }
                }
            }

            /**
             * A sort choice with the same shape as CategoryBean but a separate type. Both are
             * Serializable, so either can be put in an extra.
             */
            public static class OrdersBean implements Serializable {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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
