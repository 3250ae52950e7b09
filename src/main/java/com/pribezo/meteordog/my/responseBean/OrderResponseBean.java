/*
 * Holds one page of orders: getData().getItems() gives the OrderBean list. There are no count or
 * paging fields, so the caller must track which page it asked for, and a null data or items means
 * the reply carried no list.
 */
package com.pribezo.meteordog.my.responseBean;

import com.pribezo.meteordog.my.bean.OrderBean;

import java.util.List;

/**
 * One page of the order list.
 */
public class OrderResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<OrderBean> items;

        public List<OrderBean> getItems() {
            return items;
        }

        public void setItems(List<OrderBean> items) {
            this.items = items;
        }
    }
}
