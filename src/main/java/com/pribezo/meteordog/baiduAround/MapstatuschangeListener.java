/*
 * Callback that receives the map centre after a map movement ends.
 */
package com.pribezo.meteordog.baiduAround;

import com.baidu.mapapi.model.LatLng;

public interface MapstatuschangeListener {
    void getPointcenter(LatLng point);
}
