/*
 * The pages, label, listeners and activity all come from the NewbieGuide.Builder passed in. show
 * checks a flag stored under the label, sets it, and starts at page 0. showPage replaces the
 * current GuideLayout with a new one added to the content view or the decor view, and each
 * layout's click moves current on until remove detaches the last one. Only one GuideLayout is
 * attached at a time, because showPage removes the previous one first.
 */
package com.pribezo.meteordog.view.guideMaskView;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Shows the pages of a newbie guide one after another; a tap on a page goes to the next one,
 * and after the last the guide is removed.
 */
public class Controller {

    private static final String PREFS = "newbie_guide";
    private final NewbieGuide.Builder builder;
    private int current = -1;
    private GuideLayout guideLayout;
    private ViewGroup parent;

    Controller(NewbieGuide.Builder builder) {
        this.builder = builder;
    }

    public void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Nothing shows if the label is already marked and alwaysShow is off, or if there are no
        // pages. The flag is written before the first page appears, so a guide counts as seen even
        // if it is left early.
        if ((!builder.alwaysShow && sp.getBoolean(builder.label, false)) || builder.pages.isEmpty()) {
            return;
        }
        sp.edit().putBoolean(builder.label, true).apply();
        showPage(0);
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    public void showPage(int index) {
        // This must run before parent is reassigned below, so the old layout is removed from the
        // parent it was added to. That parent differs when one page is full screen and the next is
        // not.
        removeLayout();
        current = index;
        NewbieGuide.Page page = builder.pages.get(index);
        parent = page.fullScreen ? (ViewGroup) builder.activity.getWindow().getDecorView()
                : (ViewGroup) builder.activity.findViewById(android.R.id.content);
        guideLayout = new GuideLayout(builder.activity, page.highLights, parent);
        if (page.layoutRes != 0) {
            LayoutInflater.from(builder.activity).inflate(page.layoutRes, guideLayout, true);
        }
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three pages, for example, clicks on pages 0 and 1 show the next page, and a
                // click on page 2 removes the guide.
                if (current + 1 < builder.pages.size()) {
                    showPage(current + 1);
                } else {
                    remove();
                }
            }
        });
        parent.addView(guideLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onPageChangedListener != null) {
            builder.onPageChangedListener.onPageChanged(index);
        }
    }

    public void remove() {
        removeLayout();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    /**
     * Does nothing once no layout is attached, so a second remove only notifies the listener
     * again.
     */
    private void removeLayout() {
        if (guideLayout != null) {
            parent.removeView(guideLayout);
            guideLayout = null;
        }
    }

    /**
     * The mask: a translucent dark layer with clear rectangles over the highlighted views.
     */
    private static class GuideLayout extends FrameLayout {
        private final List<View> highLights;
        private final View parent;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, List<View> highLights, View parent) {
            super(context);
            this.highLights = highLights;
            this.parent = parent;
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The offscreen layer lets the CLEAR paint erase only the dark fill, not what lies
            // under the mask. Restoring the layer draws it, holes included, onto the canvas.
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xb3000000);
            int[] origin = new int[2];
            int[] location = new int[2];
            parent.getLocationInWindow(origin);
            for (View view : highLights) {
                view.getLocationInWindow(location);
                // Highlight positions in the window are made relative to the parent's position, so
                // the holes line up only while the mask fills the parent from its top-left corner.
                float left = location[0] - origin[0];
                float top = location[1] - origin[1];
                canvas.drawRect(left, top, left + view.getWidth(), top + view.getHeight(), clearPaint);
            }
            canvas.restoreToCount(layer);
            // Children, such as the inflated page layout, are drawn after the mask and appear on
            // top of it.
            super.dispatchDraw(canvas);
        }
    }
}
