/*
 * Holds the rating-submit reply: a text code, a message, and data carrying the new rating's id.
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * Reply of a rating submit. code is text: "1" is success; data.id is the rating.
 */
public class RatingSucessBean {
    /**
     * This is a String, so test success by text, e.g. "1".equals(getCode()), which also gives
     * false when code is null.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

    public static class DataBean {
        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
