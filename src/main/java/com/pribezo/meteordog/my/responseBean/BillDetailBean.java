/*
 * Holds the reply for one bill: a numeric code and a data part with two sections. The account
 * section describes the money movement, with parties, direction, kind codes and time. The order
 * section describes the order behind it, with quantity, price, update time and a price type. Both
 * sections and the price type are plain holders with no logic.
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * Detail of one bill. Amounts are in fen.
 */
public class BillDetailBean {
    /**
     * An int here, while RegisteSucessBean keeps its code as text, so checks against the two
     * differ by type.
     */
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

    public static class DataBean {
        /**
         * The two sections are separate objects, so either can be null until set.
         */
        private AccountBean account;
        private OrderBean order;

        public AccountBean getAccount() {
            return account;
        }

        public void setAccount(AccountBean account) {
            this.account = account;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public static class AccountBean {
            /**
             * Text, so leading zeros and letters in the number are kept.
             */
            private String order_no;
            /**
             * An int, so the largest value is 2,147,483,647 in its unit, and larger amounts would
             * overflow.
             */
            private int amount;
            private String nickname;
            private String from_nickname;
            private int is_incoming;
            private int payment_type;
            /**
             * payment_type and trade_type are bare int codes with no meaning given here, and
             * unknown codes pass through unchanged.
             */
            private int trade_type;
            /**
             * This time and the order's updateTime are separate long fields and can differ.
             */
            private long create_time;

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getFrom_nickname() {
                return from_nickname;
            }

            public void setFrom_nickname(String from_nickname) {
                this.from_nickname = from_nickname;
            }

            public int getIs_incoming() {
                return is_incoming;
            }

            public void setIs_incoming(int is_incoming) {
                this.is_incoming = is_incoming;
            }

            public int getPayment_type() {
                return payment_type;
            }

            public void setPayment_type(int payment_type) {
                this.payment_type = payment_type;
            }

            public int getTrade_type() {
                return trade_type;
            }

            public void setTrade_type(int trade_type) {
                this.trade_type = trade_type;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * quantity 0 means the bill has no order.
         */
        public static class OrderBean {
            private int quantity;
            private int rawPrice;
            private long updateTime;
            private PriceTypeMapBean priceTypeMap;

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getRawPrice() {
                return rawPrice;
            }

            public void setRawPrice(int rawPrice) {
                this.rawPrice = rawPrice;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public PriceTypeMapBean getPriceTypeMap() {
                return priceTypeMap;
            }

            public void setPriceTypeMap(PriceTypeMapBean priceTypeMap) {
                this.priceTypeMap = priceTypeMap;
            }

            /**
             * Unlike the same-named type in MyevaluteData, which keeps only a name, this one also
             * keeps an id; the two are different classes.
             */
            public static class PriceTypeMapBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
