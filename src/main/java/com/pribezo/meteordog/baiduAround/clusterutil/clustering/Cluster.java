package com.pribezo.meteordog.baiduAround.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * A collection of {@link ClusterItem}s that are nearby each other.
 */
public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();
    Collection<T> getItems();
    /**
     * Number of items grouped into this cluster at its position.
     */
    int getSize();
}
