package com.pribezo.meteordog.ReleaseService.bean;

/**
 * One tile of the release-dynamic grid: a picture, a video, or (isAdd) the add tile.
 */
public class DynamicBean {
    private boolean isAdd;
    private boolean isVideo;
    private UrlBean urlBean;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public UrlBean getUrlBean() {
        return urlBean;
    }

    public void setUrlBean(UrlBean urlBean) {
        this.urlBean = urlBean;
    }

    /**
     * localUrl is the file on the device, wifiUrl the uploaded object key.
     */
    public static class UrlBean {
        private String localUrl;
        private String wifiUrl;

        public String getLocalUrl() {
            return localUrl;
        }

        public void setLocalUrl(String localUrl) {
            this.localUrl = localUrl;
        }

        public String getWifiUrl() {
            return wifiUrl;
        }

        public void setWifiUrl(String wifiUrl) {
            this.wifiUrl = wifiUrl;
        }
    }
}
