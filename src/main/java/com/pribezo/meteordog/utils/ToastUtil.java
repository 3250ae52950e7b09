/*
 * Shows short or long toasts. showToast uses the caller's context, while toastShort and toastLong
 * use MyApplication.mContext, so they need no screen at hand.
 */
package com.pribezo.meteordog.utils;

import android.content.Context;
import android.widget.Toast;

import com.pribezo.meteordog.dataBase.MyApplication;

public class ToastUtil {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastShort(String msg) {
        Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(String msg) {
        Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_LONG).show();
    }
}
