package com.pribezo.meteordog.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup built from a layout with Builder: size, focus and whether a touch outside closes it.
 * showAtLocation takes the layout of the screen it shows over; the popup's context must be that
 * screen's activity, whose window the popup attaches to.
 */
public class CustomPopupWindow {

    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;

    private CustomPopupWindow(Builder builder) {
        context = builder.context;
        contentView = LayoutInflater.from(context).inflate(builder.contentViewId, null);
        popupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.fouse);
        popupWindow.setOutsideTouchable(builder.outsideCancel);
        // A background is what lets an outside touch close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public View findView(int viewId) {
        return contentView.findViewById(viewId);
    }

    /**
     * Sets the listener on each view with one of the ids in the popup's layout.
     */
    public CustomPopupWindow setOnClickListener(View.OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            findView(id).setOnClickListener(listener);
        }
        return this;
    }

    public CustomPopupWindow showAtLocation(int rootViewId, int gravity, int x, int y) {
        View rootView = LayoutInflater.from(context).inflate(rootViewId, null);
        popupWindow.showAtLocation(rootView, gravity, x, y);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private int contentViewId;
        private int width;
        private int height;
        private boolean fouse;
        private boolean outsideCancel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFouse(boolean fouse) {
            this.fouse = fouse;
            return this;
        }

        public Builder setOutSideCancel(boolean outsideCancel) {
            this.outsideCancel = outsideCancel;
            return this;
        }

        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
