/*
 * Holds one row of an order list. It carries the order's identifiers, amounts and several int
 * codes for order, business and service kind, plus rating flags. Three nested holders carry the
 * price type name, a user's name and avatar, and the status as both an id and a name. Besides the
 * reply data it keeps a list index in position. No method does more than get or set one field.
 */
package com.pribezo.meteordog.my.bean;

/**
 * One row of the order list. Amounts are in fen.
 */
public class OrderBean {
    private String id;
    private String orderNo;
    private String title;
    private int quantity;
    /**
     * rawPrice is an int while actualAmount is text, so comparing them needs actualAmount parsed
     * first. A non-numeric text would make Integer.parseInt throw NumberFormatException.
     */
    private int rawPrice;
    private String actualAmount; // in fen, as text
    /**
     * long, so a time past the int range fits without overflow.
     */
    private long createTime;
    private int orderType;
    private int businessType;
    private int serviceId;
    private String payUserId;
    private int isRating;
    private int isUpdate;
    private long ragtingId;
    private PriceTypeBean priceType;
    private UserBean user;
    /**
     * Gives both a numeric id and a display name, so code can branch on the id and show the name.
     * It is null until set.
     */
    private OrderStatusBean orderStatus;
    /**
     * Not part of the order data. It stays 0 until setPosition is called, and 0 is also the first
     * index, so 0 can't tell an unset row from the first one.
     */
    private int position; // index the row was last bound at

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public int getRawPrice() {
        return rawPrice;
    }

    public void setRawPrice(int rawPrice) {
        this.rawPrice = rawPrice;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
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

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public OrderStatusBean getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatusBean orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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
     * Only a name and an avatar URL are kept for the user shown on the row.
     */
    public static class UserBean {
        private String name;
        private String avatarUrl;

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
    }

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
}
