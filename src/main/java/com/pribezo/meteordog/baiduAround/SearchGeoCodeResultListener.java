/*
 * Callback for the reverse lookup of a point, receiving its city name and coordinates.
 */
package com.pribezo.meteordog.baiduAround;

import com.baidu.mapapi.model.LatLng;

public interface SearchGeoCodeResultListener {
    void getGeoCodeResult(String cityname, LatLng point);
}
