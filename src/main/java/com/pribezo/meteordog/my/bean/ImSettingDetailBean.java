package com.pribezo.meteordog.my.bean;

/**
 * Data of the chat settings reply (im/detail): the user's reply template, which
 * AttentionNewsActivity shows.
 */
public class ImSettingDetailBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
