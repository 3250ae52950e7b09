/*
 * Holds one tag name with its count. The count is an int that reads 0 until setCount is called,
 * and the class only stores the two values.
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * How often one rating tag was given.
 */
public class RatingStatsBean {
    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
