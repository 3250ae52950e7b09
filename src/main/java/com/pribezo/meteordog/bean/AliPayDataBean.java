package com.pribezo.meteordog.bean;

/**
 * An Alipay charge from the server. data is handed on, as JSON, to the payment SDK.
 */
public class AliPayDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The charge: its id, the order it pays, the channel, the amount in fen and the channel's credential.
     */
    public static class DataBean {
        private String id;
        private String orderNo;
        private String channel;
        private int amount;
        private com.alibaba.fastjson.JSONObject credential;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public com.alibaba.fastjson.JSONObject getCredential() {
            return credential;
        }

        public void setCredential(com.alibaba.fastjson.JSONObject credential) {
            this.credential = credential;
        }
    }
}
