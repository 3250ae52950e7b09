/*
 * Plain holder for one tip record, with a getter and setter per field and no logic of its own.
 */
package com.pribezo.meteordog.my.bean;

/**
 * One tip record. actualAmount is in fen; businessId "-1" marks a tip on a home page rather than
 * on a service order; rewardStatisticsType 1 is a tip received, anything else one sent.
 */
public class AppreciateDetailListBean {
    /**
     * An int amount in fen, so for example 1250 is 12.50 yuan.
     */
    private int actualAmount;
    private long createTime;
    private String rewardOrderNo;
    private String userId;
    /**
     * The field is text, so the "-1" marker has to be compared as a string, not a number.
     */
    private String businessId;
    /**
     * Anything but 1 counts as sent, so 0 and 2 both mean a tip sent.
     */
    private int rewardStatisticsType;
    private String nickname;

    public int getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(int actualAmount) {
        this.actualAmount = actualAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRewardOrderNo() {
        return rewardOrderNo;
    }

    public void setRewardOrderNo(String rewardOrderNo) {
        this.rewardOrderNo = rewardOrderNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public int getRewardStatisticsType() {
        return rewardStatisticsType;
    }

    public void setRewardStatisticsType(int rewardStatisticsType) {
        this.rewardStatisticsType = rewardStatisticsType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
