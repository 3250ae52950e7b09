/*
 * Holds a tag reply: an int code and a list of tags, each with a long id, its name and an optional
 * position.
 */
package com.pribezo.meteordog.my.responseBean;

import java.util.List;

/**
 * The user's tags.
 */
public class UserLable {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A long, so it holds ids beyond the int range.
         */
        private long id;
        private String lableName;
        private Integer position; // catalogue index when picked there, else null

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getLableName() {
            return lableName;
        }

        public void setLableName(String lableName) {
            this.lableName = lableName;
        }

        /**
         * May return null, and unboxing it into an int throws NullPointerException, so check it
         * first.
         */
        public Integer getPosition() {
            return position;
        }

        public void setPosition(Integer position) {
            this.position = position;
        }
    }
}
