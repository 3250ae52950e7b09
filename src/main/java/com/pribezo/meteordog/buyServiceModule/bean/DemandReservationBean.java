/*
 * Wraps a list of entries that each link a demand id and its user id to a check flag, a summary of
 * a user and a summary of the demand. Unlike the other beans here, the outer class itself carries
 * data through getData and setData. Every type is a getter/setter pair per private field with no
 * validation, so unset references are null and ints are 0.
 */
package com.pribezo.meteordog.buyServiceModule.bean;

import java.util.List;

public class DemandReservationBean {
    /**
     * Null until set, so getData().getItems() on a fresh instance throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This is the only field of DataBean. No paging flag or count is kept alongside it, and
         * the getter returns the stored list itself.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            /**
             * demandId and demandUserId are plain Strings and are not checked against demandResult
             * or userResult.
             */
            private String demandId;
            private String demandUserId;
            /**
             * isCheck is an int that accepts any value; this code names no meaning for its values.
             */
            private int isCheck;
            private UserResultBean userResult;
            private DemandResultBean demandResult;

            public String getDemandId() {
                return demandId;
            }

            public void setDemandId(String demandId) {
                this.demandId = demandId;
            }

            public String getDemandUserId() {
                return demandUserId;
            }

            public void setDemandUserId(String demandUserId) {
                this.demandUserId = demandUserId;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }

            public UserResultBean getUserResult() {
                return userResult;
            }

            public void setUserResult(UserResultBean userResult) {
                this.userResult = userResult;
            }

            public DemandResultBean getDemandResult() {
                return demandResult;
            }

            public void setDemandResult(DemandResultBean demandResult) {
                this.demandResult = demandResult;
            }

            /**
             * User summary with an avatar, a nickname, distance text and unchecked ints for sex,
             * age and meteorScore.
             */
            public static class UserResultBean {
                private String avatarUrl;
                private String nickname;
                /**
                 * distance is text, as in the other user beans.
                 */
                private String distance;
                private int sex;
                /**
                 * age defaults to 0 when never set, which this class cannot tell apart from an
                 * explicit 0.
                 */
                private int age;
                private int meteorScore;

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

                public String getDistance() {
                    return distance;
                }

                public void setDistance(String distance) {
                    this.distance = distance;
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
            }

            /**
             * Demand summary. Unlike DemandBottomData, priceType here is a bare int, not a bean
             * with a description.
             */
            public static class DemandResultBean {
                private String title;
                /**
                 * price stays text, so no currency or decimal format is applied.
                 */
                private String price;
                private int priceType;
                /**
                 * Null until set. Its class is a third, separate CategoryParentBean that holds
                 * only a name.
                 */
                private CategoryParentBean categoryParent;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                /**
                 * Returns the int code as stored; no mapping to text exists here.
                 */
                public int getPriceType() {
                    return priceType;
                }

                public void setPriceType(int priceType) {
                    this.priceType = priceType;
                }

                public CategoryParentBean getCategoryParent() {
                    return categoryParent;
                }

                public void setCategoryParent(CategoryParentBean categoryParent) {
                    this.categoryParent = categoryParent;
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
            }
        }
    }
}
