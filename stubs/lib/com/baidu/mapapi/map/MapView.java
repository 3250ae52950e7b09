// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no package registry here serves.
// Written from the app's callers: a view that draws its BaiduMap: the markers' images and the
// device-location dot placed around the map's centre by the zoom level (256 pixels for the whole
// world at zoom 0, doubling per level); a drag moves the centre, a tap reports the marker under it.
// There are no map tiles: the ground is a plain colour.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Places each point by its offset from the map's centre times pixels per degree, so at zoom 12 one
 * degree spans 256 × 4096 / 360 ≈ 2913 pixels. A move over 10 pixels starts a drag that shifts the
 * centre without telling listeners. On release the status goes back to the touch-down one, and
 * changeStatus then reports one gesture from old to new. A tap reports only the topmost marker
 * hit.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private boolean dragging;
    private MapStatus dragStart;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xfff2efe9);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onDestroy() {
        // Only the markers are dropped here, whereas the SDK's onDestroy also releases the map
        // itself.
        map.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                map.onLoaded();
            }
        });
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.status.zoom) / 360;
    }

    private float x(LatLng p) {
        return (float) (getWidth() / 2f + (p.longitude - map.status.target.longitude) * pixelsPerDegree());
    }

    private float y(LatLng p) {
        return (float) (getHeight() / 2f - (p.latitude - map.status.target.latitude) * pixelsPerDegree());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.markers) {
            Bitmap icon = marker.options.icon == null ? null : marker.options.icon.getBitmap(getContext());
            if (icon != null && marker.options.position != null) {
                LatLng p = marker.options.position;
                canvas.drawBitmap(icon, x(p) - icon.getWidth() / 2f, y(p) - icon.getHeight(), paint);
            }
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            LatLng p = new LatLng(map.myLocationData.latitude, map.myLocationData.longitude);
            paint.setColor(0xff0096ff);
            canvas.drawCircle(x(p), y(p), 12 * getResources().getDisplayMetrics().density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                dragStart = map.status;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > 10) {
                    dragging = true;
                }
                if (dragging) {
                    double ppd = pixelsPerDegree();
                    LatLng t = map.status.target;
                    map.status = new MapStatus(new LatLng(t.latitude + (event.getY() - lastY) / ppd,
                            t.longitude - (event.getX() - lastX) / ppd), map.status.zoom);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    MapStatus moved = map.status;
                    map.status = dragStart;
                    map.changeStatus(moved, true);
                } else if (map.markerClickListener != null) {
                    for (int i = map.markers.size() - 1; i >= 0; i--) {
                        Marker marker = map.markers.get(i);
                        Bitmap icon = marker.options.icon == null ? null : marker.options.icon.getBitmap(getContext());
                        LatLng p = marker.options.position;
                        if (icon != null && p != null && Math.abs(event.getX() - x(p)) <= icon.getWidth() / 2f
                                && event.getY() <= y(p) && event.getY() >= y(p) - icon.getHeight()) {
                            map.markerClickListener.onMarkerClick(marker);
                            break;
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
