/*
 * Holds three fields with plain getters and setters. businessId is a long, so a String id such as
 * ServiceDetailData's must be parsed before it is set, and an unset businessId reads as 0.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

/**
 * Body of order_welfare_service and order_welfare_demand (ApiService): a free order.
 */
public class WelfareOrderParameter {
    private long businessId;
    private String checkUserId;
    private String message;

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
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
}
