/*
 * Sends the badge count to the Sony launcher in a broadcast that names the package and the launch
 * activity.
 */
package com.pribezo.meteordog.utils.badgenumberlibrary;

import android.content.Context;
import android.content.Intent;

/**
 * The Sony launcher takes the count by broadcast; 0 hides the badge.
 */
public class BadgeNumberManagerSONY {
    public static void setBadgeNumber(Context context, int number) {
        String launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
        Intent intent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcher);
        // A count of 0 or less sends false here, which hides the badge. With 3, this sends true,
        // and the next line sends the text "3".
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", number > 0);
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(number));
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.getPackageName());
        context.sendBroadcast(intent);
    }
}
