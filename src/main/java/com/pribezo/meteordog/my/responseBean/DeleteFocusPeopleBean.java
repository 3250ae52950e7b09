package com.pribezo.meteordog.my.responseBean;

/**
 * Reply of an unfollow. code is text: "1" is success.
 */
public class DeleteFocusPeopleBean {
    private String code;
    private String msg;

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
