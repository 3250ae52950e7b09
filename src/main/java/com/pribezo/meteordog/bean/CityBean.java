/*
 * Carries city data in plain fields. Each DataBean describes one group, labelled by initial and
 * cityType, and its list holds ListBean entries with a name and its pinyin forms. The city fields
 * cityName, nameCn, countryCode, longitude and latitude sit on the same DataBean. Every setter
 * stores its argument unchanged and every getter returns the stored value, so nothing is checked
 * or converted here.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * Cities grouped by initial. The list screen adds header groups of its own (cityType
 * "locationCity" and "hotCity").
 */
public class CityBean {

    public static class DataBean {
        private String initial;
        private String cityType;
        private String cityName;
        private String nameCn;
        private String countryCode;
        /**
         * Unset coordinates read as 0.0, which cannot be told apart from a real position on the
         * equator or the prime meridian.
         */
        private double longitude;
        private double latitude;
        /**
         * Null until setList is called; a group made without it has no entries, so readers must
         * check for null before iterating.
         */
        private List<ListBean> list;

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public String getCityType() {
            return cityType;
        }

        public void setCityType(String cityType) {
            this.cityType = cityType;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public List<ListBean> getList() {
            // Returns the stored list itself, not a copy, so adding to it changes this group.
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String name;
            private String pinyin;
            private String pinyinInitials;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPinyin() {
                return pinyin;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public String getPinyinInitials() {
                return pinyinInitials;
            }

            public void setPinyinInitials(String pinyinInitials) {
                this.pinyinInitials = pinyinInitials;
            }
        }
    }
}
