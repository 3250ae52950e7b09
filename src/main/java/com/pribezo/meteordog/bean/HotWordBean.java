/*
 * Holds the hot words as a list of strings in data. The list is null until set, and the getter
 * returns the stored list itself.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * The hot search words.
 */
public class HotWordBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
