/*
 * Holds an int code, a message and a nested DataBean whose only field is the orderNo of the
 * created order. A caller reaches the number through getData().getOrderNo(), which throws
 * NullPointerException when data was never set.
 */
package com.pribezo.meteordog.bean;

/**
 * The reply to creating a tip order.
 */
public class ExceptionBean {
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
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
