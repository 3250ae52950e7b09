/*
 * Models the detail of one demand as two sibling beans under DataBean. DemandBean holds the
 * demand's text fields, int flags, category, price type and three lists. UserBean holds a user's
 * profile data and a set of integer flags. All types are bare getter/setter pairs over private
 * fields with no validation, so a field never set reads as null, 0 or false by Java defaults. The
 * nested classes reuse names from DemandBottomData but are distinct types, so values cannot pass
 * between the two models without copying them field by field.
 */
package com.pribezo.meteordog.buyServiceModule.bean;

import java.util.List;

/**
 * No fields here; DataBean is the holder that callers work with.
 */
public class DemandDetailbean {

    public static class DataBean {
        /**
         * Both halves are null until set, and each is set independently of the other.
         */
        private DemandBean demand;
        private UserBean user;

        /**
         * Returns the stored DemandBean itself, so edits made through it change this DataBean.
         */
        public DemandBean getDemand() {
            return demand;
        }

        public void setDemand(DemandBean demand) {
            this.demand = demand;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class DemandBean {
            private String title;
            private String desc;
            /**
             * price, billCount and distance are Strings here, unlike DemandBottomData's int
             * billCount. Callers that need numbers must parse them and handle non-numeric text.
             */
            private String price;
            private String billCount;
            private String distance;
            /**
             * area and restrictions are free text, and no format is checked.
             */
            private String area;
            private String restrictions;
            /**
             * createTime and expireTimeStr are kept as strings with no date type involved, so
             * comparing them as dates requires parsing first.
             */
            private String createTime;
            private String expireTimeStr;
            /**
             * avgRatingScore is an int, so any fractional average has to be rounded before it is
             * stored here.
             */
            private int avgRatingScore;
            /**
             * isAvailable, isFollow and isLike are ints rather than booleans. This code gives no
             * meaning to particular values and accepts any int.
             */
            private int isAvailable;
            private int isFollow;
            private int isLike;
            /**
             * categoryParent and priceType are null until set, so getCategoryParent().getName() on
             * an unfilled bean throws NullPointerException.
             */
            private CategoryParentBean categoryParent;
            private PriceTypeBean priceType;
            /**
             * Each of the three lists may be null or empty independently, and the getters hand
             * back the stored reference, not a copy.
             */
            private List<ModTypesBean> modTypes;
            private List<MediasBean> medias;
            /**
             * Each RatingStatsBean pairs a name with a count. Nothing ties these counts to
             * avgRatingScore or to DemandDetailRatingData's totalCount.
             */
            private List<RatingStatsBean> ratingStats;

            public String getTitle() {
                return title;
            }

            /**
             * Setters accept any value including null; nothing here trims or checks the text.
             */
            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Returns the count as text, and an unset value is null, not "0".
             */
            public String getBillCount() {
                return billCount;
            }

            public void setBillCount(String billCount) {
                this.billCount = billCount;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getRestrictions() {
                return restrictions;
            }

            public void setRestrictions(String restrictions) {
                this.restrictions = restrictions;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getExpireTimeStr() {
                return expireTimeStr;
            }

            public void setExpireTimeStr(String expireTimeStr) {
                this.expireTimeStr = expireTimeStr;
            }

            public int getAvgRatingScore() {
                return avgRatingScore;
            }

            public void setAvgRatingScore(int avgRatingScore) {
                this.avgRatingScore = avgRatingScore;
            }

            public int getIsAvailable() {
                return isAvailable;
            }

            public void setIsAvailable(int isAvailable) {
                this.isAvailable = isAvailable;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public CategoryParentBean getCategoryParent() {
                return categoryParent;
            }

            public void setCategoryParent(CategoryParentBean categoryParent) {
                this.categoryParent = categoryParent;
            }

            public PriceTypeBean getPriceType() {
                return priceType;
            }

            public void setPriceType(PriceTypeBean priceType) {
                this.priceType = priceType;
            }

            /**
             * Returns null, not an empty list, when modTypes was never set.
             */
            public List<ModTypesBean> getModTypes() {
                return modTypes;
            }

            public void setModTypes(List<ModTypesBean> modTypes) {
                this.modTypes = modTypes;
            }

            public List<MediasBean> getMedias() {
                return medias;
            }

            public void setMedias(List<MediasBean> medias) {
                this.medias = medias;
            }

            /**
             * Returns the stored list, so a caller that sorts or filters it changes the bean's own
             * list.
             */
            public List<RatingStatsBean> getRatingStats() {
                return ratingStats;
            }

            public void setRatingStats(List<RatingStatsBean> ratingStats) {
                this.ratingStats = ratingStats;
            }

            /**
             * CategoryParentBean, PriceTypeBean and ModTypesBean each wrap one String and differ
             * only in the field name.
             */
            public static class CategoryParentBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class PriceTypeBean {
                private String desc;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            public static class ModTypesBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Has the same shape as DemandBottomData's MediasBean (int type, String url) but is a
             * separate type, so DemandPicAdapter does not accept it.
             */
            public static class MediasBean {
                private int type;
                private String url;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * url is returned as set, so a null url stays null.
                 */
                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * count is an int that defaults to 0; duplicate names in the list are not merged here.
             */
            public static class RatingStatsBean {
                private String name;
                private int count;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }
        }

        /**
         * User paired with the demand. Unlike DemandBottomData's UserBean, it adds bondAmount and
         * six is...Auth ints.
         */
        public static class UserBean {
            private String id;
            private String avatarUrl;
            private String nickname;
            private String easemobUsername;
            /**
             * bondAmount is text like price, so amounts are not arithmetic values in this class.
             */
            private String bondAmount;
            /**
             * skinId, userType, sex and meteorScore are unchecked ints that default to 0.
             */
            private int skinId;
            private int userType;
            private int sex;
            private int meteorScore;
            /**
             * The six is...Auth fields are separate ints; nothing here combines them or limits
             * them to two values.
             */
            private int isBusinessAuth;
            private int isPhoneAuth;
            private int isQqAuth;
            private int isRealnameAuth;
            private int isSinaAuth;
            private int isWechatAuth;

            /**
             * id is a String, matching the id type of DemandBottomData's UserBean.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getEasemobUsername() {
                return easemobUsername;
            }

            public void setEasemobUsername(String easemobUsername) {
                this.easemobUsername = easemobUsername;
            }

            public String getBondAmount() {
                return bondAmount;
            }

            public void setBondAmount(String bondAmount) {
                this.bondAmount = bondAmount;
            }

            public int getSkinId() {
                return skinId;
            }

            public void setSkinId(int skinId) {
                this.skinId = skinId;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getMeteorScore() {
                return meteorScore;
            }

            public void setMeteorScore(int meteorScore) {
                this.meteorScore = meteorScore;
            }

            /**
             * Getter names keep the field spelling, for example getIsQqAuth, so the bean property
             * names match the fields.
             */
            public int getIsBusinessAuth() {
                return isBusinessAuth;
            }

            public void setIsBusinessAuth(int isBusinessAuth) {
                this.isBusinessAuth = isBusinessAuth;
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
        }
    }
}
