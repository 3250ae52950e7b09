/*
 * Builds its three children in code rather than from a layout. The constructor adds the back
 * image, the title and the divider to the frame, each placed by gravity. The setters afterwards
 * only change those existing children.
 */
package com.pribezo.meteordog.vediorecoder;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Title bar of the video screens: a back image on the left (hidden until setLeftVisible(true)),
 * the title in the middle and a one-pixel divider at the bottom.
 */
public class TitleBar extends FrameLayout {

    private final ImageView leftImage;
    private final TextView titleText;
    private final View divider;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels, e.g. 96 at density 2.0. It is the square size of the back image and
        // also the bar's minimum height, so the image fills the bar's height.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        leftImage = new ImageView(context);
        leftImage.setScaleType(ImageView.ScaleType.CENTER);
        leftImage.setVisibility(GONE);
        addView(leftImage, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        titleText = new TextView(context);
        titleText.setTextSize(18);
        titleText.setTextColor(Color.BLACK);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        divider = new View(context);
        // The height is one pixel, not one dp. The divider has no background until setDividerColor
        // is called, so it draws nothing by default.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        setMinimumHeight(height);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setLeftVisible(boolean visible) {
        leftImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }
}
