/*
 * Holds one page of envelopes the user posted, nested as data, then list with hasNextPage, then
 * items. expireTotal and inUsetotal sit at the data level beside the page. Each item has an int
 * id, a title, two sale amounts, three counts and three times. Unlike in MyReceivedBean, the times
 * here are strings, so they must be parsed before any arithmetic.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * A page of red envelopes the user posted, with the counts of expired and running ones.
 * Amounts are in fen, times in epoch milliseconds.
 */
public class PostedEnvelopeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Count of expired envelopes. It sits on DataBean rather than on the page, and reads 0
         * when unset.
         */
        private int expireTotal;
        /**
         * Count of running envelopes. Because of the lowercase t, the accessors are getInUsetotal
         * and setInUsetotal.
         */
        private int inUsetotal;
        private ListBean list;

        public int getExpireTotal() {
            return expireTotal;
        }

        public void setExpireTotal(int expireTotal) {
            this.expireTotal = expireTotal;
        }

        public int getInUsetotal() {
            return inUsetotal;
        }

        public void setInUsetotal(int inUsetotal) {
            this.inUsetotal = inUsetotal;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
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
                /**
                 * An int, unlike the string id of HomeDynamicBean items, so convert it with
                 * String.valueOf wherever a string is needed.
                 */
                private int id;
                private String title;
                /**
                 * In fen as a string; for example, "500" is 5.00 yuan. saleDecrease follows the
                 * same rule.
                 */
                private String saleEvery;
                private String saleDecrease;
                /**
                 * total, userLimit and receiveNum are independent ints. No method relates them, so
                 * any bound between them rests on the code that sets them.
                 */
                private int total;
                private int userLimit;
                private int receiveNum;
                /**
                 * Epoch milliseconds held as a string. Long.parseLong("86400000") gives one day
                 * after the epoch, and a null or empty value throws NumberFormatException.
                 */
                private String beginTime;
                private String endTime;
                /**
                 * Parsed the same way as beginTime and endTime; all three stay null when unset.
                 */
                private String createTime;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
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

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public int getUserLimit() {
                    return userLimit;
                }

                public void setUserLimit(int userLimit) {
                    this.userLimit = userLimit;
                }

                public int getReceiveNum() {
                    return receiveNum;
                }

                public void setReceiveNum(int receiveNum) {
                    this.receiveNum = receiveNum;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public void setBeginTime(String beginTime) {
                    this.beginTime = beginTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
