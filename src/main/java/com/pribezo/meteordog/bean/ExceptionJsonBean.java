/*
 * Carries the four fields of a tip order: businessId, price, rewardOrderNo and rewardUserId. Price
 * is a float, so a value such as 0.1 yuan is stored only approximately, and it reads 0.0f when
 * unset. The string fields stay null until set.
 */
package com.pribezo.meteordog.bean;

/**
 * The body of a tip (appreciation) order; price in yuan.
 */
public class ExceptionJsonBean {
    private String businessId;
    private float price;
    private String rewardOrderNo;
    private String rewardUserId;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getRewardOrderNo() {
        return rewardOrderNo;
    }

    public void setRewardOrderNo(String rewardOrderNo) {
        this.rewardOrderNo = rewardOrderNo;
    }

    public String getRewardUserId() {
        return rewardUserId;
    }

    public void setRewardUserId(String rewardUserId) {
        this.rewardUserId = rewardUserId;
    }
}
