/*
 * Carries the fields a user can change on their profile: contact and display text, sex, birthday,
 * an address with its coordinates, and interest categories. It has no logic and holds only what
 * the caller sets.
 */
package com.pribezo.meteordog.my.bean;

/**
 * Body of a profile update. Callers set only what changes; the numbers are boxed so that unset
 * ones stay null and are left out of the body instead of sending 0.
 */
public class PerfectInformationBean {
    private String phone;
    private String nickname;
    private String avatarUrl;
    private Integer sex;
    /**
     * Birthday is plain text, so its format is whatever the caller writes; no date check happens
     * here.
     */
    private String birthday;
    private String address;
    /**
     * Latitude and longitude are set apart, so one may be null while the other is not. Set both
     * together to carry a full position.
     */
    private Double addressLat;
    private Double addressLon;
    /**
     * One string holds all categories, so several must be joined into it by the caller.
     */
    private String interestCategories;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getAddressLat() {
        return addressLat;
    }

    public void setAddressLat(Double addressLat) {
        this.addressLat = addressLat;
    }

    public Double getAddressLon() {
        return addressLon;
    }

    public void setAddressLon(Double addressLon) {
        this.addressLon = addressLon;
    }

    public String getInterestCategories() {
        return interestCategories;
    }

    public void setInterestCategories(String interestCategories) {
        this.interestCategories = interestCategories;
    }
}
