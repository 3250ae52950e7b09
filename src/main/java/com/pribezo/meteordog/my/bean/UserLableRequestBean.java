package com.pribezo.meteordog.my.bean;

/**
 * Body of an add-tag request. lableId is -1 for a tag the user typed.
 */
public class UserLableRequestBean {
    private long lableId;
    private String lableName;

    public long getLableId() {
        return lableId;
    }

    public void setLableId(long lableId) {
        this.lableId = lableId;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }
}
