/*
 * Holder for a third-party account's profile, with plain getters and setters and no checks.
 */
package com.pribezo.meteordog.my.bean;

/**
 * Third-party account to bind. gender is "1" male, "2" female, "3" unknown.
 */
public class BindThirdBean {
    /**
     * The gender code is held as text, so compare it against "1", "2" or "3", not numbers.
     */
    private String gender;
    private String iconurl;
    private String name;
    private String uid;
    private int type;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
