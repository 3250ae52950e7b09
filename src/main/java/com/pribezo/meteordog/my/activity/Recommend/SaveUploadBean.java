/*
 * Carries the business id and media URL or object key that saveHttp posts; both are plain values
 * with no checks.
 */
package com.pribezo.meteordog.my.activity.Recommend;

public class SaveUploadBean {
    private long businessId;

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    private String mediaUrl;
}
