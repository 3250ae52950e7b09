/*
 * Holds the publish-demand reply as plain fields set through setters and read through getters,
 * with no checks or logic of its own. The outer object carries the status flag, a numeric code and
 * a message. DataBean nests the id of the new business plus the texts and links for the page that
 * follows. Until set, the boolean reads false, the int 0 and every reference null, so a reader
 * must allow for a missing data block.
 */
package com.pribezo.meteordog.bean;

/**
 * The reply to publishing a demand, with the texts of the result page.
 */
public class ReleaseBuyServiceResult {
    /**
     * Defaults to false, so a reply that never sets it reads as a failure.
     */
    private boolean success;
    private int code;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the camelCase outer class, its fields and accessors use snake_case names, and
     * renaming one changes the property name a bean-based mapper sees for it.
     */
    public static class DataBean {
        private String business_id;
        private String head_msg;
        private String center_msg;
        private String center_link;
        private String foot_link;
        private String url;

        public String getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(String business_id) {
            this.business_id = business_id;
        }

        public String getHead_msg() {
            return head_msg;
        }

        public void setHead_msg(String head_msg) {
            this.head_msg = head_msg;
        }

        public String getCenter_msg() {
            return center_msg;
        }

        public void setCenter_msg(String center_msg) {
            this.center_msg = center_msg;
        }

        public String getCenter_link() {
            return center_link;
        }

        public void setCenter_link(String center_link) {
            this.center_link = center_link;
        }

        public String getFoot_link() {
            return foot_link;
        }

        public void setFoot_link(String foot_link) {
            this.foot_link = foot_link;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
