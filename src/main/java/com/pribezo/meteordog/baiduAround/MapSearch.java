/*
 * Converts coordinates to addresses, addresses to coordinates, keywords to nearby results, and
 * points to nearby POI lists. All four go through one Baidu GeoCoder whose answers arrive
 * asynchronously at MyOnGetGeoCoderResultListener. Each public search stores its caller's callback
 * in a field, and the inner listener dispatches by checking which field is non-null. Keyword
 * search takes two steps: a forward geocode in the current city, then a reverse geocode of the
 * location it found. Null or failed results invoke no callback at all.
 */
package com.pribezo.meteordog.baiduAround;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.pribezo.meteordog.utils.SystemContant;

/***
 * 地图模块封装
 */
public class MapSearch {
    private String address = "";
    private LatLng mpoint;
    private GeoCoder mSearch;
    private MyOnGetGeoCoderResultListener geocodelistener;
    private SearchGeoCodeResultListener mlisenter_address;
    private SearchGeoCodeResultListener mlisenter_point;
    private SearchaddressTokeywordListener searchaddressTokeywordListener;
    private NearByinfosListener poinfoListener;

    /**
     * One GeoCoder and one result listener serve all four searches. Each search clears the
     * listeners set by the other searches, so only the latest search's listener gets results.
     */
    public MapSearch() {
        mSearch = GeoCoder.newInstance();
        geocodelistener = new MyOnGetGeoCoderResultListener();
        mSearch.setOnGetGeoCodeResultListener(geocodelistener);
    }

    /**
     * 地图定点位置转换为地址 返回通过经纬度信息查找你当前的位置
     */

    public void search_pointToaddress(LatLng ptCenter, SearchGeoCodeResultListener listener) {
        // The stored address listener is called by the reverse result of this search.
        this.mlisenter_address = listener;
        mlisenter_point = null; searchaddressTokeywordListener = null; poinfoListener = null;
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
    }


    /**
     * 通过地址查转换为地图经纬度信息
     */

    public void search_addressToPoint(String city, String address, SearchGeoCodeResultListener listener) {
        this.mlisenter_point = listener;
        mlisenter_address = null; searchaddressTokeywordListener = null; poinfoListener = null;
        mSearch.geocode(new GeoCodeOption().city(city).address(address));
    }

    /**
     * 输入地址获取附近对应信息
     */

    public void searchlocation_keyword(String keyword, SearchaddressTokeywordListener listener) {
        searchaddressTokeywordListener = listener;
        mlisenter_address = null; mlisenter_point = null; poinfoListener = null;
        // The city is the one stored by LocationService's latest fix, so keyword results depend on
        // where the device was last located.
        mSearch.geocode(new GeoCodeOption().city(SystemContant.LOCATION_CITY).address(keyword));
    }


    /**
     * The parameter shadows the field, so the this. assignment is what keeps the callback for the
     * reverse-geocode answer.
     */
    public void searchNearByTopoint(LatLng mpoint, NearByinfosListener poinfoListener) {
        this.poinfoListener = poinfoListener;
        mlisenter_address = null; mlisenter_point = null; searchaddressTokeywordListener = null;
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mpoint));
    }


    class MyOnGetGeoCoderResultListener implements OnGetGeoCoderResultListener {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                // The forward result's address and location go to the point listener.
                if (mlisenter_point != null)
                    mlisenter_point.getGeoCodeResult(result.getAddress(), result.getLocation());
                if (mpoint != null) {

                }
                // Second step of the keyword search: the found location is reverse geocoded, and
                // that answer comes back through onGetReverseGeoCodeResult below.
                if (searchaddressTokeywordListener != null) {
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(result.getLocation()));
                }
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                if (searchaddressTokeywordListener != null) {
                    searchaddressTokeywordListener.search(result);
                }
                if (poinfoListener != null)
                    poinfoListener.getNearByAddressToPoint(result.getPoiList());
                if (mlisenter_address != null)
                    mlisenter_address.getGeoCodeResult(result.getAddress(), null);
            }
        }
    }

}
