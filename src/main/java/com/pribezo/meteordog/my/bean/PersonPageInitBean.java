/*
 * Holds the reply for a user's home page: a numeric code and a success flag, then a data part. The
 * data part has the cover's media type and URL and a list of video entries. Each video entry keeps
 * its remote URL plus a local path and a list position.
 */
package com.pribezo.meteordog.my.bean;

import java.util.List;

/**
 * A user's home page cover (mediaType 1 image, 2 video) and video list.
 */
public class PersonPageInitBean {
    private int code;
    /**
     * data is null until set, so check it even when success is true.
     */
    private boolean success;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Any value other than the two known kinds passes through unchanged, so readers need a
         * fallback branch.
         */
        private int mediaType;
        private String mediaUrl;
        private List<VideosBean> list;

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public List<VideosBean> getList() {
            return list;
        }

        public void setList(List<VideosBean> list) {
            this.list = list;
        }

        public static class VideosBean {
            private String mediaUrl;
            private String localUrl; // file on the device, for a video just uploaded
            /**
             * Starts at 0, the same as the first index, until setPosition is called.
             */
            private int position; // index the item was last bound at

            public String getMediaUrl() {
                return mediaUrl;
            }

            public void setMediaUrl(String mediaUrl) {
                this.mediaUrl = mediaUrl;
            }

            public String getLocalUrl() {
                return localUrl;
            }

            public void setLocalUrl(String localUrl) {
                this.localUrl = localUrl;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
