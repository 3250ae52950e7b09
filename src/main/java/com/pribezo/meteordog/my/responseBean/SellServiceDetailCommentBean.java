/*
 * Holds one page of ratings. Data carries a total count and the page's items, each with the
 * rater's id and avatar, the text, a score and a creation time. Each class only stores and returns
 * what it is given.
 */
package com.pribezo.meteordog.my.responseBean;

import java.util.List;

/**
 * One page of ratings of a service or demand.
 */
public class SellServiceDetailCommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Held apart from items, so it need not equal items.size(); nothing here keeps the two in
         * step.
         */
        private int totalCount;
        private List<ItemsBean> items;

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

        /**
         * score is in tenths.
         */
        public static class ItemsBean {
            /**
             * A String id, so compare it with equals.
             */
            private String userId;
            private String avatarUrl;
            private String content;
            /**
             * A score of 38 means 3.8. Divide by 10.0, since the int 38 / 10 gives 3.
             */
            private int score;
            /**
             * Kept as text here, while RatingDetailBean.RatingBean holds createTime as a long.
             */
            private String createTime;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
