/*
 * Holds one page of a paged list read from a reply: where the page sits among all pages, and the
 * rows on it. Each row (ItemsBean) pairs an order's identifiers and title with a price, a nested
 * price type that keeps only a name, an avatar, the text and score given, two int flags and two
 * times. Every type here is a plain holder with getters and setters and no logic, so any unit or
 * range rule is kept by whoever fills or reads them.
 */
package com.pribezo.meteordog.my.bean;

import java.util.List;

/**
 * One page of the rating list. price is in fen, score in tenths.
 */
public class MyevaluteData {
    private int page;
    /**
     * With page 2 and totalPage 3, one more page can be asked for. When page reaches totalPage,
     * none is left.
     */
    private int totalPage;
    /**
     * Stays null until setItems runs, so a reader must check it before looping.
     */
    private List<ItemsBean> items;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String id;
        private String orderNo;
        private String payUserId;
        private String title;
        /**
         * A whole int rather than a floating type, so prices add up exactly with no rounding.
         */
        private int price;
        /**
         * A nested object rather than a plain string; it is null until set, so check it before
         * reading its name.
         */
        private PriceTypeMapBean priceTypeMap;
        private String avatarUrl;
        private String content;
        private int score;
        /**
         * The flags are ints, not booleans, so any value besides 0 and 1 passes through unchanged.
         */
        private int isRating;
        private int isUpdate;
        /**
         * The times are long, so values past the int limit of 2,147,483,647, such as millisecond
         * counts, fit without overflow.
         */
        private long ratingTime;
        private long finishTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayUserId() {
            return payUserId;
        }

        public void setPayUserId(String payUserId) {
            this.payUserId = payUserId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public PriceTypeMapBean getPriceTypeMap() {
            return priceTypeMap;
        }

        public void setPriceTypeMap(PriceTypeMapBean priceTypeMap) {
            this.priceTypeMap = priceTypeMap;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getIsRating() {
            return isRating;
        }

        public void setIsRating(int isRating) {
            this.isRating = isRating;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public long getRatingTime() {
            return ratingTime;
        }

        public void setRatingTime(long ratingTime) {
            this.ratingTime = ratingTime;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public static class PriceTypeMapBean {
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
