/*
 * Holds the version reply: an int code, and data with the version number, an update status, a
 * description and the download address.
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * The newest app version.
 */
public class VersonCodeBean {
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
        /**
         * An int, so versions order as plain numbers: 12 sorts above 11. An unset value reads 0.
         */
        private int appVersion;
        /**
         * An int whose values carry no meaning in this class. It is 0 until set.
         */
        private int updateStatus;
        private String description;
        private String appUrl;

        public int getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(int appVersion) {
            this.appVersion = appVersion;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }
    }
}
