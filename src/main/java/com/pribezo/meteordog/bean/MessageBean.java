/*
 * Holds a success flag, a string code and a message. Compare code as a string, as in
 * "1".equals(getCode()), which gives false rather than throwing when code is null.
 */
package com.pribezo.meteordog.bean;

/**
 * The reply to sending an SMS code; code "1" means sent.
 */
public class MessageBean {
    private boolean success;
    private String code;
    private String msg;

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
}
