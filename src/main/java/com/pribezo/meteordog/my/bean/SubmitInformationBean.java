/*
 * Pairs an int resumeType, zero until set, with a content string that starts null; both setters
 * store values unchecked.
 */
package com.pribezo.meteordog.my.bean;

public class SubmitInformationBean {
    private int resumeType;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResumeType() {
        return resumeType;
    }

    public void setResumeType(int resumeType) {
        this.resumeType = resumeType;
    }
}
