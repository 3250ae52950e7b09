package com.pribezo.meteordog.my.bean;

/**
 * Reply to a home page cover upload or switch.
 */
public class PersonPageBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
