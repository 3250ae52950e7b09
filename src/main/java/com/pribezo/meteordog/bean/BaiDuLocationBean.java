/*
 * A lazily created, process-wide single instance holding a city name and code plus coordinates.
 * Only getIntance is synchronized, so concurrent first calls still produce one instance. The
 * getters and setters themselves take no lock.
 */
package com.pribezo.meteordog.bean;

/**
 * The last located city and position, one shared instance that LocationService fills and
 * BaiDuLocationCache stores.
 */
public class BaiDuLocationBean {
    private String cityName;
    private String cityCode;
    /**
     * The coordinates stay 0.0 until a setter is called.
     */
    private double latitude;
    private double longitude;

    /**
     * Null until the first getIntance call. After that, every caller shares this same object.
     */
    private static BaiDuLocationBean intance;

    public static synchronized BaiDuLocationBean getIntance() {
        if (intance == null) {
            intance = new BaiDuLocationBean();
        }
        return intance;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
