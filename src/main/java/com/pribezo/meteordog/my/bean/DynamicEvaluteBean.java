/*
 * Nests a page of comments three levels deep. The top object holds a ListBean with the paging
 * fields and the comment items, and each item holds its author's user data. Every level is a plain
 * getter-and-setter holder, so any nested reference is null until set.
 */
package com.pribezo.meteordog.my.bean;

import java.util.List;

/**
 * One page of comments on a dynamic.
 */
public class DynamicEvaluteBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Whether another page of comments follows this one, as reported in the page.
         */
        private boolean hasNextPage;
        private int totalCount;
        /**
         * Null until set, so check it before iterating.
         */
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
            private String content;
            private long createTime;
            /**
             * The author's avatar and nickname come from this nested bean, not from userId.
             */
            private UserBean user;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Only the avatar and nickname are carried here.
             */
            public static class UserBean {
                private String avatarUrl;
                private String nickname;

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
            }
        }
    }
}
