/*
 * Collects one search request: paging, a parent category, an order id, a keyword, a position and a
 * list of filter groups. Setters keep values as given, so unset ints and coordinates read 0 and
 * unset strings and lists read null.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

import java.util.List;

/**
 * Body of the service searches in ApiService (search/services, search/services_no_dupl,
 * search/after_recommend_service), sent as JSON.
 */
public class RetrievalCondition {
    /**
     * page and limit together pick the slice of results; the bean sets no starting page or default
     * size, so both stay 0 unless set.
     */
    private int page;
    private int limit;
    private int categoryParentId;
    private int orderId;
    private String keyword;
    /**
     * lat and lon default to 0.0, which is a real point, so an unset position cannot be told from
     * one there.
     */
    private double lat;
    private double lon;
    private List<FiltersBean> filters;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public List<FiltersBean> getFilters() {
        return filters;
    }

    public void setFilters(List<FiltersBean> filters) {
        this.filters = filters;
    }

    /**
     * One filter: id names the filter and itemIds the chosen entries; for example, id 3 with
     * itemIds [5, 7] picks entries 5 and 7 of filter 3.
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
