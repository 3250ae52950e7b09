package com.pribezo.meteordog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * Dialog built from a layout: Builder sets the style, the layout, the window width in pixels, the
 * click listeners of views in the layout and whether a touch outside closes it. The layout is set
 * at build time, so findViewById works before show.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        super(builder.context, builder.resStyle);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = builder.width;
        getWindow().setAttributes(lp);
    }

    public static final class Builder {
        private final Context context;
        private int resStyle;
        private View view;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean cancelTouchout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder view(int resView) {
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        /**
         * Width of the dialog window in pixels.
         */
        public Builder widthDimenRes(int width) {
            this.width = width;
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        /**
         * Call after view(): the listener goes to the view with this id in that layout.
         */
        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
