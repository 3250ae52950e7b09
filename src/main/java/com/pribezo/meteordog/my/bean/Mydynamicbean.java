/*
 * Nests one page of the user's dynamics. The top object holds a ListBean with a paging flag and
 * the items. Each item carries its text, counts, attention flag, and lists of audio and media
 * entries. Besides the data fields, each item keeps three row-state values, marked on the fields,
 * that the list screen sets.
 */
package com.pribezo.meteordog.my.bean;

import java.util.List;

/**
 * One page of the user's own dynamics.
 */
public class Mydynamicbean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Whether a further page of dynamics follows this one.
         */
        private boolean hasNextPage;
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
             * The counts are primitive ints, so each reads 0 until set.
             */
            private int commentCount;
            private int thumbUpCount;
            /**
             * The accessors are named isAttention and setAttention, so JavaBeans introspection
             * sees a property named attention, not isAttention.
             */
            private boolean isAttention;
            /**
             * Null until set, like medias.
             */
            private List<AudiosBean> audios;
            /**
             * This refers to the nested MediasBean below, not the one in responseBean, because no
             * import names that one in this file.
             */
            private List<MediasBean> medias;
            private boolean isexpand; // list row state: text expanded
            private int line; // list row state: line count of the text
            private int position; // list row state: index the row was last bound at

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

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public int getThumbUpCount() {
                return thumbUpCount;
            }

            public void setThumbUpCount(int thumbUpCount) {
                this.thumbUpCount = thumbUpCount;
            }

            public boolean isAttention() {
                return isAttention;
            }

            public void setAttention(boolean attention) {
                isAttention = attention;
            }

            public List<AudiosBean> getAudios() {
                return audios;
            }

            public void setAudios(List<AudiosBean> audios) {
                this.audios = audios;
            }

            public List<MediasBean> getMedias() {
                return medias;
            }

            public void setMedias(List<MediasBean> medias) {
                this.medias = medias;
            }

            public boolean isIsexpand() {
                return isexpand;
            }

            public void setIsexpand(boolean isexpand) {
                this.isexpand = isexpand;
            }

            public int getLine() {
                return line;
            }

            public void setLine(int line) {
                this.line = line;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public static class AudiosBean {
                /**
                 * The duration is held as text, so parse it before doing arithmetic with it.
                 */
                private String duration;
                private String url;

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * type 1 is an image, anything else a video.
             */
            public static class MediasBean {
                /**
                 * A primitive int, so an entry whose type was never set reads 0 and falls on the
                 * video side.
                 */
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
        }
    }
}
