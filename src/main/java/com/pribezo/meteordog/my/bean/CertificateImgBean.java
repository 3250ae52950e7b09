/*
 * Pairs an image url string with an isRequest flag; the no-argument constructor leaves url null
 * and the flag false, while the two-argument one sets both.
 */
package com.pribezo.meteordog.my.bean;

public class CertificateImgBean {
    private String url;
    private boolean isRequest;

    public CertificateImgBean() {
    }

    public CertificateImgBean(String url, boolean isRequest) {
        this.url = url;
        this.isRequest = isRequest;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }
}
