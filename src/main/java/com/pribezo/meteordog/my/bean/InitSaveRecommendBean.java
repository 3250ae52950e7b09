/*
 * Wraps a reply as a success flag plus a nested DataBean that holds the picture's url and id.
 */
package com.pribezo.meteordog.my.bean;

/**
 * The saved recommendation picture of a service: its media url and record id.
 */
public class InitSaveRecommendBean {
    /**
     * Check this flag before reading data, which stays null until set.
     */
    private boolean success;
    private DataBean data;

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
        private String mediaUrl;
        /**
         * A primitive long, so it reads 0 until set.
         */
        private long id;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
