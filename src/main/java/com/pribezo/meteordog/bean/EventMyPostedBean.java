package com.pribezo.meteordog.bean;

/**
 * Posted on the EventBus with the counts of expired (OVERED) and running (SENDING) envelopes.
 */
public class EventMyPostedBean {
    private int OVERED;
    private int SENDING;

    public int getOVERED() {
        return OVERED;
    }

    public void setOVERED(int OVERED) {
        this.OVERED = OVERED;
    }

    public int getSENDING() {
        return SENDING;
    }

    public void setSENDING(int SENDING) {
        this.SENDING = SENDING;
    }
}
