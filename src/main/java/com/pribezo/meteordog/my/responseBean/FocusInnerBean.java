/*
 * Holds one page of a paged list: paging counters plus a list of ItemsBean entries, each with its
 * own fields and an optional nested PriceTypeMap. There is no logic, so the counters and the list
 * are stored independently and nothing checks that they agree. ItemsBean also carries a selection
 * flag alongside the item fields. Its accessor names mix a lowercase letter after get/set (getsId,
 * getaId) with an uppercase one (getSDescp), so callers must use each name exactly as spelled.
 */
package com.pribezo.meteordog.my.responseBean;

import java.util.List;

public class FocusInnerBean {

    /**
     * Stored as given and never derived from page and total_page, so, for example, page 3 of 3 can
     * still report true if set that way.
     */
    private boolean has_next_page;
    private int limit;
    private int page;
    private int total_count;
    private int total_page;
    /**
     * setItems keeps the caller's list reference rather than a copy, and getItems returns that
     * same reference, so edits through either show in this bean; null until set.
     */
    private List<ItemsBean> items;

    public boolean isHas_next_page() {
        return has_next_page;
    }

    public void setHas_next_page(boolean has_next_page) {
        this.has_next_page = has_next_page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One list entry; static nested, so it can be built without a FocusInnerBean.
     */
    public static class ItemsBean {
        private String aId;

        /**
         * Defaults to false and changes only through setSelected; no other field affects it.
         */
        private boolean isSelected;

        private String sCategoryName;

        /**
         * Reads the sPriceTypeMap field declared further down; null until setsPriceTypeMap is
         * called.
         */
        public PriceTypeMap getsPriceTypeMap() {
            return sPriceTypeMap;
        }

        public void setsPriceTypeMap(PriceTypeMap sPriceTypeMap) {
            this.sPriceTypeMap = sPriceTypeMap;
        }

        public String getsCategoryName() {
            return sCategoryName;
        }

        public void setsCategoryName(String sCategoryName) {
            this.sCategoryName = sCategoryName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getaId() {
            return aId;
        }

        public void setaId(String aId) {
            this.aId = aId;
        }

        private int sCategoryParentId;
        private String sDescp;
        private String sId;
        /**
         * Kept as double, unlike the int lat/lon in SellServiceInnerBean.
         */
        private double sLat;
        private double sLon;
        private int sPrice;
        /**
         * The int sPriceType and the sPriceTypeMap object are set separately; setting one leaves
         * the other unchanged.
         */
        private int sPriceType;
        private String sTitle;
        private int uAge;
        private String uAvatarUrl;
        private int uMeteorScore;
        private String uNickname;
        private int uSex;
        private PriceTypeMap sPriceTypeMap;

        /**
         * Id/name pair with the same shape as SellServiceInnerBean.PriceTypeMapBean but a separate
         * type, so an instance of one cannot be assigned to the other.
         */
        public static class PriceTypeMap {

            private int id;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        public int getSCategoryParentId() {
            return sCategoryParentId;
        }

        public void setSCategoryParentId(int sCategoryParentId) {
            this.sCategoryParentId = sCategoryParentId;
        }

        public String getSDescp() {
            return sDescp;
        }

        public void setSDescp(String sDescp) {
            this.sDescp = sDescp;
        }

        /**
         * Spelled with a lowercase s after get, unlike getSDescp and getSTitle beside it.
         */
        public String getsId() {
            return sId;
        }

        public void setsId(String sId) {
            this.sId = sId;
        }

        public double getSLat() {
            return sLat;
        }

        public void setSLat(double sLat) {
            this.sLat = sLat;
        }

        public double getSLon() {
            return sLon;
        }

        public void setSLon(double sLon) {
            this.sLon = sLon;
        }

        public int getSPrice() {
            return sPrice;
        }

        public void setSPrice(int sPrice) {
            this.sPrice = sPrice;
        }

        public int getSPriceType() {
            return sPriceType;
        }

        public void setSPriceType(int sPriceType) {
            this.sPriceType = sPriceType;
        }

        public String getSTitle() {
            return sTitle;
        }

        public void setSTitle(String sTitle) {
            this.sTitle = sTitle;
        }

        public int getUAge() {
            return uAge;
        }

        public void setUAge(int uAge) {
            this.uAge = uAge;
        }

        public String getUAvatarUrl() {
            return uAvatarUrl;
        }

        public void setUAvatarUrl(String uAvatarUrl) {
            this.uAvatarUrl = uAvatarUrl;
        }

        public int getUMeteorScore() {
            return uMeteorScore;
        }

        public void setUMeteorScore(int uMeteorScore) {
            this.uMeteorScore = uMeteorScore;
        }

        public String getUNickname() {
            return uNickname;
        }

        public void setUNickname(String uNickname) {
            this.uNickname = uNickname;
        }

        public int getUSex() {
            return uSex;
        }

        public void setUSex(int uSex) {
            this.uSex = uSex;
        }

    }
}
