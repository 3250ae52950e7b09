/*
 * Request body for the demand search, turned into JSON from its getters. BuyServiceMainFragment
 * builds a new one for each request from its current page, category, sort and filters. Each
 * FiltersBean in filters pairs a filter id with the item ids chosen under it.
 */
package com.pribezo.meteordog.buyServiceModule.bean;

import java.util.List;

/**
 * Body of search/demands and search/demands_no_dupl (ApiService), sent as JSON.
 */
public class DemandRetrievalCondition {
    /**
     * 1-based page number: the fragment sets it back to 1 whenever a condition changes and adds
     * one for each load-more.
     */
    private int page;
    /**
     * 0 until a category is picked, which is the fragment's starting value.
     */
    private int categoryParentId;
    /**
     * 0 until a sort is picked, which is the fragment's starting value.
     */
    private int orderId;
    private String keyword;
    private List<FiltersBean> filters;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCategoryParentId() {
        return categoryParentId;
    }

    public void setCategoryParentId(int categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<FiltersBean> getFilters() {
        return filters;
    }

    public void setFilters(List<FiltersBean> filters) {
        this.filters = filters;
    }

    /**
     * One entry of filters: a filter id with the list of item ids chosen under it.
     */
    public static class FiltersBean {
        private int id;
        private List<Integer> itemIds;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<Integer> getItemIds() {
            return itemIds;
        }

        public void setItemIds(List<Integer> itemIds) {
            this.itemIds = itemIds;
        }
    }
}
