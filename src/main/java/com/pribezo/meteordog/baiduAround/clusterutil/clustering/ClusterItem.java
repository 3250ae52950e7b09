package com.pribezo.meteordog.baiduAround.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * ClusterItem represents a marker on the map.
 */
public interface ClusterItem {
    /**
     * The position of this marker.
     */
    LatLng getPosition();
    /**
     * Icon used to draw this item's marker on the map.
     */
    BitmapDescriptor getBitmapDescriptor();
}
