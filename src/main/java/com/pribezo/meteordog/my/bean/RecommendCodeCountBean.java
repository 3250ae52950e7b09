/*
 * Pairs an expandInviterCode string with an int userCount; the code starts null and the count
 * zero, and the setters store values without checks.
 */
package com.pribezo.meteordog.my.bean;

public class RecommendCodeCountBean {

    private String expandInviterCode;
    private int userCount;

    public String getExpandInviterCode() {
        return expandInviterCode;
    }

    public void setExpandInviterCode(String expandInviterCode) {
        this.expandInviterCode = expandInviterCode;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
