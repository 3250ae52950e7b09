/*
 * Holds the user info reply, where data nests one user's profile, identity and location fields.
 * Every class only stores and returns values, with no checks or conversion, so unset fields read
 * as null strings and zero numbers.
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * Reply of the user info call.
 */
public class UserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The signed-in user as kept in UserInfoCache. meteorScore is in tenths.
     */
    public static class DataBean {
        /**
         * A text id, so compare it with equals, not ==.
         */
        private String id;
        /**
         * The phone is text, so leading zeros and a plus sign stay as given.
         */
        private String phone;
        private String nickname;
        private String avatarUrl;
        /**
         * Any value other than "1" or "2", or null, is neither. Compare with "1".equals(sex) so
         * that null gives false.
         */
        private String sex; // "1" male, "2" female
        /**
         * Stored apart from birthday; setting one does not update the other.
         */
        private int age;
        /**
         * Kept as text, so parse it before comparing dates.
         */
        private String birthday;
        /**
         * A value of 87 reads as 8.7. Divide by 10.0, since the int 87 / 10 gives 8.
         */
        private int meteorScore;
        /**
         * Kept separate from id and phone; nothing here ties them together.
         */
        private String easemobUsername;
        private String expandInviterCode;
        /**
         * An int flag whose values this class gives no meaning to. Changing it does not clear
         * realname or the identity fields.
         */
        private int isRealnameAuth;
        private String realname;
        private String identityCard;
        private String identityPositiveImg;
        private String identityReverseImg;
        /**
         * Both coordinates are doubles that default to 0.0, so an unset position reads as 0.0, 0.0
         * rather than null.
         */
        private double lat;
        private double lon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getMeteorScore() {
            return meteorScore;
        }

        public void setMeteorScore(int meteorScore) {
            this.meteorScore = meteorScore;
        }

        public String getEasemobUsername() {
            return easemobUsername;
        }

        public void setEasemobUsername(String easemobUsername) {
            this.easemobUsername = easemobUsername;
        }

        public String getExpandInviterCode() {
            return expandInviterCode;
        }

        public void setExpandInviterCode(String expandInviterCode) {
            this.expandInviterCode = expandInviterCode;
        }

        public int getIsRealnameAuth() {
            return isRealnameAuth;
        }

        public void setIsRealnameAuth(int isRealnameAuth) {
            this.isRealnameAuth = isRealnameAuth;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getIdentityPositiveImg() {
            return identityPositiveImg;
        }

        public void setIdentityPositiveImg(String identityPositiveImg) {
            this.identityPositiveImg = identityPositiveImg;
        }

        public String getIdentityReverseImg() {
            return identityReverseImg;
        }

        public void setIdentityReverseImg(String identityReverseImg) {
            this.identityReverseImg = identityReverseImg;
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
}
