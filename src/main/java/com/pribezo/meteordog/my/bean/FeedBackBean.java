/*
 * Single-field request body that holds the feedback text, with a plain getter and setter.
 */
package com.pribezo.meteordog.my.bean;

/**
 * Body of a feedback submission.
 */
public class FeedBackBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
