/*
 * Holds the payment-channel reply. Its data wraps a list of entries, and each entry carries only a
 * name. Every class just stores and returns what its setters get.
 */
package com.pribezo.meteordog.my.responseBean;

import java.util.List;

/**
 * The payment channels, in the server's order.
 */
public class PayMentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The list keeps whatever order it was set in. It stays null until setPayment is called,
         * so check it before iterating.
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
