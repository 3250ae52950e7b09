// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no package registry here serves.
// Written from the app's callers: geocoding without a server. It answers at once, from its
// input: a reverse geocoding gives an address built from the point's coordinates, or the address
// a forward geocoding placed there; a forward geocoding gives the point known for that address
// (from an earlier answer) or else a point derived from the city and address text.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GeoCoder {
    private static final Map<String, LatLng> POINTS = new HashMap<>();
    private static final Map<String, String> ADDRESSES = new HashMap<>();
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    private static String key(LatLng point) {
        return String.format(Locale.US, "%.5f,%.5f", point.latitude, point.longitude);
    }

    public boolean geocode(GeoCodeOption option) {
        String address = option.address;
        LatLng point;
        synchronized (POINTS) {
            point = POINTS.get(address);
            if (point == null) {
                int h = (option.city + "|" + address).hashCode() & 0x7fffffff;
                point = new LatLng(20 + (h % 20000) / 1000.0, 100 + (h / 20000 % 20000) / 1000.0);
                POINTS.put(address, point);
                ADDRESSES.put(key(point), address);
            }
        }
        if (listener != null) {
            listener.onGetGeoCodeResult(new GeoCodeResult(address, point));
        }
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng point = option.location;
        String address;
        synchronized (POINTS) {
            address = ADDRESSES.get(key(point));
            if (address == null) {
                address = String.format(Locale.US, "纬度%.5f 经度%.5f", point.latitude, point.longitude);
                POINTS.put(address, point);
                ADDRESSES.put(key(point), address);
            }
        }
        PoiInfo poi = new PoiInfo();
        poi.name = address;
        poi.address = address;
        poi.location = point;
        List<PoiInfo> pois = new ArrayList<>();
        pois.add(poi);
        if (listener != null) {
            listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(address, pois));
        }
        return true;
    }
}
