/*
 * Holds a single String id in the nested DataBean; the outer class holds nothing itself.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

public class WishPriceResultBean {

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
