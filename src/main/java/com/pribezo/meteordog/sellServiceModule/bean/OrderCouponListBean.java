package com.pribezo.meteordog.sellServiceModule.bean;

/**
 * The coupon list of an order. Callers only name the item type (SelectOrderCouponBean keeps the
 * coupons chosen from it).
 */
public class OrderCouponListBean {

    public static class DataBean {

        public static class ItemsBean {
        }
    }
}
