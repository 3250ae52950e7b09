/*
 * Request body with one text field per application entry and plain getters and setters. No field
 * is checked here, so the caller must fill and validate them before sending.
 */
package com.pribezo.meteordog.my.bean;

/**
 * Body of the merchant entry application.
 */
public class MerchantSubmitBean {
    private String companyName;
    private String contact;
    /**
     * Held as text, so leading zeros and symbols in the number are kept.
     */
    private String contactNumber;
    private String mainBusiness;
    private String officeAddress;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }
}
