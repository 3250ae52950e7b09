/*
 * Carries the reply for the user's bound bank card: a status code, and a DataBean wrapping one
 * CardBean with account number, holder and bank name. A caller goes through getData().getCard()
 * and must handle a null card, the no-card case, before reading the three fields.
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * The user's bound bank card.
 */
public class BindCardResponseBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * card is null while no card is bound.
     */
    public static class DataBean {
        private CardBean card;

        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        /**
         * All three fields are raw text. Nothing here masks, formats or checks the account number.
         */
        public static class CardBean {
            private String accountNo;
            private String accountHolder;
            private String openingBank;

            public String getAccountNo() {
                return accountNo;
            }

            public void setAccountNo(String accountNo) {
                this.accountNo = accountNo;
            }

            public String getAccountHolder() {
                return accountHolder;
            }

            public void setAccountHolder(String accountHolder) {
                this.accountHolder = accountHolder;
            }

            public String getOpeningBank() {
                return openingBank;
            }

            public void setOpeningBank(String openingBank) {
                this.openingBank = openingBank;
            }
        }
    }
}
