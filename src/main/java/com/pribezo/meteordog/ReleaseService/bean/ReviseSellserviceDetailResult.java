/*
 * Holds one published service as read back for its edit screen, nested as data, then service, then
 * small id-and-name records and lists for category, price type, sub-categories, media, mod types
 * and periods. The classes only store and return values: no setter checks or copies what it is
 * given, so a list passed to a setter is the same list that is later returned, and a change made
 * through either reference shows in both. Unset fields keep Java defaults: null for strings,
 * nested beans and lists, 0 for the ints and 0.0 for the coordinates.
 */
package com.pribezo.meteordog.ReleaseService.bean;

import java.util.List;

/**
 * A published service as read back for editing. Prices are in fen.
 */
public class ReviseSellserviceDetailResult {
    /**
     * Null until setData is called; every service field is reached through getData().getService(),
     * so a reply missing either level needs both checked before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Only one service per result; the same instance is returned on each call, so edits made
         * through it change this result.
         */
        private ServiceBean service;

        public ServiceBean getService() {
            return service;
        }

        public void setService(ServiceBean service) {
            this.service = service;
        }

        /**
         * Flat text, money, position and area fields sit next to nested id-and-name types and four
         * lists; nothing ties the fields together, so for instance lat and lon are not checked
         * against area.
         */
        public static class ServiceBean {
            private String title;
            private String desc;
            private String restrictions;
            /**
             * Whole fen in an int, so 1250 means 12.50 yuan and showing it means dividing by 100;
             * an int holds up to 2147483647 fen.
             */
            private int price;
            private int deposit;
            private int positionType;
            /**
             * 0.0 is also the default, so a lat and lon of 0.0 cannot by themselves tell an unset
             * position from a point at zero.
             */
            private double lat;
            private double lon;
            private String area;
            private CategoryParentBean categoryParent;
            private PriceTypeBean priceType;
            /**
             * Several sub-categories may sit under the one categoryParent, each with its own id
             * and name.
             */
            private List<CategorySubNamesBean> categorySubNames;
            /**
             * Pictures and videos share one list, so a reader branches on each entry's type before
             * using its url.
             */
            private List<MediasBean> medias;
            private List<ModTypesBean> modTypes;
            /**
             * Kept in the given order; nothing here sorts the periods or checks them for overlap.
             */
            private List<PeriodListBean> periodList;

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

            public String getRestrictions() {
                return restrictions;
            }

            public void setRestrictions(String restrictions) {
                this.restrictions = restrictions;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getDeposit() {
                return deposit;
            }

            public void setDeposit(int deposit) {
                this.deposit = deposit;
            }

            public int getPositionType() {
                return positionType;
            }

            public void setPositionType(int positionType) {
                this.positionType = positionType;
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

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public CategoryParentBean getCategoryParent() {
                return categoryParent;
            }

            public void setCategoryParent(CategoryParentBean categoryParent) {
                this.categoryParent = categoryParent;
            }

            public PriceTypeBean getPriceType() {
                return priceType;
            }

            public void setPriceType(PriceTypeBean priceType) {
                this.priceType = priceType;
            }

            /**
             * Returns the stored list itself, or null when none was set, so iterating it needs a
             * null check.
             */
            public List<CategorySubNamesBean> getCategorySubNames() {
                return categorySubNames;
            }

            public void setCategorySubNames(List<CategorySubNamesBean> categorySubNames) {
                this.categorySubNames = categorySubNames;
            }

            public List<MediasBean> getMedias() {
                return medias;
            }

            public void setMedias(List<MediasBean> medias) {
                this.medias = medias;
            }

            public List<ModTypesBean> getModTypes() {
                return modTypes;
            }

            public void setModTypes(List<ModTypesBean> modTypes) {
                this.modTypes = modTypes;
            }

            public List<PeriodListBean> getPeriodList() {
                return periodList;
            }

            public void setPeriodList(List<PeriodListBean> periodList) {
                this.periodList = periodList;
            }

            /**
             * Same id-and-name shape as PriceTypeBean, CategorySubNamesBean and ModTypesBean, yet
             * a distinct type, so one cannot be stored in a field declared for another.
             */
            public static class CategoryParentBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class PriceTypeBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class CategorySubNamesBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * type 2 is a video id, any other type a picture key.
             */
            public static class MediasBean {
                /**
                 * Test for the single value 2 to find a video; every other value, including 0 when
                 * unset, counts as a picture.
                 */
                private int type;
                private String url;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            public static class ModTypesBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class PeriodTypesBean {
            }

            /**
             * A bookable period in epoch milliseconds.
             */
            public static class PeriodListBean {
                /**
                 * With epoch milliseconds, a period from 1000 to 3601000 lasts 3600000 ms, which
                 * is one hour; long is needed because current epoch values pass the int limit.
                 */
                private long startTime;
                /**
                 * Nothing here checks that endTime is after startTime, so a duration computed as
                 * end minus start can come out zero or negative.
                 */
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
    }
}
