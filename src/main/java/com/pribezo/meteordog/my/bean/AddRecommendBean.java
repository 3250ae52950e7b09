/*
 * Holds a single int count, zero until setCount stores a value.
 */
package com.pribezo.meteordog.my.bean;

public class AddRecommendBean {
    int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
