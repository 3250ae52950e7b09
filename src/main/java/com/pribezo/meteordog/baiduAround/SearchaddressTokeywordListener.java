/*
 * Callback for the keyword search, receiving the reverse-geocode result whose POI list is used.
 */
package com.pribezo.meteordog.baiduAround;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public interface SearchaddressTokeywordListener {
    void search(ReverseGeoCodeResult result);
}
