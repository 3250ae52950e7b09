/*
 * Forwards the map centre to a callback each time a pan or zoom of the given map finishes; the
 * start and in-progress callbacks only log. Each call installs a new listener through
 * setOnMapStatusChangeListener.
 */
package com.pribezo.meteordog.baiduAround;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.pribezo.meteordog.utils.LogUtils;

public class MapchangeUtil {
    private BaiduMap baiduMap ;
    public static void  centerLocation(final BaiduMap baiduMap, final MapstatuschangeListener  listener){
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                LogUtils.i("---","onMapStatusChangeStart");
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                LogUtils.i("---","onMapStatusChangeStart");

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                LogUtils.i("---","onMapStatusChange");
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The centre is read from baiduMap's current status rather than from the mapStatus
                // argument.
                listener.getPointcenter(baiduMap.getMapStatus().target);
            }
        });
    }
}
