/*
 * Wraps a single order number in a nested DataBean; orderNo reads null until it is set.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

public class OrderPayModeBean {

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
