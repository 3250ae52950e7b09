/*
 * Holds one page of the home feed. DataBean gives the rows and whether another page follows. Each
 * ItemsBean is a row that is either a service, with its user, category, price type and media
 * beans, or a wrapper around a HomeDynamicBean item. Besides its data, a row has three flags that
 * are not part of the server's fields: recommendIp starts true, while ex and noData start false.
 * Accessors only read and write fields, so the code that builds and shows the rows decides what
 * the flags mean.
 */
package com.pribezo.meteordog.homeModule.bean;

import com.pribezo.meteordog.bean.HomeDynamicBean;
import java.util.List;

/**
 * A page of services for the home feed. A row can instead carry a dynamic (dynamicBean).
 */
public class SearchServiceResultBean {

    /**
     * One page of rows. hasNextPage reads false until it is set, so a page built in code without a
     * setter call looks like the last page. items stays null if it is never set.
     */
    public static class DataBean {
        private boolean hasNextPage;
        private List<ItemsBean> items;

        /**
         * The getter is named isHasNextPage because a boolean getter takes the is prefix in front
         * of the whole field name.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * setItems keeps the caller's list rather than a copy, so rows added to that list later
         * also appear in getItems.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One feed row. Because recommendIp is initialised in its field declaration, every row
         * created with new starts as a service row. Code that builds a dynamic row must both clear
         * that flag and set dynamicBean; nothing links the two, so a single row could hold both.
         */
        public static class ItemsBean {
            private String id;
            private String title;
            private String desc;
            private String distance;
            private String price;
            private int billCount;
            private int isFollow;
            /** a service row (the server's rows); the home feed clears it on the rows it makes for dynamics */
            private boolean recommendIp = true;
            /** the row's text is expanded */
            private boolean ex;
            /** a placeholder row shown when the list is empty */
            private boolean noData;
            /**
             * dynamicBean is null unless it is set. On a row that only wraps a dynamic, user,
             * medias and the other service fields stay null or 0 unless the builder also fills
             * them.
             */
            private HomeDynamicBean.ListBean.ItemsBean dynamicBean;
            private UserBean user;
            private CategoryParentBean categoryParent;
            private PriceTypeBean priceType;
            private List<MediasBean> medias;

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

            /**
             * A freshly created row returns true here because of the field initialiser. ex and
             * noData, by contrast, start at the boolean default of false.
             */
            public boolean isRecommendIp() {
                return recommendIp;
            }

            public void setRecommendIp(boolean recommendIp) {
                this.recommendIp = recommendIp;
            }

            public boolean isEx() {
                return ex;
            }

            public void setEx(boolean ex) {
                this.ex = ex;
            }

            public boolean isNoData() {
                return noData;
            }

            public void setNoData(boolean noData) {
                this.noData = noData;
            }

            public HomeDynamicBean.ListBean.ItemsBean getDynamicBean() {
                return dynamicBean;
            }

            public void setDynamicBean(HomeDynamicBean.ListBean.ItemsBean dynamicBean) {
                this.dynamicBean = dynamicBean;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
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

            public List<MediasBean> getMedias() {
                return medias;
            }

            public void setMedias(List<MediasBean> medias) {
                this.medias = medias;
            }

            /**
             * Has the same fields as the user on a recommended service, plus age. age is an int
             * that reads 0 when it is never set.
             */
            public static class UserBean {
                private String id;
                private String nickname;
                private String avatarUrl;
                private String easemobUsername;
                private int meteorScore;
                private int skinId;
                private int sex;
                private int userType;
                private int age;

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

                public int getMeteorScore() {
                    return meteorScore;
                }

                public void setMeteorScore(int meteorScore) {
                    this.meteorScore = meteorScore;
                }

                public int getSkinId() {
                    return skinId;
                }

                public void setSkinId(int skinId) {
                    this.skinId = skinId;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public int getUserType() {
                    return userType;
                }

                public void setUserType(int userType) {
                    this.userType = userType;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }
            }

            /**
             * Only the parent category's name is carried here.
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

            /**
             * Holds only a text description of the price type.
             */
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
             * One medium on a row. Its type code and url are stored independently, with no
             * cross-check between them.
             */
            public static class MediasBean {
                /** 2 video */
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
}
