/*
 * Holds one page of envelopes the user took, nested as data, then list with hasNextPage, then
 * items. Each item names the service user with a nickname and avatar, gives the two sale amounts
 * as strings, and gives the begin and end times as longs. Reaching an item takes
 * getData().getList().getItems(), and any level can be null when the reply lacked it.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * A page of red envelopes the user took. Amounts are in fen, times in epoch milliseconds.
 */
public class MyReceivedBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Reads false when unset, the same as a last page.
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
                private String serviceUserId;
                private String nickname;
                private String avatarUrl;
                /**
                 * In fen as a string; for example, "2000" is 20.00 yuan. Parse before comparing,
                 * since as strings "900" sorts after "2000".
                 */
                private String saleEvery;
                /**
                 * Also in fen as a string, with the same parsing rule as saleEvery.
                 */
                private String saleDecrease;
                /**
                 * A long, so it can go straight to new java.util.Date(beginTime); it reads 0 when
                 * unset.
                 */
                private long beginTime;
                /**
                 * Compare with System.currentTimeMillis(): an endTime below it has already passed.
                 */
                private long endTime;

                public String getServiceUserId() {
                    return serviceUserId;
                }

                public void setServiceUserId(String serviceUserId) {
                    this.serviceUserId = serviceUserId;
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
            }
        }
    }
}
