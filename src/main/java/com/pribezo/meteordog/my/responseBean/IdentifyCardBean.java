/*
 * Carries the result of a card-number lookup: a status code, a message and a DataBean holding only
 * the bank name. A caller reads getData().getBankName() and must check data for null first, since
 * nothing here supplies a default name.
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * The bank a card number belongs to.
 */
public class IdentifyCardBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String bankName;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
