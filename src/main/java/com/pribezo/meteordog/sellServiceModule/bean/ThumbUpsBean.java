/*
 * Holds three plain fields with getters and setters and no checks. businessId and businessUserId
 * are text, while businessType is an int that reads as 0 if never set.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

/**
 * Body of thum/linkThumUp (ApiService): the service or demand to like.
 */
public class ThumbUpsBean {
    private String businessId;
    private int businessType;
    private String businessUserId;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getBusinessUserId() {
        return businessUserId;
    }

    public void setBusinessUserId(String businessUserId) {
        this.businessUserId = businessUserId;
    }
}
