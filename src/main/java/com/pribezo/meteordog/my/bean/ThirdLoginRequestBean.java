/*
 * Carries the profile data from a third-party sign-in, a login type code, and the user's position.
 */
package com.pribezo.meteordog.my.bean;

/**
 * Body of a third-party login. gender is "1" male, "2" female, "3" unknown.
 */
public class ThirdLoginRequestBean {
    /**
     * Gender is text, so compare it with "1", not the number 1.
     */
    private String gender;
    private String iconurl;
    private String name;
    private String uid;
    private int type;
    /**
     * The coordinates are primitive doubles, so an unset position reads 0.0, 0.0, which is a real
     * point and not null.
     */
    private double lat;
    private double lon;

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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
