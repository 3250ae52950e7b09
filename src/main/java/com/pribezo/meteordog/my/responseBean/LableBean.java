/*
 * Holds the tag catalogue as a bare list of DataBean entries with no status code, so getData() is
 * the whole content and returns null when nothing was set.
 */
package com.pribezo.meteordog.my.responseBean;

import java.util.List;

/**
 * The tag catalogue.
 */
public class LableBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * select and tagPosition are screen state: chosen, and the index of the matching user tag.
     */
    public static class DataBean {
        /**
         * The id is text here, unlike the int id in IntersetBean, so comparing ids across the two
         * needs a conversion.
         */
        private String id;
        private String name;
        private boolean select;
        /**
         * Starts at 0, which is also a valid index, so on its own it cannot tell an entry matched
         * at index 0 from one never given a position.
         */
        private int tagPosition;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getTagPosition() {
            return tagPosition;
        }

        public void setTagPosition(int tagPosition) {
            this.tagPosition = tagPosition;
        }
    }
}
