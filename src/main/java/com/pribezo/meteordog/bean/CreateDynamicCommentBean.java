/*
 * Carries the three string fields of a new comment: the dynamic it targets, the user who writes
 * it, and its text. The setters store values as given with no checks, so an unset field stays
 * null.
 */
package com.pribezo.meteordog.bean;

/**
 * The body of a new comment on a dynamic.
 */
public class CreateDynamicCommentBean {
    private String dynamicId;
    private String commentatorUserId;
    private String content;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getCommentatorUserId() {
        return commentatorUserId;
    }

    public void setCommentatorUserId(String commentatorUserId) {
        this.commentatorUserId = commentatorUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
