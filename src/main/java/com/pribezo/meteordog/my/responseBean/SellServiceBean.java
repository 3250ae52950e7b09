package com.pribezo.meteordog.my.responseBean;

/**
 * Reply of the service, demand and recommendation lists.
 */
public class SellServiceBean {
    private SellBean data;

    public SellBean getData() {
        return data;
    }

    public void setData(SellBean data) {
        this.data = data;
    }
}
