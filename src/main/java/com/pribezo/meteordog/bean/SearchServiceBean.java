/*
 * Carries one map search request: a centre point as doubles, a keyword, a sort id, a parent
 * category, filters, optional service ids, a location flag and a page number. All members are
 * plain fields set by the caller, and nothing here checks their ranges or combines them. Each
 * FiltersBean pairs one filter id with the ids of the items chosen under it.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * The map search conditions.
 */
public class SearchServiceBean {
    /**
     * Primitive doubles default to 0.0, so an unset point reads as 0,0 rather than as missing.
     */
    private double lat;
    private double lon;
    private String keyword;
    private int orderId;
    private int categoryParentId;
    private List<FiltersBean> filters;
    private List<String> serviceIds;
    private int useLbs;
    /**
     * Defaults to 0 when never set; which number the first page takes is left to the caller.
     */
    private int page;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getCategoryParentId() {
        return categoryParentId;
    }

    public void setCategoryParentId(int categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public List<FiltersBean> getFilters() {
        return filters;
    }

    public void setFilters(List<FiltersBean> filters) {
        this.filters = filters;
    }

    public List<String> getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(List<String> serviceIds) {
        this.serviceIds = serviceIds;
    }

    public int getUseLbs() {
        return useLbs;
    }

    public void setUseLbs(int useLbs) {
        this.useLbs = useLbs;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public static class FiltersBean {
        private int id;
        /**
         * Boxed Integers, so the list can hold null entries; the list itself is null until set.
         */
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
