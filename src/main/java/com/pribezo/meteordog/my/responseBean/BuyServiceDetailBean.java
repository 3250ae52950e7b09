/*
 * Describes one demand as a nested tree: a DataBean wraps a DemandBean holding its text, price,
 * area, expiry, categories, media, poster, the people who reserved it and a rating summary. Small
 * nested types such as PriceTypeBean, CategoryParentBean and ModTypesBean each carry only a
 * display name, so callers get names, not ids. Unlike most replies in this package it has no code
 * or message field, so a caller can only judge the reply by whether data is present. Nested
 * objects and lists stay null when not set, so each getter hop needs a null check.
 */
package com.pribezo.meteordog.my.responseBean;

import java.util.List;

/**
 * Detail of one demand with the people who took it.
 */
public class BuyServiceDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private DemandBean demand;

        public DemandBean getDemand() {
            return demand;
        }

        public void setDemand(DemandBean demand) {
            this.demand = demand;
        }

        /**
         * price is in fen, avgRatingScore in tenths.
         */
        public static class DemandBean {
            private String title;
            private String desc;
            private String restrictions;
            /**
             * Fen, per the class note: 9900 is 99.00 yuan. Divide by 100.0, not 100, to keep the
             * fen when showing it.
             */
            private int price;
            private PriceTypeBean priceType;
            private int positionType;
            private String area;
            /**
             * The expiry is held twice, as this number and as the text below. No setter keeps the
             * two in step, so changing one leaves the other as it was.
             */
            private long expireDate;
            private String expireDateTime;
            private long auditTime;
            private CategoryParentBean categoryParent;
            /**
             * Reuses CategoryParentBean, so each sub-category is also only a name.
             */
            private List<CategoryParentBean> categorySubNames;
            private List<ModTypesBean> modTypes;
            /**
             * Refers to the package's top-level MediasBean, not a nested class, so a change to
             * that class also changes this tree.
             */
            private List<MediasBean> medias;
            /**
             * The poster is reduced to an avatar URL; this reply carries no id or name for them.
             */
            private UserBean user;
            private List<ReservationBean> reservation;
            /**
             * Tenths, per the class note: 45 is 4.5. Integer division 45 / 10 gives 4 and drops
             * the tenth, so divide by 10.0.
             */
            private int avgRatingScore;
            private List<RatingStatsBean> ratingStats;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getRestrictions() {
                return restrictions;
            }

            public void setRestrictions(String restrictions) {
                this.restrictions = restrictions;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public PriceTypeBean getPriceType() {
                return priceType;
            }

            public void setPriceType(PriceTypeBean priceType) {
                this.priceType = priceType;
            }

            public int getPositionType() {
                return positionType;
            }

            public void setPositionType(int positionType) {
                this.positionType = positionType;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public long getExpireDate() {
                return expireDate;
            }

            public void setExpireDate(long expireDate) {
                this.expireDate = expireDate;
            }

            public String getExpireDateTime() {
                return expireDateTime;
            }

            public void setExpireDateTime(String expireDateTime) {
                this.expireDateTime = expireDateTime;
            }

            public long getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(long auditTime) {
                this.auditTime = auditTime;
            }

            public CategoryParentBean getCategoryParent() {
                return categoryParent;
            }

            public void setCategoryParent(CategoryParentBean categoryParent) {
                this.categoryParent = categoryParent;
            }

            public List<CategoryParentBean> getCategorySubNames() {
                return categorySubNames;
            }

            public void setCategorySubNames(List<CategoryParentBean> categorySubNames) {
                this.categorySubNames = categorySubNames;
            }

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

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public List<ReservationBean> getReservation() {
                return reservation;
            }

            public void setReservation(List<ReservationBean> reservation) {
                this.reservation = reservation;
            }

            public int getAvgRatingScore() {
                return avgRatingScore;
            }

            public void setAvgRatingScore(int avgRatingScore) {
                this.avgRatingScore = avgRatingScore;
            }

            public List<RatingStatsBean> getRatingStats() {
                return ratingStats;
            }

            public void setRatingStats(List<RatingStatsBean> ratingStats) {
                this.ratingStats = ratingStats;
            }

            public static class PriceTypeBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class CategoryParentBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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
             * This is not the same type as OrderDetailBean.DataBean.UserBean, despite the shared
             * simple name, so code using both must qualify them.
             */
            public static class UserBean {
                private String avatarUrl;

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public void setAvatarUrl(String avatarUrl) {
                    this.avatarUrl = avatarUrl;
                }
            }

            /**
             * One person who took the demand.
             */
            public static class ReservationBean {
                private String id;
                private String nickname;
                private String avatarUrl;
                private String easemobUsername;
                /**
                 * sex, age and meteorScore are bare ints with no codes or units defined here. An
                 * unset value reads 0 and cannot be told apart from a real 0.
                 */
                private int sex;
                private int age;
                private int meteorScore;
                /**
                 * Because it is a per-demand total stored on each row, reading it from any one
                 * element is enough. An empty list yields no count at all.
                 */
                private int count; // how many reservations the demand has

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public String getEasemobUsername() {
                    return easemobUsername;
                }

                public void setEasemobUsername(String easemobUsername) {
                    this.easemobUsername = easemobUsername;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getMeteorScore() {
                    return meteorScore;
                }

                public void setMeteorScore(int meteorScore) {
                    this.meteorScore = meteorScore;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }
        }
    }
}
