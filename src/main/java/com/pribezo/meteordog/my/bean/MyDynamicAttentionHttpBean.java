/*
 * Holds a dynamic id string, an int praise status and a praise user id string; both strings start
 * null and the status starts at zero until the setters run.
 */
package com.pribezo.meteordog.my.bean;

public class MyDynamicAttentionHttpBean {
    private String dynamicId;
    private int praiseStatus;
    private String praiseUserId;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getPraiseStatus() {
        return praiseStatus;
    }

    public void setPraiseStatus(int praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public String getPraiseUserId() {
        return praiseUserId;
    }

    public void setPraiseUserId(String praiseUserId) {
        this.praiseUserId = praiseUserId;
    }
}
