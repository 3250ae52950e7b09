/*
 * A mutable parameter object with ten fields. It repeats RequestWishPriceBean's eight fields and
 * adds its own id and an int bargainStatus. Each setter replaces one field without validation.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

public class WishPriceParameter {
    /**
     * A plain int with no range check; it reads 0 until setBargainStatus is called.
     */
    private int bargainStatus;
    private String bargainsId;
    /**
     * Separate from bargainsId; the two are set and read independently, and nothing here keeps
     * them consistent.
     */
    private String id;
    private String payMessage;
    private String payPrice;
    private String payUserId;
    private String provideMessage;
    private String provideUserId;
    private int quantity;
    private String serviceId;

    /**
     * The only constructor, so a new instance starts with every String null and both ints at 0.
     */
    public WishPriceParameter() {
    }

    public int getBargainStatus() {
        return this.bargainStatus;
    }

    public void setBargainStatus(int bargainStatus) {
        this.bargainStatus = bargainStatus;
    }

    public String getBargainsId() {
        return this.bargainsId;
    }

    public void setBargainsId(String bargainsId) {
        this.bargainsId = bargainsId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayMessage() {
        return this.payMessage;
    }

    public void setPayMessage(String payMessage) {
        this.payMessage = payMessage;
    }

    public String getPayPrice() {
        return this.payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayUserId() {
        return this.payUserId;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
    }

    public String getProvideMessage() {
        return this.provideMessage;
    }

    public void setProvideMessage(String provideMessage) {
        this.provideMessage = provideMessage;
    }

    public String getProvideUserId() {
        return this.provideUserId;
    }

    public void setProvideUserId(String provideUserId) {
        this.provideUserId = provideUserId;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
