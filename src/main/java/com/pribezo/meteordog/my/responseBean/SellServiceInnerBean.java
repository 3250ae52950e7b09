/*
 * Holds one listing record as plain data: identifiers, category and price fields, location, status
 * and timing values, plus three nested beans for the price type, the parent category and aggregate
 * statistics. There is no logic: each field reads back as set, and related fields are never kept
 * in step with each other. The nested beans are static classes, built on their own and attached
 * through their setters, and stay null until then. Ints default to 0, so an unset numeric field
 * cannot be told apart from a real zero.
 */
package com.pribezo.meteordog.my.responseBean;

public class SellServiceInnerBean {

    private String id;
    private String userId;
    private int parentId;
    private int categoryParentId;
    /**
     * A single String despite the plural name; no splitting or validation happens here.
     */
    private String categoryIds;
    private String title;
    private String restrictions;
    private String desc;
    private int deposit;
    private int priceType;
    private int price;
    private int positionType;
    private String modeType;
    /**
     * The text expireDateTime and the int expireTime are stored separately; neither is computed
     * from the other.
     */
    private String expireDateTime;
    private String periodTypes;
    private int expireTime;
    private int isRecommend;
    private String refuseReason;
    private String address;
    /**
     * Int fields, whereas FocusInnerBean.ItemsBean keeps sLat/sLon as double; copying from there
     * needs an explicit cast, which drops the fraction (31.9 becomes 31).
     */
    private int lat;
    private int lon;
    /**
     * Held apart from lat/lon; nothing here relates the two positions.
     */
    private int userLat;
    private int userLon;
    /**
     * Set only through setNull; it says nothing about whether other fields hold null.
     */
    private boolean isNull;
    private int businessStatus;
    /**
     * Long, so values beyond the int range fit; units are not fixed by this class.
     */
    private long createTime;
    private long auditTime;
    /**
     * Both nested objects are null until their setters run, so reading priceTypeMap.getName() or
     * categoryParent.getName() needs a null check first.
     */
    private PriceTypeMapBean priceTypeMap;
    private CategoryParentBean categoryParent;
    /**
     * Int, so a fractional average cannot be stored here.
     */
    private int avgRatingScore;

    public boolean isNull() {
        return isNull;
    }

    public void setNull(boolean aNull) {
        isNull = aNull;
    }

    /**
     * Declared after the first methods but an ordinary instance field; null until setAggStatsInfo.
     */
    private AggStatsInfoBean aggStatsInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AggStatsInfoBean getAggStatsInfo() {
        return aggStatsInfo;
    }

    public void setAggStatsInfo(AggStatsInfoBean aggStatsInfo) {
        this.aggStatsInfo = aggStatsInfo;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public int getAvgRatingScore() {
        return avgRatingScore;
    }

    public void setAvgRatingScore(int avgRatingScore) {
        this.avgRatingScore = avgRatingScore;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public CategoryParentBean getCategoryParent() {
        return categoryParent;
    }

    public void setCategoryParent(CategoryParentBean categoryParent) {
        this.categoryParent = categoryParent;
    }

    public int getCategoryParentId() {
        return categoryParentId;
    }

    public void setCategoryParentId(int categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExpireDateTime() {
        return expireDateTime;
    }

    public void setExpireDateTime(String expireDateTime) {
        this.expireDateTime = expireDateTime;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getLat() {
        return lat;
    }

    public void setLat(int lat) {
        this.lat = lat;
    }

    public int getLon() {
        return lon;
    }

    public void setLon(int lon) {
        this.lon = lon;
    }

    public String getModeType() {
        return modeType;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getPeriodTypes() {
        return periodTypes;
    }

    public void setPeriodTypes(String periodTypes) {
        this.periodTypes = periodTypes;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public PriceTypeMapBean getPriceTypeMap() {
        return priceTypeMap;
    }

    public void setPriceTypeMap(PriceTypeMapBean priceTypeMap) {
        this.priceTypeMap = priceTypeMap;
    }

    public String getRestrictions() {
        return restrictions;
    }

    public void setRestrictions(String restrictions) {
        this.restrictions = restrictions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserLon() {
        return userLon;
    }

    public void setUserLon(int userLon) {
        this.userLon = userLon;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public int getUserLat() {
        return userLat;
    }

    public void setUserLat(int userLat) {
        this.userLat = userLat;
    }

    /**
     * Id/name pair for the price type; the outer int priceType is stored independently of it.
     */
    public static class PriceTypeMapBean {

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

    /**
     * The id here is a String while the outer categoryParentId is an int, so comparing the two
     * needs an explicit conversion.
     */
    public static class CategoryParentBean {

        private String id;
        private String name;
        private int parentId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }
    }

    /**
     * Groups counters and scores; all are int except staticSmartScore, and no total or combined
     * score is computed from them.
     */
    public static class AggStatsInfoBean {

        private int amount;
        private int billCount;
        private int bondAmount;
        private int categoryWeightScore;
        private int hotScore;
        private int infoCompleteScore;
        private int meteorScore;
        /**
         * Double, so unlike the other scores it keeps fractional values.
         */
        private double staticSmartScore;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getBillCount() {
            return billCount;
        }

        public void setBillCount(int billCount) {
            this.billCount = billCount;
        }

        public int getBondAmount() {
            return bondAmount;
        }

        public void setBondAmount(int bondAmount) {
            this.bondAmount = bondAmount;
        }

        public int getCategoryWeightScore() {
            return categoryWeightScore;
        }

        public void setCategoryWeightScore(int categoryWeightScore) {
            this.categoryWeightScore = categoryWeightScore;
        }

        public int getHotScore() {
            return hotScore;
        }

        public void setHotScore(int hotScore) {
            this.hotScore = hotScore;
        }

        public int getInfoCompleteScore() {
            return infoCompleteScore;
        }

        public void setInfoCompleteScore(int infoCompleteScore) {
            this.infoCompleteScore = infoCompleteScore;
        }

        public int getMeteorScore() {
            return meteorScore;
        }

        public void setMeteorScore(int meteorScore) {
            this.meteorScore = meteorScore;
        }

        public double getStaticSmartScore() {
            return staticSmartScore;
        }

        public void setStaticSmartScore(double staticSmartScore) {
            this.staticSmartScore = staticSmartScore;
        }
    }
}
