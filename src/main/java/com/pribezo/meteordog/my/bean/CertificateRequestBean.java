package com.pribezo.meteordog.my.bean;

/**
 * Body of the certificate save request. imageUrls is a JSON array as text, e.g. ["a.jpg","b.jpg"].
 */
public class CertificateRequestBean {
    private String content;
    private String imageUrls;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }
}
