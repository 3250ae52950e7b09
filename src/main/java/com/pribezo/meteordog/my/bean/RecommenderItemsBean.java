/*
 * Holds a flat record of 37 fields describing one user entry: location, avatar, region ids,
 * inviter and expand codes, auth flags, score, login-related strings and type codes. Every getter
 * returns its field unchanged and every setter overwrites it without checks, so nulls, negatives
 * and unknown codes pass straight through. With no constructor declared, a new instance has every
 * String null and every number zero until set. Nothing here ties fields together; callers decide
 * which fields matter and in which order to fill them.
 */
package com.pribezo.meteordog.my.bean;

public class RecommenderItemsBean {

    private String address;
    /**
     * Latitude and longitude are ints, so only whole numbers fit; a coordinate such as 30.57
     * cannot be stored as given and must be turned into an int by whoever calls the setter.
     */
    private int addressLat;
    private int addressLon;
    private String avatarUrl;
    private String businessAreaId;
    private String cityId;
    /**
     * Kept as a long, so values above the int limit of 2147483647 fit without overflow.
     */
    private long createTime;
    private String easemobPwd;
    private String easemobUsername;
    private String expandId;
    /**
     * Same name and type as the field in RecommendCodeCountBean, so a code from one can be matched
     * to the other with equals.
     */
    private String expandInviterCode;
    private String extensionPersonId;
    /**
     * Every id-like field here, including this one, inviterId, expandId, cityId, provinceId,
     * regionId, businessAreaId, templateId and extensionPersonId, is a String, so comparisons need
     * equals rather than ==, and an unset id is null, not zero.
     */
    private String id;
    /**
     * Held as one string rather than a list, so any splitting into separate categories happens
     * outside this class.
     */
    private String interestCategories;
    private String inviterCode;
    private String inviterId;
    /**
     * The is-prefixed auth and complete fields are ints, not booleans: each starts at 0, and
     * callers compare against specific numbers whose meaning this class does not define.
     */
    private int isBusinessAuth;
    private int isComplete;
    /**
     * Unlike the other is-prefixed fields, isCoupon is a String, so it starts null rather than 0,
     * and equals must be called on a known non-null value.
     */
    private String isCoupon;
    private int isPhoneAuth;
    private int isQqAuth;
    private int isRealnameAuth;
    private int isSinaAuth;
    private int isWechatAuth;
    /**
     * Plain int score with no bounds; it reads 0 both when unset and when set to zero, so the two
     * cases cannot be told apart.
     */
    private int meteorScore;
    private String nickname;
    private String password;
    private String phone;
    private String provinceId;
    private String regionId;
    /**
     * roleType, sex, skinId, userOrigin and userType are int codes that, like the auth fields,
     * default to 0, so an unset value looks the same as one set to 0.
     */
    private int roleType;
    private String salt;
    private int sex;
    private int skinId;
    private String templateId;
    private int userOrigin;
    private int userType;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddressLat() {
        return addressLat;
    }

    public void setAddressLat(int addressLat) {
        this.addressLat = addressLat;
    }

    public int getAddressLon() {
        return addressLon;
    }

    public void setAddressLon(int addressLon) {
        this.addressLon = addressLon;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBusinessAreaId() {
        return businessAreaId;
    }

    public void setBusinessAreaId(String businessAreaId) {
        this.businessAreaId = businessAreaId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getEasemobPwd() {
        return easemobPwd;
    }

    public void setEasemobPwd(String easemobPwd) {
        this.easemobPwd = easemobPwd;
    }

    public String getEasemobUsername() {
        return easemobUsername;
    }

    public void setEasemobUsername(String easemobUsername) {
        this.easemobUsername = easemobUsername;
    }

    public String getExpandId() {
        return expandId;
    }

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }

    public String getExpandInviterCode() {
        return expandInviterCode;
    }

    public void setExpandInviterCode(String expandInviterCode) {
        this.expandInviterCode = expandInviterCode;
    }

    public String getExtensionPersonId() {
        return extensionPersonId;
    }

    public void setExtensionPersonId(String extensionPersonId) {
        this.extensionPersonId = extensionPersonId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterestCategories() {
        return interestCategories;
    }

    public void setInterestCategories(String interestCategories) {
        this.interestCategories = interestCategories;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public int getIsBusinessAuth() {
        return isBusinessAuth;
    }

    public void setIsBusinessAuth(int isBusinessAuth) {
        this.isBusinessAuth = isBusinessAuth;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public String getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(String isCoupon) {
        this.isCoupon = isCoupon;
    }

    public int getIsPhoneAuth() {
        return isPhoneAuth;
    }

    public void setIsPhoneAuth(int isPhoneAuth) {
        this.isPhoneAuth = isPhoneAuth;
    }

    public int getIsQqAuth() {
        return isQqAuth;
    }

    public void setIsQqAuth(int isQqAuth) {
        this.isQqAuth = isQqAuth;
    }

    public int getIsRealnameAuth() {
        return isRealnameAuth;
    }

    public void setIsRealnameAuth(int isRealnameAuth) {
        this.isRealnameAuth = isRealnameAuth;
    }

    public int getIsSinaAuth() {
        return isSinaAuth;
    }

    public void setIsSinaAuth(int isSinaAuth) {
        this.isSinaAuth = isSinaAuth;
    }

    public int getIsWechatAuth() {
        return isWechatAuth;
    }

    public void setIsWechatAuth(int isWechatAuth) {
        this.isWechatAuth = isWechatAuth;
    }

    public int getMeteorScore() {
        return meteorScore;
    }

    public void setMeteorScore(int meteorScore) {
        this.meteorScore = meteorScore;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSkinId() {
        return skinId;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public int getUserOrigin() {
        return userOrigin;
    }

    public void setUserOrigin(int userOrigin) {
        this.userOrigin = userOrigin;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
