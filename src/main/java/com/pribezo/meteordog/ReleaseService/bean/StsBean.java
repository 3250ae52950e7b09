/*
 * Holds a success flag together with the id, upload address and upload auth of one new video; the
 * two upload strings are stored and returned as given, with no decoding here.
 */
package com.pribezo.meteordog.ReleaseService.bean;

/**
 * The upload address and auth for one new video.
 */
public class StsBean {
    /**
     * False by default, so a reply without the flag reads as a failure; check it before using
     * data, which may be null.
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
        private String videoId;
        private String uploadAddress;
        private String uploadAuth;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }

        public void setUploadAddress(String uploadAddress) {
            this.uploadAddress = uploadAddress;
        }

        public String getUploadAuth() {
            return uploadAuth;
        }

        public void setUploadAuth(String uploadAuth) {
            this.uploadAuth = uploadAuth;
        }
    }
}
