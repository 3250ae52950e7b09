package com.pribezo.meteordog.my.bean;

/**
 * Body of the order list request. status stays null, and so is left out, when no status is chosen.
 */
public class OrderRequestBean {
    private int businessType;
    private Integer status;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
