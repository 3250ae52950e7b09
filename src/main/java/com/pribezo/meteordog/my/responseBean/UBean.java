/*
 * Holds two string values, eb_u and eb_p, each with a plain getter and setter and null until set.
 */
package com.pribezo.meteordog.my.responseBean;

public class UBean {
    private String eb_u;
    private String eb_p;

    public String getEb_u() {
        return eb_u;
    }

    public void setEb_u(String eb_u) {
        this.eb_u = eb_u;
    }

    public String getEb_p() {
        return eb_p;
    }

    public void setEb_p(String eb_p) {
        this.eb_p = eb_p;
    }
}
