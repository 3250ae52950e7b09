/*
 * Carries a type string together with a list of coupon items, the nested ItemsBean type of
 * OrderCouponListBean, and a UnUseCouponStatus that holds one selected flag.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

import java.util.List;

public class SelectOrderCouponBean {
    private String type;
    private List<OrderCouponListBean.DataBean.ItemsBean> useCouponList;
    private UnUseCouponStatus unUseCouponStatus;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<OrderCouponListBean.DataBean.ItemsBean> getUseCouponList() {
        return useCouponList;
    }

    /**
     * Stores the caller's list by reference, so the getter returns that same list, and edits made
     * by either holder are shared.
     */
    public void setUseCouponList(List<OrderCouponListBean.DataBean.ItemsBean> useCouponList) {
        this.useCouponList = useCouponList;
    }

    public UnUseCouponStatus getUnUseCouponStatus() {
        return unUseCouponStatus;
    }

    public void setUnUseCouponStatus(UnUseCouponStatus unUseCouponStatus) {
        this.unUseCouponStatus = unUseCouponStatus;
    }
}
