/*
 * Holds a common reply shape: a success flag, a text code, a message, and a data part with a token
 * and chat credentials. Because code is a String, a check must use "1".equals(getCode()). Using ==
 * may fail even when the texts match, since two equal strings need not be the same object.
 */
package com.pribezo.meteordog.my.bean;

/**
 * Common reply of login, register, SMS and many update calls. code is text: "1" is success.
 */
public class RegisteSucessBean {
    private boolean success;
    private String code;
    /**
     * May be null, so check it before calling methods on it.
     */
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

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

    /**
     * eb_u and eb_p are the chat login name and password.
     */
    public static class DataBean {
        /**
         * Reached only through getData(), which is null when the reply had no data part.
         */
        private String token;
        private String eb_u;
        private String eb_p;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getEb_u() {
            return eb_u;
        }

        public void setEb_u(String eb_u) {
            this.eb_u = eb_u;
        }

        public String getEb_p() {
            return eb_p;
        }

        public void setEb_p(String eb_p) {
            this.eb_p = eb_p;
        }
    }
}
