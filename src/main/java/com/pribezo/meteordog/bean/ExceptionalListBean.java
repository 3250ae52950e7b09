package com.pribezo.meteordog.bean;

/**
 * Tips received or sent, with their totals. Amounts are in fen.
 */
public class ExceptionalListBean {

    public static class DataBean {
        private int orderUserReveiveRewardNums;
        private String orderUserReveiveActualAmount;
        private int orderUserSendRewardNums;
        private String orderUserSendActualAmount;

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

            public static class ItemsBean {
                private String avatarUrl;
                private String nickname;
                private long createTime;
                /** 1 received, 2 sent */
                private int rewardStatisticsType;
                private String actualAmount;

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
