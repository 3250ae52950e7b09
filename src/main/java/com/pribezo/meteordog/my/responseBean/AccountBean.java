/*
 * Carries one server reply as plain data: a success flag, a numeric code, a message and an
 * optional DataBean of account fields. There is no logic beyond getters and setters, so every
 * value reads back exactly as it was set, and unset fields keep Java defaults (false, 0 or null).
 * The outer bean reaches the account fields only through its data reference.
 */
package com.pribezo.meteordog.my.responseBean;

public class AccountBean {

    private boolean success;
    private int code;
    private String msg;
    /**
     * Null until setData is called, so callers must check getData() before reading any account
     * field.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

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

    /**
     * Static nested, so it can be created and filled without an enclosing AccountBean instance.
     */
    public static class DataBean {

        private String id;
        private String accountNo;
        private int cashAmount;
        /**
         * Kept as text while cashAmount and freezeCashAmount are int; this class does no parsing
         * or conversion between the two forms.
         */
        private String uncashAmount;
        private int bondAmount;
        private int freezeCashAmount;
        private String freezeUncashAmount;
        /**
         * Backs two accessor pairs, isBank/setBank and isIsBank/setIsBank; both read and write
         * this one field, so a change through either pair shows in the other.
         */
        private boolean isBank;
        private String password;
        private int amount;
        private String bankico;
        private int bondStatus;
        private String bankcode;
        private String openingBank;//开户支行

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBankico() {
            return bankico;
        }

        public void setBankico(String bankico) {
            this.bankico = bankico;
        }

        public boolean isBank() {
            return isBank;
        }

        public void setBank(boolean bank) {
            isBank = bank;
        }

        public String getFreezeUncashAmount() {
            return freezeUncashAmount;
        }

        public void setFreezeUncashAmount(String freezeUncashAmount) {
            this.freezeUncashAmount = freezeUncashAmount;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getBondAmount() {
            return bondAmount;
        }

        public void setBondAmount(int bondAmount) {
            this.bondAmount = bondAmount;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * Returns the same field as isBank(); only the method name differs.
         */
        public boolean isIsBank() {
            return isBank;
        }

        public void setIsBank(boolean isBank) {
            this.isBank = isBank;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public int getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(int cashAmount) {
            this.cashAmount = cashAmount;
        }

        public int getBondStatus() {
            return bondStatus;
        }

        public void setBondStatus(int bondStatus) {
            this.bondStatus = bondStatus;
        }

        public String getUncashAmount() {
            return uncashAmount;
        }

        public void setUncashAmount(String uncashAmount) {
            this.uncashAmount = uncashAmount;
        }

        public int getFreezeCashAmount() {
            return freezeCashAmount;
        }

        public void setFreezeCashAmount(int freezeCashAmount) {
            this.freezeCashAmount = freezeCashAmount;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public String getBankcode() {
            return bankcode;
        }

        public void setBankcode(String bankcode) {
            this.bankcode = bankcode;
        }
    }
}
