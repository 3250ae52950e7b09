/*
 * Sends the badge count to the vivo launcher in a broadcast that names the package, the launch
 * activity class and the number.
 */
package com.pribezo.meteordog.utils.badgenumberlibrary;

import android.content.Context;
import android.content.Intent;

/**
 * The vivo launcher takes the count by broadcast.
 */
public class BadgeNumberManagerVIVO {
    public static void setBadgeNumber(Context context, int number) {
        // The class name comes from the app's own launch intent, so it names the activity behind
        // the icon.
        String launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", launcher);
        intent.putExtra("notificationNum", number);
        context.sendBroadcast(intent);
    }
}
