/*
 * Describes one order: a DataBean holds its identity, quantity and amounts, timestamps, type codes
 * and int flags, then small nested objects for price type, status, payment, coupon, buyer and
 * seller. The buyer reuses UserInfoBean.DataBean while the seller uses the nested UserBean, so the
 * two sides have different shapes. Callers go through getData() and then each nested getter, any
 * of which can return null when that part was not set; int and long fields read 0 instead. No
 * accessor computes or checks a value.
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * Detail of one order.
 */
public class OrderDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Amounts are in fen. payUser is the buyer.
     */
    public static class DataBean {
        /**
         * The numeric id and the text orderNo are separate values; neither is derived from the
         * other here.
         */
        private int id;
        private String orderNo;
        private String title;
        private String message;
        /**
         * quantity, rawPrice, rawAmount and actualAmount are stored as given and none is
         * recomputed from the others, so setting quantity leaves the amounts unchanged.
         */
        private int quantity;
        private int rawPrice;
        private int rawAmount;
        /**
         * Fen, like the others: 1999 reads as 19.99 yuan when divided by 100.0.
         */
        private int actualAmount;
        private long createTime;
        /**
         * No unit is stated for either time. An unset value reads 0.
         */
        private long payTime;
        private int orderType;
        private int businessType;
        private String serviceId;
        /**
         * isRating and isUpdate are ints rather than booleans, so this class does not fix which
         * value means yes. An unset flag reads 0.
         */
        private int isRating;
        private int isUpdate;
        /**
         * A long, unlike the int id above. It reads 0 when unset.
         */
        private long ragtingId;
        private PriceTypeBean priceType;
        private OrderStatusBean orderStatus;
        private PaymentBean payment;
        private UserCouponBean userCoupon;
        /**
         * Typed as UserInfoBean.DataBean from this package, so a change to that class also changes
         * what is read here.
         */
        private UserInfoBean.DataBean payUser;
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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getRawPrice() {
            return rawPrice;
        }

        public void setRawPrice(int rawPrice) {
            this.rawPrice = rawPrice;
        }

        public int getRawAmount() {
            return rawAmount;
        }

        public void setRawAmount(int rawAmount) {
            this.rawAmount = rawAmount;
        }

        public int getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(int actualAmount) {
            this.actualAmount = actualAmount;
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

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public int getIsRating() {
            return isRating;
        }

        public void setIsRating(int isRating) {
            this.isRating = isRating;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public long getRagtingId() {
            return ragtingId;
        }

        public void setRagtingId(long ragtingId) {
            this.ragtingId = ragtingId;
        }

        public PriceTypeBean getPriceType() {
            return priceType;
        }

        public void setPriceType(PriceTypeBean priceType) {
            this.priceType = priceType;
        }

        public OrderStatusBean getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(OrderStatusBean orderStatus) {
            this.orderStatus = orderStatus;
        }

        public PaymentBean getPayment() {
            return payment;
        }

        public void setPayment(PaymentBean payment) {
            this.payment = payment;
        }

        public UserCouponBean getUserCoupon() {
            return userCoupon;
        }

        public void setUserCoupon(UserCouponBean userCoupon) {
            this.userCoupon = userCoupon;
        }

        public UserInfoBean.DataBean getPayUser() {
            return payUser;
        }

        public void setPayUser(UserInfoBean.DataBean payUser) {
            this.payUser = payUser;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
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

        /**
         * Unlike the other nested types it carries an id beside the name, so code can branch on
         * the number and show the name.
         */
        public static class OrderStatusBean {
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
         * saleDecrease is null when the coupon takes nothing off.
         */
        public static class UserCouponBean {
            /**
             * Boxed so that null can stand for no discount. Assigning it straight to an int
             * unboxes it and throws NullPointerException on such a coupon, so test for null first.
             */
            private Integer saleDecrease;

            public Integer getSaleDecrease() {
                return saleDecrease;
            }

            public void setSaleDecrease(Integer saleDecrease) {
                this.saleDecrease = saleDecrease;
            }
        }

        /**
         * The seller.
         */
        public static class UserBean {
            /**
             * The seller id is text while the order's own id is an int. sex and meteorScore are
             * bare ints with no codes defined here.
             */
            private String id;
            private String name;
            private String avatarUrl;
            private String easemobUsername;
            private int sex;
            private int meteorScore;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public int getMeteorScore() {
                return meteorScore;
            }

            public void setMeteorScore(int meteorScore) {
                this.meteorScore = meteorScore;
            }
        }
    }
}
