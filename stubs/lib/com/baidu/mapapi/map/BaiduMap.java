// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no package registry here serves.
// Written from the app's callers: the map of a MapView. It keeps the markers and the status
// (centre, zoom) it is given and the device location to show; each status change, from code or
// from a drag on the view, is reported to the status-change listener, and a tap on a marker to the
// marker-click listener. The map starts centred on the device-location setting (system properties
// location.lat / location.lng, the same as the location stand-in) at zoom 12.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** The reason given to onMapStatusChangeStart(status, reason) for a drag on the view. */
    public static final int REASON_GESTURE = 1;

    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    MapStatus status = new MapStatus(new LatLng(Double.parseDouble(System.getProperty("location.lat", "39.9042")),
            Double.parseDouble(System.getProperty("location.lng", "116.4074"))), 12);
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Marker addOverlay(OverlayOptions options) {
        Marker marker = new Marker(this, (MarkerOptions) options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    void remove(Marker marker) {
        markers.remove(marker);
        view.invalidate();
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status), false);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    void changeStatus(MapStatus newStatus, boolean gesture) {
        if (statusListener != null) {
            if (gesture) {
                statusListener.onMapStatusChangeStart(status, REASON_GESTURE);
            } else {
                statusListener.onMapStatusChangeStart(status);
            }
        }
        status = newStatus;
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        view.invalidate();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) {
            callback.onMapLoaded();
        }
    }

    void onLoaded() {
        loaded = true;
        if (loadedCallback != null) {
            loadedCallback.onMapLoaded();
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
