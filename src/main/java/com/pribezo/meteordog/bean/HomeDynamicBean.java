/*
 * Holds one page of the home feed: a ListBean with hasNextPage and a list of ItemsBean, each of
 * which is one dynamic. An item carries its text, author id, time, the counts of thumbs up and
 * comments, the viewer's thumb-up and attention flags, the author as a UserBean, and lists of
 * MediasBean and AudiosBean. This class has no outer data wrapper, so the page sits directly in
 * list. All values are stored exactly as set, with no checks.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * A page of dynamics for the home feed.
 */
public class HomeDynamicBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Reads false when unset, so a reply without it looks like the last page.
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
         * Returns the stored list itself; it is null when never set.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            private String id;
            private String userId;
            private String content;
            private long createTime;
            /**
             * Kept apart from isThumbUp with nothing linking the two, so toggling a thumb up must
             * change both. For example, setThumbUp(true) with a count of 4 calls for
             * setThumbUpCount(5).
             */
            private int thumbUpCount;
            /**
             * Only the number given; no list of comments is stored here to check it against.
             */
            private int commentCount;
            /**
             * Under JavaBeans rules the accessors isThumbUp and setThumbUp define a property named
             * thumbUp, while the field is named isThumbUp. A mapper that works by fields and one
             * that works by accessors therefore use different names.
             */
            private boolean isThumbUp;
            /**
             * Same pattern as isThumbUp: the field is isAttention, while the accessor property is
             * attention.
             */
            private boolean isAttention;
            /** lines of content, kept by the feed to restore the view */
            private int line;
            /**
             * Null when unset, so getUser().getNickname() needs a null check first.
             */
            private UserBean user;
            private List<MediasBean> medias;
            /**
             * Audio clips sit in their own list apart from medias, each with a url and a duration.
             */
            private List<AudiosBean> audios;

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

            public int getThumbUpCount() {
                return thumbUpCount;
            }

            public void setThumbUpCount(int thumbUpCount) {
                this.thumbUpCount = thumbUpCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public boolean isThumbUp() {
                return isThumbUp;
            }

            public void setThumbUp(boolean isThumbUp) {
                this.isThumbUp = isThumbUp;
            }

            public boolean isAttention() {
                return isAttention;
            }

            public void setAttention(boolean isAttention) {
                this.isAttention = isAttention;
            }

            public int getLine() {
                return line;
            }

            public void setLine(int line) {
                this.line = line;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public List<MediasBean> getMedias() {
                return medias;
            }

            public void setMedias(List<MediasBean> medias) {
                this.medias = medias;
            }

            public List<AudiosBean> getAudios() {
                return audios;
            }

            public void setAudios(List<AudiosBean> audios) {
                this.audios = audios;
            }

            /**
             * The author as shown on an item. It has no id field; the only user id on an item is
             * its userId.
             */
            public static class UserBean {
                private String avatarUrl;
                private String nickname;
                /**
                 * meteorScore and skinId are plain ints that read 0 when unset.
                 */
                private int meteorScore;
                private int skinId;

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

                public int getMeteorScore() {
                    return meteorScore;
                }

                public void setMeteorScore(int meteorScore) {
                    this.meteorScore = meteorScore;
                }

                public int getSkinId() {
                    return skinId;
                }

                public void setSkinId(int skinId) {
                    this.skinId = skinId;
                }
            }

            /**
             * One attachment: an int type, whose codes are not defined in this class, and its url.
             */
            public static class MediasBean {
                private int type;
                private String url;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            public static class AudiosBean {
                private String url;
                /**
                 * This class does not fix the unit of duration; it reads 0 when unset.
                 */
                private int duration;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }
            }
        }
    }
}
