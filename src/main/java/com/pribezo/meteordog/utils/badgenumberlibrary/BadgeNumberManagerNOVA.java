package com.pribezo.meteordog.utils.badgenumberlibrary;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

/**
 * Nova Launcher (TeslaUnread) takes the count as a row of its unread provider. Without that
 * provider there is no badge.
 */
public class BadgeNumberManagerNOVA {
    public static void setBadgeNumber(Context context, int number) {
        ContentValues values = new ContentValues();
        values.put("tag", context.getPackageName() + "/"
                + context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        values.put("count", number);
        try {
            context.getContentResolver().insert(Uri.parse("content://com.teslacoilsw.notifier/unread_count"), values);
        } catch (RuntimeException e) {
            // no unread provider
        }
    }
}
