/*
 * Request body with one field per value sent and plain getters and setters. The caller fills it
 * before the bind call.
 */
package com.pribezo.meteordog.my.bean;

/**
 * Body of the third-party register-and-bind-phone request.
 */
public class BindPhoneRequestBean {
    private String phone;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int type;
    private String name;
    private String uid;
    private String openId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
