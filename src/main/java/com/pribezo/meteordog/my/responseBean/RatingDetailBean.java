/*
 * Holds the reply about one rating: an int code, then data with the rated order's title, avatar,
 * price and price-type name, with the rating itself nested in RatingBean. Every class only stores
 * and returns its fields, with no checks or conversion.
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * One rating with the order it is about. price is in fen.
 */
public class RatingDetailBean {
    /**
     * Zero until set, since an int field defaults to 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String avatarUrl;
        /**
         * In fen, 100 to the yuan, so 1990 shows as 19.90. Divide by 100.0, not 100, or int
         * division drops the fraction (1990 / 100 is 19).
         */
        private int price;
        /**
         * Null until set, so call getName through it only after a null check.
         */
        private PriceTypeMapBean priceTypeMap;
        /**
         * Holds the rating apart from the order fields above. It is null until setRating is
         * called.
         */
        private RatingBean rating;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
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

        public RatingBean getRating() {
            return rating;
        }

        public void setRating(RatingBean rating) {
            this.rating = rating;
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

        /**
         * score is in tenths; labelIds is a JSON array of ids as text.
         */
        public static class RatingBean {
            private String content;
            /**
             * Raw text, not a list: "[3,7]" must be parsed to get the ids 3 and 7. It is null when
             * unset.
             */
            private String labelIds;
            /**
             * A score of 45 means 4.5. Dividing by the int 10 gives 4, so use 10.0.
             */
            private int score;
            private int businessType;
            private long businessId;
            private int status;
            /**
             * Kept as a raw long; the bean does no unit or date conversion.
             */
            private long createTime;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getLabelIds() {
                return labelIds;
            }

            public void setLabelIds(String labelIds) {
                this.labelIds = labelIds;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getBusinessType() {
                return businessType;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public long getBusinessId() {
                return businessId;
            }

            public void setBusinessId(long businessId) {
                this.businessId = businessId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
