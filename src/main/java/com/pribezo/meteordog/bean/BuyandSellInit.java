/*
 * Holds the per-category defaults for the release forms. data groups three text hints, three int
 * defaults, three option lists, a company list and a price limiter. The option lists use String
 * ids, while company entries use int ids and a String price. The limiter's bounds are long values
 * under snake_case names that match the JSON keys.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * The defaults of one category for the release forms: hints, service modes, price types,
 * reference prices and price limits (in fen).
 */
public class BuyandSellInit {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * title, descp and restrictions are plain Strings and stay null when absent.
         */
        private String title;
        private String descp;
        private String restrictions;
        /**
         * businessType is a bare int code that reads 0 when the key is missing.
         */
        private int businessType;
        /**
         * price and deposit are in fen, so 1999 means 19.99 yuan. An int holds up to 2147483647
         * fen.
         */
        private int price;
        private int deposit;
        /**
         * The mode and price type lists both hold id and name pairs with String ids.
         */
        private List<ModeTypeBean> modeTypeList;
        private List<PriceTypeBean> priceType;
        /**
         * PeriodTypeBean has no fields, so each entry keeps none of its keys. Only the number of
         * entries survives parsing.
         */
        private List<PeriodTypeBean> periodType;
        /**
         * Company entries mix an int id with a String price.
         */
        private List<CompanyBean> company;
        private BusinessLimiterBean businessLimiter;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescp() {
            return descp;
        }

        public void setDescp(String descp) {
            this.descp = descp;
        }

        public String getRestrictions() {
            return restrictions;
        }

        public void setRestrictions(String restrictions) {
            this.restrictions = restrictions;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getDeposit() {
            return deposit;
        }

        public void setDeposit(int deposit) {
            this.deposit = deposit;
        }

        public List<ModeTypeBean> getModeTypeList() {
            return modeTypeList;
        }

        public void setModeTypeList(List<ModeTypeBean> modeTypeList) {
            this.modeTypeList = modeTypeList;
        }

        public List<PriceTypeBean> getPriceType() {
            return priceType;
        }

        public void setPriceType(List<PriceTypeBean> priceType) {
            this.priceType = priceType;
        }

        public List<PeriodTypeBean> getPeriodType() {
            return periodType;
        }

        public void setPeriodType(List<PeriodTypeBean> periodType) {
            this.periodType = periodType;
        }

        public List<CompanyBean> getCompany() {
            return company;
        }

        public void setCompany(List<CompanyBean> company) {
            this.company = company;
        }

        public BusinessLimiterBean getBusinessLimiter() {
            return businessLimiter;
        }

        public void setBusinessLimiter(BusinessLimiterBean businessLimiter) {
            this.businessLimiter = businessLimiter;
        }

        /**
         * Same shape as PriceTypeBean, but a separate type, so the two lists cannot be mixed up.
         */
        public static class ModeTypeBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class PriceTypeBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class PeriodTypeBean {
        }

        public static class CompanyBean {
            private int id;
            private String name;
            /**
             * A String, unlike the int price and deposit, so it must be parsed before any
             * comparison with the limiter's long bounds.
             */
            private String price;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * The getters keep the underscores, so bean properties such as upper_limited_price match
         * the JSON keys exactly.
         */
        public static class BusinessLimiterBean {
            /**
             * The bounds are long fen amounts. For example, 12.50 yuan is 1250 in these units.
             */
            private long upper_limited_price;
            private long lower_limited_price;
            /** 1 allows a price of 0 */
            private int open_zero_payment;

            public long getUpper_limited_price() {
                return upper_limited_price;
            }

            public void setUpper_limited_price(long upper_limited_price) {
                this.upper_limited_price = upper_limited_price;
            }

            public long getLower_limited_price() {
                return lower_limited_price;
            }

            public void setLower_limited_price(long lower_limited_price) {
                this.lower_limited_price = lower_limited_price;
            }

            public int getOpen_zero_payment() {
                return open_zero_payment;
            }

            public void setOpen_zero_payment(int open_zero_payment) {
                this.open_zero_payment = open_zero_payment;
            }
        }
    }
}
