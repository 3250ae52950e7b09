/*
 * Sends the badge count to the HTC launcher in a broadcast.
 */
package com.pribezo.meteordog.utils.badgenumberlibrary;

import android.content.Context;
import android.content.Intent;

/**
 * The HTC launcher takes the count by broadcast.
 */
public class BadgeNumberManagerHTC {
    public static void setBadgeNumber(Context context, int number) {
        // The launcher matches the badge by component, written as the package name, a slash, then
        // the class name of the launch activity.
        String launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
        Intent intent = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
        intent.putExtra("com.htc.launcher.extra.COMPONENT", context.getPackageName() + "/" + launcher);
        intent.putExtra("com.htc.launcher.extra.COUNT", number);
        context.sendBroadcast(intent);
    }
}
