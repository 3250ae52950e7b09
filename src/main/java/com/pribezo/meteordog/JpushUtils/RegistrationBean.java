package com.pribezo.meteordog.JpushUtils;

/**
 * Kept by RegistrationIdCache: the push registration id of this installation.
 */
public class RegistrationBean {
    private String registrationId;

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
