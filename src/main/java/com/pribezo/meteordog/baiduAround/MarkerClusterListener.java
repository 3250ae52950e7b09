/*
 * Click callbacks for a whole cluster of MarkerClusterUtil items, or for a single item.
 */
package com.pribezo.meteordog.baiduAround;

import com.pribezo.meteordog.utils.MarkerClusterUtil;

import java.util.Collection;

public interface MarkerClusterListener {
    void onClickPointClusters(Collection<MarkerClusterUtil.MyItem> items);
    void onClickPointCluster(MarkerClusterUtil.MyItem item);
}
