// Stand-in for the Baidu location SDK (com.baidu.location), which no package registry here
// serves. Written from the app's callers: one location fix: point, accuracy radius, address, city
// and the places there.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    private final double latitude, longitude;
    private final float radius;
    private final String addrStr, city, cityCode;
    private final List<Poi> poiList;

    BDLocation(double latitude, double longitude, float radius, String addrStr, String city, String cityCode, List<Poi> poiList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.addrStr = addrStr;
        this.city = city;
        this.cityCode = cityCode;
        this.poiList = poiList;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
