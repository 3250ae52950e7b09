/*
 * A plain holder of a range's start and end, each with its own getter and setter; nothing here
 * checks that from_date precedes to_date.
 */
package com.pribezo.meteordog.ReleaseService.bean;

/**
 * One picked time range in epoch milliseconds.
 */
public class DialogBean {
    private long from_date;
    private long to_date;

    public long getFrom_date() {
        return from_date;
    }

    public void setFrom_date(long from_date) {
        this.from_date = from_date;
    }

    public long getTo_date() {
        return to_date;
    }

    public void setTo_date(long to_date) {
        this.to_date = to_date;
    }
}
