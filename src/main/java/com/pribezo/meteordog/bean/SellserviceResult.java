/*
 * Holds one page of map search results: a success flag, and DataBean with the total page count,
 * the rows for the list and the points to draw on the map. Each ItemsBean is one service with its
 * text, distance, price, order count, follow state, owner, periods, category, price type and
 * media. PointsBean is a lighter record with only an id, an avatar and coordinates. The period
 * lists reuse nested types from ServiceDetailData, so a change there changes what this class
 * holds. All members are plain fields with no logic.
 */
package com.pribezo.meteordog.bean;

import com.pribezo.meteordog.sellServiceModule.bean.ServiceDetailData;
import java.util.List;

/**
 * A page of map search results with the points to mark. Prices are in fen.
 */
public class SellserviceResult {
    /**
     * The only status field here; unlike the publish replies there is no code or message to
     * explain a failure.
     */
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts pages, not items; items holds only the rows of the current page.
         */
        private int totalPage;
        private List<ItemsBean> items;
        /**
         * Kept apart from items, so markers and list rows can differ in number, and any match
         * between them goes through their id fields.
         */
        private List<PointsBean> points;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public List<PointsBean> getPoints() {
            return points;
        }

        public void setPoints(List<PointsBean> points) {
            this.points = points;
        }

        public static class ItemsBean {
            private String id;
            private String title;
            private String desc;
            /**
             * Held as text, not a number, so it cannot be sorted or compared numerically without
             * parsing.
             */
            private String distance;
            /**
             * An int of fen, unlike the String price of ReleaseSellServiceBean; 1250 stands for
             * 12.50 in yuan, so showing yuan means dividing by 100.
             */
            private int price;
            private int billCount;
            /** 0 not followed */
            private int isFollow;
            private UserBean user;
            /**
             * Reuses ServiceDetailData's nested types so the same period objects serve both
             * classes; renaming or moving them there breaks this field and the next.
             */
            private List<ServiceDetailData.DataBean.ServiceBean.PeriodTypesBean> periodTypes;
            private List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> periodList;
            private CategoryParentBean categoryParent;
            /**
             * An object with a name and a desc, not the int priceType that ReleaseSellServiceBean
             * sends, so the reply describes pricing as text.
             */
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

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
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

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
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

            public static class UserBean {
                private String id;
                private String nickname;
                private String avatarUrl;
                private String easemobUsername;
                private int meteorScore;
                /** 1 man, 2 woman */
                private int sex;
                /** 2 an organisation */
                private int userType;
                /**
                 * Defaults to 0 when the reply omits it, so 0 cannot be told apart from a missing
                 * age.
                 */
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
                private String name;
                private String desc;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            /**
             * Unlike the publish request, images and videos share one list here and are told apart
             * only by type.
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

        /**
         * Carries only what a map marker needs: an avatar at lat/lon and an id that can be
         * compared with ItemsBean ids.
         */
        public static class PointsBean {
            private String id;
            private String avatarUrl;
            /**
             * Doubles here but Strings in ReleaseSellServiceBean, so coordinates change type
             * between publishing and searching.
             */
            private double lat;
            private double lon;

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
}
