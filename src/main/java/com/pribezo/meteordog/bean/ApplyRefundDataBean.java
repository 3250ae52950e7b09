/*
 * Holds what the refund form needs inside DataBean: a list of reason entries and one user entry.
 * The outer class only encloses DataBean.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * What the refund form needs: the refund reasons and the buyer's phone.
 */
public class ApplyRefundDataBean {

    public static class DataBean {
        /**
         * Each reason carries only a name, with no id field.
         */
        private List<DrawbackBean> drawback;
        /**
         * Null when the reply has no user object.
         */
        private UserBean user;

        public List<DrawbackBean> getDrawback() {
            return drawback;
        }

        public void setDrawback(List<DrawbackBean> drawback) {
            this.drawback = drawback;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class DrawbackBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class UserBean {
            /**
             * phone is a String, which keeps any leading zeros or symbols exactly as sent.
             */
            private String phone;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
