/*
 * Holds five strings for one entry: money, cost type, cost count, time and use type. Amounts,
 * counts and time are all text, so callers parse them before arithmetic or ordering, and each
 * starts null until set.
 */
package com.pribezo.meteordog.my.bean;

public class RedPacketBean {
    private String money;
    private String cost_type;
    private String cost_count;
    private String time;
    private String use_type;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCost_type() {
        return cost_type;
    }

    public void setCost_type(String cost_type) {
        this.cost_type = cost_type;
    }

    public String getCost_count() {
        return cost_count;
    }

    public void setCost_count(String cost_count) {
        this.cost_count = cost_count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }
}
