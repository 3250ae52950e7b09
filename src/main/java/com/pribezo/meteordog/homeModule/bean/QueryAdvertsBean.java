/*
 * Shapes the home adverts reply. DataBean lists advert positions, each with an optional user and
 * its ads. An ad carries a name, an image, a media type, a video id, a business id and business
 * details: title, description, price and price type. Only fields and accessors are declared.
 */
package com.pribezo.meteordog.homeModule.bean;

import java.util.List;

/**
 * The home page advert positions, in order: banner, guess you like, hot services, daily shops.
 */
public class QueryAdvertsBean {

    public static class DataBean {
        /**
         * Positions in the order they were set, one entry each.
         */
        private List<SubPositionResultsBean> subPositionResults;

        public List<SubPositionResultsBean> getSubPositionResults() {
            return subPositionResults;
        }

        public void setSubPositionResults(List<SubPositionResultsBean> subPositionResults) {
            this.subPositionResults = subPositionResults;
        }

        public static class SubPositionResultsBean {
            /**
             * The user shown with this position. This nested UserInfoBean is a separate class from
             * the user bean of the my module.
             */
            private UserInfoBean userInfo;
            /**
             * The ads of this position, in the order they were set.
             */
            private List<SubadsBean> subads;

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            /**
             * Returns null until the list is set.
             */
            public List<SubadsBean> getSubads() {
                return subads;
            }

            public void setSubads(List<SubadsBean> subads) {
                this.subads = subads;
            }

            /**
             * Shares only its simple name with the my module's UserInfoBean; it declares just
             * these five fields.
             */
            public static class UserInfoBean {
                /**
                 * The id is a String here, not a number.
                 */
                private String id;
                private String nickname;
                private String avatarUrl;
                private String easemobUsername;
                /**
                 * Held as an int; no value of it is interpreted in this class.
                 */
                private int skinId;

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

                public int getSkinId() {
                    return skinId;
                }

                public void setSkinId(int skinId) {
                    this.skinId = skinId;
                }
            }

            public static class SubadsBean {
                /**
                 * adName and imgUrl are strings kept exactly as received.
                 */
                private String adName;
                private String imgUrl;
                /** 2 video */
                private int mediaType;
                /**
                 * videoId and businessId are strings, stored without parsing.
                 */
                private String videoId;
                private String businessId;
                /**
                 * Nested details of the advertised business; the field stays null unless set.
                 */
                private BusinessInfoBean businessInfo;

                public String getAdName() {
                    return adName;
                }

                public void setAdName(String adName) {
                    this.adName = adName;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                /**
                 * Returns the raw value; no mapping is done here.
                 */
                public int getMediaType() {
                    return mediaType;
                }

                public void setMediaType(int mediaType) {
                    this.mediaType = mediaType;
                }

                public String getVideoId() {
                    return videoId;
                }

                public void setVideoId(String videoId) {
                    this.videoId = videoId;
                }

                public String getBusinessId() {
                    return businessId;
                }

                public void setBusinessId(String businessId) {
                    this.businessId = businessId;
                }

                public BusinessInfoBean getBusinessInfo() {
                    return businessInfo;
                }

                public void setBusinessInfo(BusinessInfoBean businessInfo) {
                    this.businessInfo = businessInfo;
                }

                public static class BusinessInfoBean {
                    private String title;
                    private String desc;
                    /**
                     * price is a whole number, and this class converts no units.
                     */
                    private int price;
                    /**
                     * A nested object whose only field is the type name.
                     */
                    private PriceTypeBean priceType;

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

                    /**
                     * Declares a single field, so a price type here is just its name.
                     */
                    public static class PriceTypeBean {
                        private String name;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }
                    }
                }
            }
        }
    }
}
