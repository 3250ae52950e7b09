/*
 * Wraps a list of service item beans behind a public field with a plain getter and setter. The
 * setter stores the given list itself and does not copy it.
 */
package com.pribezo.meteordog.eventBus;

import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;

import java.util.List;

/**
 * 推荐服务实体类
 */
public class RecommendServiceModel  {

    public List<SellServiceBottomData.DataBean.ItemsBean>  list;

    public List<SellServiceBottomData.DataBean.ItemsBean> getList() {
        return list;
    }

    public void setList(List<SellServiceBottomData.DataBean.ItemsBean> list) {
        this.list = list;
    }
}
