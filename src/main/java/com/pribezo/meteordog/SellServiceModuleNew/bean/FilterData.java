/*
 * Groups the three lists behind the filter bar: categories, filter groups and sort orders. Each
 * list is stored and returned as the same reference, and stays null until it is set.
 */
package com.pribezo.meteordog.SellServiceModuleNew.bean;

import java.util.List;

public class FilterData {
    private List<CategoryBean> category;
    private List<FiltersBean> filters;
    private List<OrdersBean> orders;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<FiltersBean> getFilters() {
        return filters;
    }

    public void setFilters(List<FiltersBean> filters) {
        this.filters = filters;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }
}
