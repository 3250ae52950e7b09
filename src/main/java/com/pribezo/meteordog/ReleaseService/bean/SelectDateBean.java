/*
 * Holds one time range as from and to dates, plus state for its list row: references to a View and
 * an ImageView, an isAdd flag, and the isShow flag that SelectDateAdapter reads.
 */
package com.pribezo.meteordog.ReleaseService.bean;

import android.view.View;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.Date;

public class SelectDateBean implements Serializable {
    private Date from_date;
    private Date to_date;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * False means the row is still due its one-time highlight; SelectDateAdapter sets it true on
     * that bind, so setting it false again highlights the row again.
     */
    private boolean isShow;//是否显示底色

    private View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    private ImageView iv;

    public ImageView getIv() {
        return iv;
    }

    public void setIv(ImageView iv) {
        this.iv = iv;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    private boolean isAdd;

    public Date getFrom_date() {
        return from_date;
    }

    public void setFrom_date(Date from_date) {
        this.from_date = from_date;
    }

    public Date getTo_date() {
        return to_date;
    }

    public void setTo_date(Date to_date) {
        this.to_date = to_date;
    }


}
