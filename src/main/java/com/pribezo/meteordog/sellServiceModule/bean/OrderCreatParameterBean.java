/*
 * Gathers the values for creating one order: the item and its owner, a checking user, a message,
 * order type and quantity, and the coupon and amount fields. It is a plain bean whose setters keep
 * what they are given.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

/**
 * Body of order_service and order/orderDemandCreate (ApiService). Amounts are in fen.
 */
public class OrderCreatParameterBean {
    private String businessId;
    private String businessUserId;
    private String checkUserId;
    private String message;
    /**
     * orderType and quantity are ints with no range check here; an unset quantity reads 0.
     */
    private int orderType;
    private int quantity;
    /**
     * With no coupon set, couponId reads null and couponPrice 0.
     */
    private String couponId;
    private int couponPrice;
    /**
     * rawAmount and rawPrice are Strings while couponPrice and actualAmount are ints, so a caller
     * must write the fen amount as a String for these two and keep the ints as whole fen.
     */
    private String rawAmount;
    private String rawPrice;
    private int actualAmount;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessUserId() {
        return businessUserId;
    }

    public void setBusinessUserId(String businessUserId) {
        this.businessUserId = businessUserId;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getRawAmount() {
        return rawAmount;
    }

    public void setRawAmount(String rawAmount) {
        this.rawAmount = rawAmount;
    }

    public String getRawPrice() {
        return rawPrice;
    }

    public void setRawPrice(String rawPrice) {
        this.rawPrice = rawPrice;
    }

    public int getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(int actualAmount) {
        this.actualAmount = actualAmount;
    }
}
