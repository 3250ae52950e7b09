/*
 * Holds one bank card entry in DataBean, with four String fields. The outer class only encloses
 * DataBean.
 */
package com.pribezo.meteordog.bean;

/**
 * The user's bank cards.
 */
public class BankListBean {

    public static class DataBean {
        private String id;
        /**
         * accountNo is a String, so leading zeros and digit runs longer than a long's range
         * survive intact.
         */
        private String accountNo;
        private String openingBank;
        /**
         * The bankico value is stored exactly as received.
         */
        private String bankico;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public String getBankico() {
            return bankico;
        }

        public void setBankico(String bankico) {
            this.bankico = bankico;
        }
    }
}
