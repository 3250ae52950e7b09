package com.pribezo.meteordog.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup that shows a view the caller has inflated, at the given size. The transparent background
 * lets setOutsideTouchable(true) close it on an outside touch.
 */
public class PopupWindowView extends PopupWindow {

    public PopupWindowView(Context context, View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
