/*
 * Plain request object. When fastjson serializes it, each getter gives a JSON key of the same
 * name. Unset int fields are sent as 0 and unset Strings are sent as null or omitted, depending on
 * the serializer's settings.
 */
package com.pribezo.meteordog.bean;

/**
 * The refund request body.
 */
public class ApplyReundInfo {
    /**
     * orderId and orderNo both identify the order and are sent side by side.
     */
    private int orderId;
    private String orderNo;
    private String title;
    /** 1 when the service was already given */
    private int isService;
    /**
     * drawbackId, drawbackName and drawbackInfo describe the chosen refund reason. The reason
     * entries in ApplyRefundDataBean carry only a name.
     */
    private int drawbackId;
    private String drawbackName;
    private String drawbackInfo;
    /**
     * Same String type as the phone in ApplyRefundDataBean's user entry, so it can be copied
     * straight over.
     */
    private String phone;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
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

    /**
     * Returns 0 if setIsService was never called.
     */
    public int getIsService() {
        return isService;
    }

    public void setIsService(int isService) {
        this.isService = isService;
    }

    public int getDrawbackId() {
        return drawbackId;
    }

    public void setDrawbackId(int drawbackId) {
        this.drawbackId = drawbackId;
    }

    public String getDrawbackName() {
        return drawbackName;
    }

    public void setDrawbackName(String drawbackName) {
        this.drawbackName = drawbackName;
    }

    public String getDrawbackInfo() {
        return drawbackInfo;
    }

    public void setDrawbackInfo(String drawbackInfo) {
        this.drawbackInfo = drawbackInfo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
