/*
 * Carries five numeric values: fragment type, business type, a long rating id, a position and an
 * isUpDate int, each zero until set and stored without range checks.
 */
package com.pribezo.meteordog.my.bean;

public class EvaluateSucessBean {
    private int fragmentType;
    private int businessType;
    /**
     * The rating id is a long, unlike the other int fields, so it can hold ids beyond the int
     * limit of 2147483647.
     */
    private long ratingId;
    private int position;
    private int isUpDate;

    public int getFragmentType() {
        return fragmentType;
    }

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getRatingId() {
        return ratingId;
    }

    public void setRatingId(long ratingId) {
        this.ratingId = ratingId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIsUpDate() {
        return isUpDate;
    }

    public void setIsUpDate(int isUpDate) {
        this.isUpDate = isUpDate;
    }
}
