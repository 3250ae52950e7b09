package com.pribezo.meteordog.utils.badgenumberlibrary;

import android.app.Notification;

/**
 * MIUI shows the count carried by the notification (its extraNotification's message count).
 */
public class BadgeNumberManagerXiaoMi {
    public static void setBadgeNumber(Notification notification, int number) {
        try {
            Object extra = notification.getClass().getDeclaredField("extraNotification").get(notification);
            extra.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extra, number);
        } catch (ReflectiveOperationException e) {
            // not MIUI: no badge
        }
    }
}
