package com.pribezo.meteordog.my.bean;

/**
 * Body of a service or demand status update.
 */
public class SellServiceUpDateBean {
    private int businessStatus;

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }
}
