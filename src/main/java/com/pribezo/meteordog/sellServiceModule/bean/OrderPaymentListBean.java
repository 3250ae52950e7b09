/*
 * Wraps a list of payment entries, each holding only a name, in a nested DataBean.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

import java.util.List;

public class OrderPaymentListBean {

    public static class DataBean {
        /**
         * Kept as the very list passed in; null until set, so readers must check it before
         * iterating.
         */
        private List<PaymentBean> payment;

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public void setPayment(List<PaymentBean> payment) {
            this.payment = payment;
        }

        public static class PaymentBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
