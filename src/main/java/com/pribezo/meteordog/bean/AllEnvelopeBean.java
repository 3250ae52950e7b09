/*
 * Holds a paged list reply. data holds the more-pages flag and the page's items. Each item carries
 * a user's display fields, two sale strings, a time window, a count and a button flag. There is no
 * logic, only fields filled through the setters when JSON is parsed.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * A page of red envelopes that can be taken. Amounts are in fen, times in epoch milliseconds.
 */
public class AllEnvelopeBean {
    /**
     * Null when the reply has no data object.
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
         * False on the last page, and also when the key is missing, since a boolean defaults to
         * false. The getter is named isHasNextPage so the bean property stays hasNextPage.
         */
        private boolean hasNextPage;
        /**
         * Only the current page. Pages are not merged here, and the list stays null when absent.
         */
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
            /** the envelope (coupon) id */
            private String id;
            /**
             * userId, nickname and avatarUrl are kept as the strings received, with no checks.
             */
            private String userId;
            private String nickname;
            private String avatarUrl;
            /**
             * saleEvery and saleDecrease are Strings, not numbers, so any amount in them must be
             * parsed before arithmetic.
             */
            private String saleEvery;
            private String saleDecrease;
            /**
             * The times are long because millisecond epoch values, about 10^12, are far past the
             * int limit of 2147483647.
             */
            private long beginTime;
            private long endTime;
            /**
             * 0 when the key is missing, since an int field defaults to 0.
             */
            private int canReceiveCount;
            /** true greys out the take button */
            private boolean buttonAsh;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getSaleEvery() {
                return saleEvery;
            }

            public void setSaleEvery(String saleEvery) {
                this.saleEvery = saleEvery;
            }

            public String getSaleDecrease() {
                return saleDecrease;
            }

            public void setSaleDecrease(String saleDecrease) {
                this.saleDecrease = saleDecrease;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(long beginTime) {
                this.beginTime = beginTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public int getCanReceiveCount() {
                return canReceiveCount;
            }

            public void setCanReceiveCount(int canReceiveCount) {
                this.canReceiveCount = canReceiveCount;
            }

            /**
             * The is-prefix getter follows boolean bean naming, so the JSON key buttonAsh maps
             * here.
             */
            public boolean isButtonAsh() {
                return buttonAsh;
            }

            public void setButtonAsh(boolean buttonAsh) {
                this.buttonAsh = buttonAsh;
            }
        }
    }
}
