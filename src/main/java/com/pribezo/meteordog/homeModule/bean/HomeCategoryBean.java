/*
 * Nests DataBean, the home page payload: a list of categories, each with an id and a name, and the
 * red envelope advert. Only fields and accessors are declared.
 */
package com.pribezo.meteordog.homeModule.bean;

import java.util.List;

/**
 * The home page categories and its red envelope advert.
 */
public class HomeCategoryBean {

    public static class DataBean {
        /**
         * Categories, kept in the order they were set.
         */
        private List<PushListsBean> pushLists;
        private AdvertCouponBean advertCoupon;

        public List<PushListsBean> getPushLists() {
            return pushLists;
        }

        public void setPushLists(List<PushListsBean> pushLists) {
            this.pushLists = pushLists;
        }

        public AdvertCouponBean getAdvertCoupon() {
            return advertCoupon;
        }

        public void setAdvertCoupon(AdvertCouponBean advertCoupon) {
            this.advertCoupon = advertCoupon;
        }

        public static class PushListsBean {
            /**
             * The id is an int; no lookup or check is done on it here.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Declares no fields, so it holds no values of the advert.
         */
        public static class AdvertCouponBean {
        }
    }
}
