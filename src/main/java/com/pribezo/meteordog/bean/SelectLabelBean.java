/*
 * Wraps one category's labels as data.result, a list of id and name pairs. Every nested type
 * implements Serializable as well. A field added at any level must also be serializable, or
 * serializing the object throws.
 */
package com.pribezo.meteordog.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The labels of one category. The chosen ResultBeans go through an Intent.
 */
public class SelectLabelBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean implements Serializable {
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
