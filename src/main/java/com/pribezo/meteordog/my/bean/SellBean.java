/*
 * Holds one listing as eleven strings, set together by the only constructor and changed afterwards
 * through per-field setters. Numeric-looking values such as price, quantity, reservation count and
 * remaining days are kept as text, so any sum, comparison or sort must parse them first and handle
 * null or non-numeric input.
 */
package com.pribezo.meteordog.my.bean;

public class SellBean {
    private String id;
    private String title;
    private String desc;
    private String price;
    private String price_type;
    /**
     * As strings, "10" sorts before "9" because characters compare one by one, so sorting by
     * quantity or reservation_count needs the values parsed to numbers.
     */
    private String quantity;
    private String business_status;
    private String reservation_count;
    private String create_time;
    private String remain_days;
    private String refuse_reason;

    /**
     * Only constructor, so every field is passed at creation; all eleven parameters are Strings,
     * so the compiler cannot catch two swapped arguments, and the order id, title, desc, price,
     * price_type, quantity, business_status, reservation_count, create_time, remain_days,
     * refuse_reason must be matched exactly. Nothing here rejects null.
     */
    public SellBean(String id, String title, String desc, String price, String price_type, String quantity, String business_status, String reservation_count, String create_time, String remain_days, String refuse_reason) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.price = price;
        this.price_type = price_type;
        this.quantity = quantity;
        this.business_status = business_status;
        this.reservation_count = reservation_count;
        this.create_time = create_time;
        this.remain_days = remain_days;
        this.refuse_reason = refuse_reason;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getBusiness_status() {
        return business_status;
    }

    public void setBusiness_status(String business_status) {
        this.business_status = business_status;
    }

    public String getReservation_count() {
        return reservation_count;
    }

    public void setReservation_count(String reservation_count) {
        this.reservation_count = reservation_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRemain_days() {
        return remain_days;
    }

    public void setRemain_days(String remain_days) {
        this.remain_days = remain_days;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }
}
