package com.pribezo.meteordog.utils;

import android.app.Activity;
import android.content.Context;
import android.view.ViewTreeObserver;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.MarkerBean;
import com.pribezo.meteordog.baiduAround.MarkerClusterListener;
import com.pribezo.meteordog.baiduAround.clusterutil.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts the points on the map, one marker for each group of points lying close together (within
 * CLUSTER_DEGREES of the group's first point). The markers show what the points list holds now:
 * they are drawn again each time the screen is laid out anew (as after a search, when the list and
 * the results change) and each time the map's view has moved, so markers cleared off the map come
 * back. Tapping a marker reports its group, or its single item, to the listener.
 */
public class MarkerClusterUtil {
    private static final double CLUSTER_DEGREES = 0.01;
    private final Map<Marker, List<MyItem>> groups = new HashMap<>();
    private final BaiduMap baiduMap;
    private final List<MarkerBean> points;

    public MarkerClusterUtil(Context context, BaiduMap baiduMap, List<MarkerBean> points, final MarkerClusterListener listener) {
        this.baiduMap = baiduMap;
        this.points = points;
        draw();
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                List<MyItem> cluster = groups.get(marker);
                if (cluster == null) {
                    return false;
                }
                if (cluster.size() > 1) {
                    listener.onClickPointClusters(cluster);
                } else {
                    listener.onClickPointCluster(cluster.get(0));
                }
                return true;
            }
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                draw();
            }
        });
        ((Activity) context).getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                draw();
            }
        });
    }

    /**
     * Takes this helper's markers off the map and puts one on for each group of the points.
     */
    private void draw() {
        for (Marker marker : groups.keySet()) {
            marker.remove();
        }
        groups.clear();
        List<List<MyItem>> clusters = new ArrayList<>();
        for (MarkerBean bean : points) {
            MyItem item = new MyItem(bean);
            List<MyItem> near = null;
            for (List<MyItem> cluster : clusters) {
                LatLng first = cluster.get(0).getPosition();
                if (Math.abs(first.latitude - item.getPosition().latitude) < CLUSTER_DEGREES
                        && Math.abs(first.longitude - item.getPosition().longitude) < CLUSTER_DEGREES) {
                    near = cluster;
                    break;
                }
            }
            if (near == null) {
                near = new ArrayList<>();
                clusters.add(near);
            }
            near.add(item);
        }
        for (List<MyItem> cluster : clusters) {
            MarkerOptions options = new MarkerOptions().position(cluster.get(0).getPosition())
                    .icon(cluster.get(0).getBitmapDescriptor());
            groups.put((Marker) baiduMap.addOverlay(options), cluster);
        }
    }

    /**
     * One point: its position and the id of the service or demand it stands for.
     */
    public static class MyItem implements ClusterItem {
        private final LatLng position;
        private final String id;

        public MyItem(MarkerBean bean) {
            this.position = bean.getmLatLng();
            this.id = bean.getId();
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
        }

        public String getId() {
            return id;
        }
    }
}
