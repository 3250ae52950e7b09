/*
 * Gathers what a publish or revise request sends. BusinessBean holds the service's text, category,
 * location, pricing and rules, and beside it are lists of images, videos and bookable periods.
 * Every member is a plain field behind a getter and setter, so the caller fills each part and
 * attaches it to the outer object before sending. Price, deposit and coordinates are kept as
 * Strings, so formatting them is the caller's job. Lists left unset stay null rather than empty.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * The body that publishes or revises a service. Prices are in fen.
 */
public class ReleaseSellServiceBean {
    /**
     * Null until setBusiness is called; the outer object never creates it on its own.
     */
    private BusinessBean business;
    private List<ImageListBean> imageList;
    private List<VideoListBean> videoList;
    /**
     * Uses this file's own SelectDate rather than a shared period type, so each entry is just a
     * pair of epoch-millisecond bounds.
     */
    private List<SelectDate> periodList;

    public BusinessBean getBusiness() {
        return business;
    }

    public void setBusiness(BusinessBean business) {
        this.business = business;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    public List<SelectDate> getPeriodList() {
        return periodList;
    }

    public void setPeriodList(List<SelectDate> periodList) {
        this.periodList = periodList;
    }

    public static class BusinessBean {
        private int source;
        private String title;
        private String desc;
        /**
         * Held as one String, so any list of ids has to be joined into it by the caller; no
         * separator is applied here.
         */
        private String categoryIds;
        private int categoryParentId;
        /** 1 located, 2 any place */
        private int positionType;
        private String periodTypes;
        private String restrictions;
        private String modeType;
        /**
         * lon and lat are Strings here, unlike the doubles in SearchServiceBean, so the caller
         * turns coordinates into text before setting them.
         */
        private String lon;
        private String lat;
        private String area;
        /**
         * Price and deposit are Strings of fen, so 12.50 in yuan is set as "1250"; no conversion
         * or parsing happens in this class.
         */
        private String price;
        private int priceType;
        private String deposit;
        private String unitName;

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCategoryIds() {
            return categoryIds;
        }

        public void setCategoryIds(String categoryIds) {
            this.categoryIds = categoryIds;
        }

        public int getCategoryParentId() {
            return categoryParentId;
        }

        public void setCategoryParentId(int categoryParentId) {
            this.categoryParentId = categoryParentId;
        }

        public int getPositionType() {
            return positionType;
        }

        public void setPositionType(int positionType) {
            this.positionType = positionType;
        }

        public String getPeriodTypes() {
            return periodTypes;
        }

        public void setPeriodTypes(String periodTypes) {
            this.periodTypes = periodTypes;
        }

        public String getRestrictions() {
            return restrictions;
        }

        public void setRestrictions(String restrictions) {
            this.restrictions = restrictions;
        }

        public String getModeType() {
            return modeType;
        }

        public void setModeType(String modeType) {
            this.modeType = modeType;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }

    /**
     * Carries a mediaType next to its URL, while VideoListBean carries only a URL, so for videos
     * the list an entry sits in is what marks its kind.
     */
    public static class ImageListBean {
        private String mediaUrl;
        private int mediaType;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }
    }

    public static class VideoListBean {
        private String mediaUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }
    }

    /**
     * A bookable period in epoch milliseconds.
     */
    public static class SelectDate {
        /**
         * No check ties endTime to startTime, so a period is kept exactly as given; one hour is
         * endTime - startTime = 3,600,000.
         */
        private long startTime;
        private long endTime;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
