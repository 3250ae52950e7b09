/*
 * Sends the badge count to Samsung and LG launchers in one broadcast that names the package and
 * the launch activity.
 */
package com.pribezo.meteordog.utils.badgenumberlibrary;

import android.content.Context;
import android.content.Intent;

/**
 * Samsung and LG launchers take the count by broadcast.
 */
public class BadgeNumberManagerSamsungOrLg {
    public static void setBadgeNumber(Context context, int number) {
        // The broadcast names the class of the launch activity, since that activity is the icon
        // that carries the badge.
        String launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", number);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher);
        context.sendBroadcast(intent);
    }
}
