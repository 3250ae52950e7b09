/*
 * Holds the reply's data object, whose three int counters the getters and setters pass through
 * unchanged.
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * Reply of the follow statistics (statistics): the signed-in user's fans, follows and visitors,
 * which the my page (fragment.MyFragment) shows.
 */
public class UserFocusNoBean {
    /**
     * Null until setData is called; check it before reading the counts.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each counter is 0 until set, so an unset count reads as 0 and cannot be told from a real
         * zero.
         */
        private int fansCount;
        private int attentionCount;
        private int visitorsCount;

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public int getVisitorsCount() {
            return visitorsCount;
        }

        public void setVisitorsCount(int visitorsCount) {
            this.visitorsCount = visitorsCount;
        }
    }
}
