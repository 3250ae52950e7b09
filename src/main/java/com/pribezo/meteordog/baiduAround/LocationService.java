/*
 * Wraps one Baidu LocationClient that takes repeated location fixes, and pushes each fix into
 * shared SystemContant fields, a saved BaiDuLocationCache and, optionally, a map's location layer.
 * Callers first build the listener with openLocationMaker or locationListener(), then call
 * registerListener, then startlocation. Registering earlier returns false because no listener
 * exists yet. The first non-null fix also posts one "positioningSuccess" string on EventBus. The
 * map helpers read SystemContant.currentPoint, so centring only lands on a location after a fix
 * has arrived.
 */
package com.pribezo.meteordog.baiduAround;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.BaiDuLocationBean;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.stroage.BaiDuLocationCache;
import com.pribezo.meteordog.utils.LocationUtils;
import com.pribezo.meteordog.utils.SystemContant;

import de.greenrobot.event.EventBus;

public class LocationService {

    //定位sdk核心对象
    public LocationClient client;
    private LocationClientOption mOption, DIYoption;
    private Object objLock = new Object();
    BDLocationListener locationListener;
    BaiduMap baiduMap;
    /**
     * Set on the first non-null fix and never reset, so the EventBus post happens at most once per
     * instance, even across stoplocation and startlocation.
     */
    private boolean isLocation = false;
    MapSearch mapSearch;

    /**
     * The client gets the default options here, but nothing listens or runs until registerListener
     * and startlocation are called.
     */
    public LocationService(Context locationContext) {
        synchronized (objLock) {
            if (client == null) {
                client = new LocationClient(locationContext);     //声明LocationClient类
                client.setLocOption(getDefaultLocationClientOption());
            }
        }
    }


    /***
     * @return 是否注册成功
     */
    public boolean registerListener() {
        // Stays false while locationListener is null, that is, before openLocationMaker or
        // locationListener() has run; the client is then left with no listener.
        boolean isSuccess = false;
        if (locationListener != null) {
            client.registerLocationListener(locationListener);
            isSuccess = true;
        }
        return isSuccess;
    }


    /**
     * 注销
     */
    public void unregisterListener() {
        if (locationListener != null) {
            client.unRegisterLocationListener(locationListener);
        }
    }

    /**
     * 开始定位
     */
    public void startlocation() {
        synchronized (objLock) {
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    /**
     * 停止定位
     */
    public void stoplocation() {
        synchronized (objLock) {
            if (client != null && client.isStarted())
                client.stop();
        }
    }

    /**
     * 默认设置
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // GPS is requested on every call, before the cache check, so a call that returns the
        // already built option still runs LocationUtils.openGPS.
        LocationUtils.openGPS(MyApplication.mContext);
        if (mOption == null) {
            mOption = new LocationClientOption();
            //可选默认Hight_Accuracy混合定位 Battery_Saving 低功耗 Device_Sensors 仅用设备
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置定位模式，默认高精度LocationMode.Hight_Accuracy：高精度；
            // LocationMode. Battery_Saving：低功耗；
            // LocationMode. Device_Sensors：仅使用设备；
            mOption.setCoorType("bd09ll");
            //可选，设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            mOption.setScanSpan(3000);
            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次，默认为0
            //如果设置非0，需设置1000ms以上才有效
            mOption.setIsNeedAddress(true);
            //可选，设置是否需要地址信息
            mOption.setOpenGps(true);
            //可选，设置是否使用gps，默认false
            //使用高精度和仅用设备两种定位模式的，参数必须设置为true
            mOption.setIsNeedLocationDescribe(true);
            //可选，是否需要位置描述信息
            mOption.setNeedDeviceDirect(false);
            //可选，是否需要设备方向信息
            mOption.setLocationNotify(false);
            //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
            mOption.setIgnoreKillProcess(true);
            //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            mOption.setIsNeedLocationPoiList(true);
            //可选，是否需要周边POI信息，默认为不需要，即参数为false
            //如果开发者需要获得周边POI信息，此处必须为true
            mOption.SetIgnoreCacheException(false);
            //可选，设置是否收集Crash信息，默认收集，即参数为false
            mOption.setIsNeedAltitude(false);
            //可选，设置是否需要海拔高度信息，即参数为false
        }
        return mOption;

    }


    /**
     * 定位的监听事件
     */
    public void locationListener() {
        if (locationListener == null) {
            locationListener = new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // A null fix clears only bdLocation; LOCATION_ADDR, LOCATION_CITY and
                    // currentPoint keep the previous fix's values.
                    if (location == null) {
                        SystemContant.bdLocation = null;
                        return;
                    }
                    //设置定位图标
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build();
                    // Overwritten on every fix, about every three seconds at the 3000 ms scan
                    // span; MapSearch.searchlocation_keyword reads LOCATION_CITY as its search
                    // city.
                    SystemContant.LOCATION_ADDR = location.getAddrStr();
                    SystemContant.LOCATION_CITY = location.getCity();
                    SystemContant.bdLocation = location;
                    LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                    SystemContant.currentPoint = point;
                    // The bean from getIntance() is changed in place, handed to the cache and
                    // saved, and this write runs on every fix, not only when the city changes.
                    BaiDuLocationBean bean = BaiDuLocationBean.getIntance();
                    bean.setCityName(location.getCity());
                    bean.setCityCode(location.getCityCode());
                    bean.setLatitude(location.getLatitude());
                    bean.setLongitude(location.getLongitude());
                    BaiDuLocationCache cache = BaiDuLocationCache.getLocationCache(MyApplication.mContext);
                    cache.setLocationBean(bean);
                    cache.save();


                    //首次定位成功时发送通知，并在地图上设置用户位置
                    if (!isLocation) {
                        isLocation = true;
                        EventBus.getDefault().post("positioningSuccess");
                    }
                    // Without a map from openLocationMaker, a fix still updates the shared fields
                    // and the cache; only the location dot is skipped.
                    if (baiduMap != null) {
                        baiduMap.setMyLocationData(locData);
                    }
                }
            };
        }
    }

    /**
     * Enables the location layer at zoom 13, then builds the listener. The callback reads baiduMap
     * on every fix, so calling this again with another map sends later fixes to that map. A null
     * map skips the map setup but still builds the listener, so registerListener succeeds
     * afterwards.
     */
    public void openLocationMaker(BaiduMap baiduMap) {
        if (baiduMap != null) {
            this.baiduMap = baiduMap;
            //开启定位图层
            baiduMap.setMyLocationEnabled(true);
            MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(13.0f);
            baiduMap.setMapStatus(msu);
        }
        locationListener();
    }

    /**
     * Uses NORMAL mode with direction on and the default icon. Before the first fix currentPoint
     * is null, so the status is built without a target and the centre is not moved to a location.
     */
    public void locationMarkerandSetcenterPoint(BaiduMap mbaiduMap) {
        if (mbaiduMap != null) {
            mbaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL
                    , true, null));
            // 设置地图中心点
            MapStatus.Builder builder = new MapStatus.Builder();
            if (SystemContant.currentPoint != null)
                builder.target(SystemContant.currentPoint);
            mbaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * 设置标记点
     *
     * @param point
     */

    public void pointSetmarker(BaiduMap baiduMap, LatLng point) {
        OverlayOptions ooA = new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_geo));
        baiduMap.addOverlay(ooA);
    }


    /**
     * 关闭定位图层
     *
     * @param baiduMap
     */

    public void closeMylocationMarker(BaiduMap baiduMap) {
        if (baiduMap != null) {
            // Only hides the location layer. The client keeps running and the stored baiduMap
            // still gets location data, so stoplocation is needed to stop the updates.
            baiduMap.setMyLocationEnabled(false);
        }
    }


}
