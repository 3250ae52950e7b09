/*
 * Holds the parsed category reply. data carries two lists of id and name pairs. The two element
 * types have the same fields but are separate classes, and CategoryTypeBean keeps one field of
 * each type.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * All top categories, the recommended ones first.
 */
public class AllCategoryData {
    /**
     * Null when the reply carries no data object.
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
         * A list missing from the reply stays null, not empty, so callers check before iterating.
         */
        private List<RecommendListBean> recommendList;
        private List<OtherListBean> otherList;

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        public List<OtherListBean> getOtherList() {
            return otherList;
        }

        public void setOtherList(List<OtherListBean> otherList) {
            this.otherList = otherList;
        }

        public static class RecommendListBean {
            /**
             * id is an int, unlike the String ids used in several other beans.
             */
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

        public static class OtherListBean {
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
