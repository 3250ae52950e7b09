/*
 * Holds the reply of a paged lookup: a success flag, then data wrapping list, which holds the
 * total page count and that page's rows. Reaching the rows takes getData().getList().getItems(),
 * and each step can be null.
 */
package com.pribezo.meteordog.my.bean;

import java.util.List;

/**
 * One page of the people the user has recommended.
 */
public class RecommenderBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Only the total is given, with no current page number, so the caller must track which
             * page it asked for.
             */
            private int totalPage;
            private List<RecommenderItemsBean> items;

            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public List<RecommenderItemsBean> getItems() {
                return items;
            }

            public void setItems(List<RecommenderItemsBean> items) {
                this.items = items;
            }
        }
    }
}
