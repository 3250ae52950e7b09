/*
 * Bundles a type string with three payloads, each optional and null until set: a top data block
 * and a filter list from SellServiceDataBean, and one bottom list item from SellServiceBottomData.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

public class SellServiceMainAdapterBean {

    /**
     * These fields are public as well as exposed through accessors, so a direct field write and a
     * setter change the same value.
     */
    public String type;
    public SellServiceDataBean.DataBean topDataBean;
    public SellServiceBottomData.DataBean.ItemsBean bottomDataBean;
    public SellServiceDataBean.DataBean.FilterListsBean filterLists;

    public SellServiceDataBean.DataBean.FilterListsBean getFilterLists() {
        return filterLists;
    }

    public void setFilterLists(SellServiceDataBean.DataBean.FilterListsBean filterLists) {
        this.filterLists = filterLists;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SellServiceDataBean.DataBean getTopDataBean() {
        return topDataBean;
    }

    public void setTopDataBean(SellServiceDataBean.DataBean topDataBean) {
        this.topDataBean = topDataBean;
    }

    public SellServiceBottomData.DataBean.ItemsBean getBottomDataBean() {
        return bottomDataBean;
    }

    public void setBottomDataBean(SellServiceBottomData.DataBean.ItemsBean bottomDataBean) {
        this.bottomDataBean = bottomDataBean;
    }
}
