/*
 * Carries the account details and inviter code sent to register, as a plain holder with no checks.
 */
package com.pribezo.meteordog.my.bean;

/**
 * Body of the register request.
 */
public class RegisteBean {
    private String phone;
    private String password;
    /**
     * Left null when not set. userType is an int, so it reads 0 if never set.
     */
    private String inviterCode;
    private int userType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
