package com.pribezo.meteordog.utils.badgenumberlibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * The Huawei launcher takes the count through its settings provider. A launcher without that provider shows no badge.
 */
public class BadgeNumberManagerHuaWei {
    public static void setBadgeNumber(Context context, int number) {
        Bundle extras = new Bundle();
        extras.putString("package", context.getPackageName());
        extras.putString("class", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        extras.putInt("badgenumber", number);
        try {
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extras);
        } catch (RuntimeException e) {
            // no badge provider on this launcher
        }
    }
}
