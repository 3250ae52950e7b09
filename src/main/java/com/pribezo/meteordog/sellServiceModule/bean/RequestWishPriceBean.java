/*
 * A plain data holder that ties one bargain to two sides. The requesting side contributes a
 * message, a price and a user id, and the providing side a message and a user id; a quantity and a
 * service item id complete it. Getters and setters pass values straight through with no checks or
 * conversion. WishPriceParameter carries the same eight fields and adds id and bargainStatus.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

public class RequestWishPriceBean {
    private String bargainsId; //服务Id

    private String payMessage; //服务说明(需求人说明)

    /**
     * Kept as text, so whatever form the caller supplies is stored and returned unchanged, and no
     * numeric parsing happens here.
     */
    private String payPrice; //服务价格(需求人价格)

    private String payUserId; //需求人Id


    private String provideMessage;   //服务说明(供应人说明)

    private String provideUserId;     //供应人id

    /**
     * A primitive int, so an unset quantity reads as 0 rather than null, and negative values are
     * stored as given.
     */
    private int quantity;          //数量

    private String serviceId;     //服务商品Id

    public String getBargainsId() {
        return bargainsId;
    }

    public void setBargainsId(String bargainsId) {
        this.bargainsId = bargainsId;
    }

    public String getPayMessage() {
        return payMessage;
    }

    public void setPayMessage(String payMessage) {
        this.payMessage = payMessage;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
    }

    public String getProvideMessage() {
        return provideMessage;
    }

    public void setProvideMessage(String provideMessage) {
        this.provideMessage = provideMessage;
    }

    public String getProvideUserId() {
        return provideUserId;
    }

    public void setProvideUserId(String provideUserId) {
        this.provideUserId = provideUserId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
