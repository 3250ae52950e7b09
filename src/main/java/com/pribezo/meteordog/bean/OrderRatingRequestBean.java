package com.pribezo.meteordog.bean;

/**
 * The body of an order rating; score is the stars times ten.
 */
public class OrderRatingRequestBean {
    private String orderNo;
    private String contnet;
    /** the chosen label ids as a JSON array */
    private String labelIds;
    private float score;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getContnet() {
        return contnet;
    }

    public void setContnet(String contnet) {
        this.contnet = contnet;
    }

    public String getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(String labelIds) {
        this.labelIds = labelIds;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
