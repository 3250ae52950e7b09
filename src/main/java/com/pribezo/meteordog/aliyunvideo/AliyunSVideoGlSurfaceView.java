/*
 * A GLSurfaceView that remembers the renderer given to setRenderer and passes window visibility
 * changes to the base class only once one is set; before that, they are dropped.
 */
package com.pribezo.meteordog.aliyunvideo;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

public class AliyunSVideoGlSurfaceView extends GLSurfaceView {
    private final static String TAG = AliyunSVideoGlSurfaceView.class.getName();
    private Renderer mRenderer;

    public AliyunSVideoGlSurfaceView(Context context) {
        super(context);
    }

    public AliyunSVideoGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {

        if (mRenderer != null) {
            super.onWindowVisibilityChanged(visibility);
            Log.d(TAG, "onWindowVisibilityChanged");
        }
    }

    public void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        // Assigned after the base call, so if that call throws, the field is left unchanged.
        this.mRenderer = renderer;
        Log.d(TAG, "setRender");
    }
}
