package com.pribezo.meteordog.utils.badgenumberlibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * The ZUK launcher takes the count through its badge provider. A launcher without that provider shows no badge.
 */
public class BadgeNumberManagerZUK {
    public static void setBadgeNumber(Context context, int number) {
        Bundle extras = new Bundle();
        extras.putInt("app_badge_count", number);
        try {
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extras);
        } catch (RuntimeException e) {
            // no badge provider on this launcher
        }
    }
}
