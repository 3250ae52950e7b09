package com.pribezo.meteordog.bean;

/**
 * The body asking for a number (limit) of recommended services.
 */
public class JsonBean {
    private int limit;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
