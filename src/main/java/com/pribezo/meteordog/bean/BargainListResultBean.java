/*
 * Holds a paged bargain reply. The items sit one level deeper than in AllEnvelopeBean, at
 * data.list.items, beside a hasNextPage flag. Each item has an id, a title, a nickname, an int
 * price and a status code.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * A page of bargains.
 */
public class BargainListResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * list is a JSON object, not an array. It wraps the paging flag together with the items.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * False on the last page, and also false when the key is missing.
             */
            private boolean hasNextPage;
            private List<ItemsBean> items;

            public boolean isHasNextPage() {
                return hasNextPage;
            }

            public void setHasNextPage(boolean hasNextPage) {
                this.hasNextPage = hasNextPage;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public static class ItemsBean {
                /** the bargain's id, as bargain_log/detail takes it (bargainLogId) */
                private String id;
                private String title;
                /** the other party */
                private String nickname;
                /**
                 * An int, so a missing price reads as 0.
                 */
                private int price;
                /** 1 waiting, 2 refused, 3 agreed, 4 cancelled */
                private int bargainStatus;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public int getBargainStatus() {
                    return bargainStatus;
                }

                public void setBargainStatus(int bargainStatus) {
                    this.bargainStatus = bargainStatus;
                }
            }
        }
    }
}
