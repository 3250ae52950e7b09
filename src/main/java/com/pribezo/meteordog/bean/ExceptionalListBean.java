/*
 * Holds the tip statistics reply: one DataBean with a page of tip items, plus the count and total
 * amount of tips received and of tips sent. The page (ListBean) carries hasNextPage, which tells a
 * pager whether to ask for more, along with the items themselves. Each ItemsBean is one tip, with
 * the other person, the time, the type and the amount. Counts are ints, while the totals and each
 * item's amount are strings, so a reader parses them before any arithmetic.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * Tips received or sent, with their totals. Amounts are in fen.
 */
public class ExceptionalListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ListBean list;
        /**
         * Number of tips received, an int that reads 0 when unset.
         */
        private int orderUserReveiveRewardNums;
        /**
         * Total received, in fen as a string. For example, "1250" is 12.50 yuan, so parse it and
         * divide by 100 before showing yuan.
         */
        private String orderUserReveiveActualAmount;
        /**
         * Number of tips sent, the counterpart of the received count above.
         */
        private int orderUserSendRewardNums;
        /**
         * Total sent, in fen as a string like the received total.
         */
        private String orderUserSendActualAmount;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public int getOrderUserReveiveRewardNums() {
            return orderUserReveiveRewardNums;
        }

        public void setOrderUserReveiveRewardNums(int orderUserReveiveRewardNums) {
            this.orderUserReveiveRewardNums = orderUserReveiveRewardNums;
        }

        public String getOrderUserReveiveActualAmount() {
            return orderUserReveiveActualAmount;
        }

        public void setOrderUserReveiveActualAmount(String orderUserReveiveActualAmount) {
            this.orderUserReveiveActualAmount = orderUserReveiveActualAmount;
        }

        public int getOrderUserSendRewardNums() {
            return orderUserSendRewardNums;
        }

        public void setOrderUserSendRewardNums(int orderUserSendRewardNums) {
            this.orderUserSendRewardNums = orderUserSendRewardNums;
        }

        public String getOrderUserSendActualAmount() {
            return orderUserSendActualAmount;
        }

        public void setOrderUserSendActualAmount(String orderUserSendActualAmount) {
            this.orderUserSendActualAmount = orderUserSendActualAmount;
        }

        public static class ListBean {
            /**
             * Reads false when unset, which looks the same as a last page.
             */
            private boolean hasNextPage;
            private List<ItemsBean> items;

            public boolean isHasNextPage() {
                return hasNextPage;
            }

            public void setHasNextPage(boolean hasNextPage) {
                this.hasNextPage = hasNextPage;
            }

            /**
             * Returns the stored list, not a copy; it is null when items were never set.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One tip row. Nothing checks that rewardStatisticsType holds 1 or 2, or that the
             * fields agree with each other.
             */
            public static class ItemsBean {
                /** the tip order, read by AppreciateDetailListActivity */
                private String orderId;
                /** the other person of the tip */
                private String userId;
                private String avatarUrl;
                private String nickname;
                private long createTime;
                /** 1 received, 2 sent */
                private int rewardStatisticsType;
                /**
                 * This tip's amount in fen as a string. With rewardStatisticsType 2 and "500", it
                 * is 5.00 yuan sent.
                 */
                private String actualAmount;

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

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

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public int getRewardStatisticsType() {
                    return rewardStatisticsType;
                }

                public void setRewardStatisticsType(int rewardStatisticsType) {
                    this.rewardStatisticsType = rewardStatisticsType;
                }

                public String getActualAmount() {
                    return actualAmount;
                }

                public void setActualAmount(String actualAmount) {
                    this.actualAmount = actualAmount;
                }
            }
        }
    }
}
