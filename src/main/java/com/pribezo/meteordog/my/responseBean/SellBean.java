/*
 * Holds one page of a listing: the total item count, the page count, and that page's items as
 * SellServiceInnerBean entries.
 */
package com.pribezo.meteordog.my.responseBean;

import java.util.List;

/**
 * One page of services or demands.
 */
public class SellBean {
    private int totalCount;
    private int totalPage;
    /**
     * Holds only the current page's items. It is null until setItems is called, so read its size
     * only after a check.
     */
    private List<SellServiceInnerBean> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<SellServiceInnerBean> getItems() {
        return items;
    }

    public void setItems(List<SellServiceInnerBean> items) {
        this.items = items;
    }
}
