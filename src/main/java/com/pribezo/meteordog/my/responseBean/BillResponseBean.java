/*
 * Holds one reply about account activity over a period. It has a status code and message at the
 * top, and a DataBean with the period's income and expenditure totals plus a list of
 * AccountLogsBean entries, one per logged movement. Callers reach an entry through
 * getData().getAccountLogs(), so each hop can be null when that part was not set. Every getter and
 * setter is a plain pass-through with no checks, so an unset number reads 0 and an unset text,
 * object or list reads null.
 */
package com.pribezo.meteordog.my.responseBean;

import java.util.List;

/**
 * The account log of a period.
 */
public class BillResponseBean {
    /**
     * Nothing in this class gives the code values a meaning. An unset code reads 0.
     */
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

    /**
     * income and expenditure are totals in fen, as text.
     */
    public static class DataBean {
        /**
         * Kept as text, so a caller must parse it before doing arithmetic: "12345" fen is 123.45
         * yuan. A null or empty value makes Integer.parseInt throw NumberFormatException.
         */
        private String income;
        private String expenditure;
        private List<AccountLogsBean> accountLogs;

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getExpenditure() {
            return expenditure;
        }

        public void setExpenditure(String expenditure) {
            this.expenditure = expenditure;
        }

        public List<AccountLogsBean> getAccountLogs() {
            return accountLogs;
        }

        public void setAccountLogs(List<AccountLogsBean> accountLogs) {
            this.accountLogs = accountLogs;
        }

        public static class AccountLogsBean {
            /**
             * order_no, avatar_url and charge_status keep underscores, unlike the camel-case names
             * in the other beans, and their accessors carry the same underscores.
             */
            private String order_no;
            private String avatar_url;
            private String title;
            private String nickname;
            /**
             * An int, so it needs no parsing, unlike the totals above. This class states no unit
             * for it.
             */
            private int amount;
            /**
             * The status codes are not defined here, and an unset status reads 0.
             */
            private int charge_status;

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getCharge_status() {
                return charge_status;
            }

            public void setCharge_status(int charge_status) {
                this.charge_status = charge_status;
            }
        }
    }
}
