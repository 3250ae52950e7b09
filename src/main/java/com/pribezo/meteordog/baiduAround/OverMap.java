/*
 * Static marker helpers. showoverPoint renders the over_marker_layout view off-screen into a
 * bitmap and adds it as a draggable marker. clearOverlay removes every overlay from a map,
 * including markers added by LocationService.pointSetmarker.
 */
package com.pribezo.meteordog.baiduAround;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.utils.LogUtils;

/**
 * 在地图上显示的标记工具类
 */

public class OverMap {

    /**
     *
     * @param point 坐标点
     * @param mBaiduMap
     * @param drawable_id 资源id（未使用）
     */
    public static void showoverPoint(LatLng point, BaiduMap mBaiduMap, int drawable_id) {
        if (mBaiduMap != null){
            View v = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.over_marker_layout,null);
            BitmapDescriptor iconmarker = BitmapDescriptorFactory.fromBitmap(getViewBitmap(v));
            // zIndex 9 draws this marker above markers with a lower z-index.
            MarkerOptions ooMarker = new MarkerOptions().position(point).icon(iconmarker)
                    .zIndex(9).draggable(true);
            Marker marker1 = (Marker) (mBaiduMap.addOverlay(ooMarker));
            // The click listener is set on the whole map, so it replaces any earlier one and, by
            // returning true, consumes clicks on every marker, not only this one.
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    LogUtils.i("---","onMaker");
                    return true;
                }
            });
        }
    }

    /**
     * 清除地图上的覆盖物
     *
     * @param baiduMap
     */
    public static void clearOverlay(BaiduMap baiduMap) {
        if (baiduMap != null) {
            baiduMap.clear();

        }
    }


    private static Bitmap getViewBitmap(View addViewContent) {

        addViewContent.setDrawingCacheEnabled(true);

        // UNSPECIFIED specs let the detached view take its content size; without measure and
        // layout it would stay 0 by 0 and the drawing cache would have nothing to draw.
        addViewContent.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0,
                addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        return bitmap;

    }

}
