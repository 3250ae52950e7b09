/*
 * Callback that receives the POI list found around a reverse-geocoded point.
 */
package com.pribezo.meteordog.baiduAround;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public interface NearByinfosListener {
    void getNearByAddressToPoint(List<PoiInfo> poiInfos);
}
