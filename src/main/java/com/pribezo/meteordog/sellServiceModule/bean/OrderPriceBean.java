/*
 * Holds the pricing of one service inside a nested DataBean: unit price, count, deposit, raw
 * amount and the user's coupon. All amounts here are ints, while the coupon's discount is a
 * String.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

public class OrderPriceBean {

    public static class DataBean {
        private String serviceId;
        private int price;
        /**
         * price, count, deposit and rawAmount read 0 when absent, the same as a true zero.
         */
        private int count;
        private int deposit;
        private int rawAmount;
        /**
         * userCoupon stays null unless set, so check it before reading its id or saleDecrease.
         */
        private UserCouponBean userCoupon;

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getDeposit() {
            return deposit;
        }

        public void setDeposit(int deposit) {
            this.deposit = deposit;
        }

        public int getRawAmount() {
            return rawAmount;
        }

        public void setRawAmount(int rawAmount) {
            this.rawAmount = rawAmount;
        }

        public UserCouponBean getUserCoupon() {
            return userCoupon;
        }

        public void setUserCoupon(UserCouponBean userCoupon) {
            this.userCoupon = userCoupon;
        }

        public static class UserCouponBean {
            private String id;
            /**
             * saleDecrease is a String, unlike the int amounts beside it, so it must be parsed
             * before any sum with them, and the parse can fail.
             */
            private String saleDecrease;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSaleDecrease() {
                return saleDecrease;
            }

            public void setSaleDecrease(String saleDecrease) {
                this.saleDecrease = saleDecrease;
            }
        }
    }
}
