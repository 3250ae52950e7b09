/*
 * Wraps one reply whose data part is a FocusInnerBean; data is null until set.
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * One page of followed services.
 */
public class AttentionBean {
    private FocusInnerBean data;

    public FocusInnerBean getData() {
        return data;
    }

    public void setData(FocusInnerBean data) {
        this.data = data;
    }
}
