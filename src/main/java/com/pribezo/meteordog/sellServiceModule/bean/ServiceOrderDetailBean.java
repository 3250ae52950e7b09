/*
 * Holds one order's detail under the nested DataBean. It carries the order number and title, the
 * quantity, the raw price and amounts as text, the creation and payment times as longs, and four
 * small holders for status, price type, payment and user. No class here computes anything, and
 * each getter returns its field as stored. Any amount shown is therefore taken from the strings
 * the order carries, not worked out here.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

public class ServiceOrderDetailBean {

    public static class DataBean {
        /**
         * id is an int and orderNo is a String. They are separate values, and neither is derived
         * from the other here.
         */
        private int id;
        private String orderNo;
        private String title;
        /**
         * quantity, rawPrice, rawAmount and actualAmount sit side by side, and nothing checks that
         * rawAmount equals quantity times rawPrice. For a quantity of 2 at a rawPrice of 10.00,
         * nothing here produces 20.00; the value shown is whatever rawAmount holds.
         */
        private int quantity;
        private String rawPrice;
        private String rawAmount;
        private String actualAmount;
        private String message;
        private long createTime;
        /**
         * payTime is a long that stays 0 when never set, so 0 is how an unset payment time reads.
         */
        private long payTime;
        /**
         * Status, price type and payment each sit in a one-field holder that has only a name.
         * Reading a label therefore needs a null check on the holder first, for example on
         * getOrderStatus() before calling getName().
         */
        private OrderStatusBean orderStatus;
        private PriceTypeBean priceType;
        private PaymentBean payment;
        private UserBean user;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getRawPrice() {
            return rawPrice;
        }

        public void setRawPrice(String rawPrice) {
            this.rawPrice = rawPrice;
        }

        public String getRawAmount() {
            return rawAmount;
        }

        public void setRawAmount(String rawAmount) {
            this.rawAmount = rawAmount;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public OrderStatusBean getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(OrderStatusBean orderStatus) {
            this.orderStatus = orderStatus;
        }

        public PriceTypeBean getPriceType() {
            return priceType;
        }

        public void setPriceType(PriceTypeBean priceType) {
            this.priceType = priceType;
        }

        public PaymentBean getPayment() {
            return payment;
        }

        public void setPayment(PaymentBean payment) {
            this.payment = payment;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class OrderStatusBean {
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class PaymentBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Unlike ServiceDetailData.UserBean, this one has name instead of nickname and no id. Code
         * written for one of these user types does not fit the other.
         */
        public static class UserBean {
            private String name;
            private String avatarUrl;
            private String easemobUsername;
            private int sex;
            private int age;
            private int meteorScore;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
        }
    }
}
