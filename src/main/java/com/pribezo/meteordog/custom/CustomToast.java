/*
 * Shows a toast with a custom layout, built fresh on each call from the application-wide
 * MyApplication.mContext, so no Activity is needed. The text goes into the toast_tv view, and the
 * toast sits near the bottom with a minimum width of one third of the value from
 * Utils.getScreenWith.
 */
package com.pribezo.meteordog.custom;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.utils.Utils;

public class CustomToast {

    public static void showShort(String msg) {
        Toast toast = new Toast(MyApplication.mContext);
        // showShort uses plain BOTTOM, while showLong also adds CENTER_HORIZONTAL; in both, the y
        // offset of 80 is in pixels.
        toast.setGravity(Gravity.BOTTOM, 0, 80);
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = View.inflate(MyApplication.mContext, R.layout.toast_layout, null);
        view.setMinimumWidth(Utils.getScreenWith(MyApplication.mContext) / 3);
        TextView textView = (TextView) view.findViewById(R.id.toast_tv);
        textView.setText(msg);
        toast.setView(view);
        toast.show();
    }

    public static void showLong(String msg) {
        Toast toast = new Toast(MyApplication.mContext);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 80);
        toast.setDuration(Toast.LENGTH_LONG);
        View view = View.inflate(MyApplication.mContext, R.layout.toast_layout, null);
        view.setMinimumWidth(Utils.getScreenWith(MyApplication.mContext) / 3);
        TextView textView = (TextView) view.findViewById(R.id.toast_tv);
        textView.setText(msg);
        toast.setView(view);
        toast.show();
    }

}
