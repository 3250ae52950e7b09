/*
 * Holds one page of service search results: a next-page flag and a list of items, each with its
 * text, distance, price, counts, category, price type, user, media and periods. Every class is a
 * plain bean with no logic, so each value reads exactly as set, with unset objects and lists as
 * null and unset numbers as 0. MediasBean is the element type SellServicePicAdapter reads, and the
 * period lists use the same element types as OrderConfirmationBean, so one can be set from the
 * other without conversion.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

import java.util.List;

public class SearchServiceData {
    /**
     * hasNextPage is false when never set, so a page without the flag reads as the last one.
     */
    private boolean hasNextPage;
    /**
     * items is null when never set, which a reader must handle apart from an empty list.
     */
    private List<ItemsBean> items;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String id;
        private String title;
        private String desc;
        /**
         * distance and price are Strings, used or parsed as given; nothing here checks their
         * format.
         */
        private String distance;
        private String price;
        /**
         * billCount is a plain int that reads 0 when unset.
         */
        private int billCount;
        /**
         * isFollow is an int, not a boolean, and the bean puts no limit on its values.
         */
        private int isFollow;
        /**
         * categoryParent, priceType and user are nested objects that stay null unless set, so each
         * needs a check before its fields are read.
         */
        private CategoryParentBean categoryParent;
        private PriceTypeBean priceType;
        private UserBean user;
        /**
         * medias holds elements of the type SellServicePicAdapter displays.
         */
        private List<MediasBean> medias;
        /**
         * periodTypes and periodList hold ServiceDetailData types, the same as the two lists of
         * OrderConfirmationBean.
         */
        private List<ServiceDetailData.DataBean.ServiceBean.PeriodTypesBean> periodTypes;
        private List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> periodList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getBillCount() {
            return billCount;
        }

        public void setBillCount(int billCount) {
            this.billCount = billCount;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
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

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<MediasBean> getMedias() {
            return medias;
        }

        public void setMedias(List<MediasBean> medias) {
            // Stores the list itself, not a copy, so later changes made by the caller show through
            // getMedias.
            this.medias = medias;
        }

        public List<ServiceDetailData.DataBean.ServiceBean.PeriodTypesBean> getPeriodTypes() {
            return periodTypes;
        }

        public void setPeriodTypes(List<ServiceDetailData.DataBean.ServiceBean.PeriodTypesBean> periodTypes) {
            this.periodTypes = periodTypes;
        }

        public List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> getPeriodList() {
            return periodList;
        }

        public void setPeriodList(List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> periodList) {
            this.periodList = periodList;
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

        public static class PriceTypeBean {
            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * UserBean describes the user attached to the item; its ints read 0 when unset, the same
         * as a real 0.
         */
        public static class UserBean {
            private String id;
            private String nickname;
            private String avatarUrl;
            private String easemobUsername;
            private int sex;
            private int age;
            private int userType;
            private int skinId;
            private int meteorScore;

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

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public int getSkinId() {
                return skinId;
            }

            public void setSkinId(int skinId) {
                this.skinId = skinId;
            }

            public int getMeteorScore() {
                return meteorScore;
            }

            public void setMeteorScore(int meteorScore) {
                this.meteorScore = meteorScore;
            }
        }

        /**
         * SellServicePicAdapter reads this class for each thumbnail it shows, taking type through
         * getType and url through getUrl.
         */
        public static class MediasBean {
            /**
             * type is kept as a raw int and url as a String; the bean checks neither.
             */
            private int type;
            private String url;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
