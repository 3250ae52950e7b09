package com.pribezo.meteordog.utils.badgenumberlibrary;

import android.content.Context;

/**
 * Other launchers have no badge call; the count is only kept.
 */
public class BadgeNumberManagerDefault {
    public static int number;

    public static void setBadgeNumber(Context context, int number) {
        BadgeNumberManagerDefault.number = number;
    }
}
