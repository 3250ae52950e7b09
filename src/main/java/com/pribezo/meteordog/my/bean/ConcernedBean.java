/*
 * Holds display strings for one entry (url, nickname, star value, distance, age, gender, name type
 * and optionally price and company type fields) plus an isSelected flag that only its setter
 * changes. Both constructors take everything as strings with no checks.
 */
package com.pribezo.meteordog.my.bean;

public class ConcernedBean {
    /**
     * Neither constructor sets this, so every new instance starts unselected (false).
     */
    private boolean isSelected;
    private String type;
    private String url;
    private String nickName;
    /**
     * Star value, distance and age are kept as strings, so any numeric comparison or sort needs
     * parsing by the caller.
     */
    private String starValue;
    private String distance;
    private String nameType;
    private String price;
    private String age;
    private String gender;
    private String companyType;
    private String companyTypeDetail;

    /**
     * Eight-argument form: price, companyType and companyTypeDetail stay null, so callers must
     * check them before use. The parameter order puts nameType before distance, unlike the
     * eleven-argument form.
     */
    public ConcernedBean(String type, String url, String nickName, String starValue, String nameType, String distance, String age, String gender) {
        this.type = type;
        this.url = url;
        this.nickName = nickName;
        this.starValue = starValue;
        this.distance = distance;
        this.age = age;
        this.nameType = nameType;
        this.gender = gender;
    }

    /**
     * Eleven-argument form sets every string field in the order type, url, nickName, starValue,
     * distance, age, gender, nameType, companyTypeDetail, price, companyType; since all are
     * Strings, swapping two arguments still compiles but stores wrong values.
     */
    public ConcernedBean(String type, String url, String nickName, String starValue, String distance, String age, String gender, String nameType, String companyTypeDetail, String price, String companyType) {
        this.type = type;
        this.url = url;
        this.nickName = nickName;
        this.starValue = starValue;
        this.distance = distance;
        this.nameType = nameType;
        this.price = price;
        this.age = age;
        this.gender = gender;
        this.companyType = companyType;
        this.companyTypeDetail = companyTypeDetail;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCompanyTypeDetail() {
        return companyTypeDetail;
    }

    public void setCompanyTypeDetail(String companyTypeDetail) {
        this.companyTypeDetail = companyTypeDetail;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getStarValue() {
        return starValue;
    }

    public void setStarValue(String starValue) {
        this.starValue = starValue;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getNameType() {
        return nameType;
    }

    public void setNameType(String nameType) {
        this.nameType = nameType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }
}
