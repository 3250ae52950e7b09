/*
 * Holds one entry of a mixed list: a type string plus three payload slots for top data, a filter
 * list, and a bottom demand item. Nothing in the class ties the type to which payload is filled,
 * so callers must keep them consistent. The fields are public and also have plain getters and
 * setters.
 */
package com.pribezo.meteordog.buyServiceModule.bean;

import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;

public class BuyServiceMainAdapterBean {
    /**
     * Callers decide the meaning of the type and which payload it implies.
     */
    public String type;

    public SellServiceDataBean.DataBean topDataBean;

    public SellServiceDataBean.DataBean.FilterListsBean filterLists;

    public DemandBottomData.DataBean.ItemsBean bottomData;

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

    public SellServiceDataBean.DataBean.FilterListsBean getFilterLists() {
        return filterLists;
    }

    public void setFilterLists(SellServiceDataBean.DataBean.FilterListsBean filterLists) {
        this.filterLists = filterLists;
    }

    public DemandBottomData.DataBean.ItemsBean getBottomData() {
        return bottomData;
    }

    public void setBottomData(DemandBottomData.DataBean.ItemsBean bottomData) {
        this.bottomData = bottomData;
    }
}
