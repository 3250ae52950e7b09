/*
 * Wraps one DataBean whose recommend string lists the preset amounts. No method here parses it, so
 * a reader must split it on commas itself, and data may be null.
 */
package com.pribezo.meteordog.bean;

/**
 * The preset tip amounts.
 */
public class ExceptionPriceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /** comma separated amounts in yuan */
        private String recommend;

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }
    }
}
