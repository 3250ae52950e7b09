package com.pribezo.meteordog.bean;

/**
 * The reply to grabbing a demand.
 */
public class DemandReservation {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
