/*
 * Holds the tips for one business. DataBean gives the number of tipping users and the amount, and
 * ListBean holds one page of tip rows with a next-page flag and a total count. Each ItemsBean row
 * is either a tipper's id and avatar or a placeholder marked by noData. All members are plain
 * fields with no logic, so paging and any placeholder row are the caller's to manage.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * The tips of one business, with their count and total (in fen).
 */
public class rewardListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Separate from ListBean.totalCount; neither value is derived from items.size().
         */
        private int usersNums;
        /**
         * In fen, so 350 stands for 3.50 in yuan.
         */
        private int actualAmount;
        private ListBean list;

        public int getUsersNums() {
            return usersNums;
        }

        public void setUsersNums(int usersNums) {
            this.usersNums = usersNums;
        }

        public int getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(int actualAmount) {
            this.actualAmount = actualAmount;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Defaults to false, so a reply that never sets it reads as the last page.
             */
            private boolean hasNextPage;
            private int totalCount;
            private List<ItemsBean> items;

            public boolean isHasNextPage() {
                return hasNextPage;
            }

            public void setHasNextPage(boolean hasNextPage) {
                this.hasNextPage = hasNextPage;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public static class ItemsBean {
                private String userId;
                private String avatarUrl;
                /** a placeholder row shown when there are no tips */
                private boolean noData;

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public void setAvatarUrl(String avatarUrl) {
                    this.avatarUrl = avatarUrl;
                }

                public boolean isNoData() {
                    return noData;
                }

                public void setNoData(boolean noData) {
                    this.noData = noData;
                }
            }
        }
    }
}
