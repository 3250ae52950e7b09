/*
 * Holds one group of pictures under a date label; Mode builds one per year-month, and the label
 * matches each contained PictureBean's date.
 */
package com.pribezo.meteordog.ReleaseService.bean;

import java.util.ArrayList;

public class PicBean {
    private String date;
    private ArrayList<PictureBean> picbean;

    public ArrayList<PictureBean> getPicbean() {
        return picbean;
    }

    public void setPicbean(ArrayList<PictureBean> picbean) {
        this.picbean = picbean;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
