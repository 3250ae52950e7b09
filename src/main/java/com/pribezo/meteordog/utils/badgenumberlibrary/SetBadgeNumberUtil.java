/*
 * Front end for badge updates: it clamps the count and then picks one of two paths by
 * manufacturer. One manufacturer string sends the notification straight to
 * BadgeNumberManagerXiaoMi. Every other device goes through BadgeNumberManager after the
 * application context has been registered with from(). Clearing only happens on the second path,
 * by setting the count to 0 with no notification.
 */
package com.pribezo.meteordog.utils.badgenumberlibrary;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.pribezo.meteordog.dataBase.MyApplication;

/**
 * 此类集成小米和其他手机的桌面角标, 设置小米角标调用的是 BadgeNumberManagerXiaoMi.setBadgeNumber(notification, number) 设置其他
 * 手机角标 BadgeNumberManager.from(context); BadgeNumberManager.setBadgeNumber(notification, number);
 */

public class SetBadgeNumberUtil {

    public static void setBadgeNumber(Notification notification, int number) {
        Log.e("setBadgeNumber", "manufacturer="+Build.MANUFACTURER);
        // Negative counts become 0: -3 gives 0, while 5 stays 5.
        int badgeCount = number <= 0 ? 0 : number;
        // 小米手机
        if (Build.MANUFACTURER.equals("Xiaomi")) {
            // Reached only when the manufacturer string matches exactly, case included, whereas
            // clearBadgeNumber compares ignoring case.
            BadgeNumberManagerXiaoMi.setBadgeNumber(notification, badgeCount);
        } else {
            // 其他手机使用默认方式
            BadgeNumberManager.from(MyApplication.mContext);
            // from() must run first so that the static context is set before this call.
            BadgeNumberManager.setBadgeNumber(notification, badgeCount);
        }

    }




    public static void clearBadgeNumber() {
        // On the matching manufacturer this method does nothing at all.
        boolean isXiaomi = Build.MANUFACTURER.equalsIgnoreCase("Xiaomi");
        if (!isXiaomi){
            // 其他手机使用默认方式   (当数字为0的时候,清楚角标)
            BadgeNumberManager.from(MyApplication.mContext);
            // The matching manufacturer is excluded above, so the strategy chosen here is never
            // the one that reads the notification; null is passed and only the count 0 is used.
            BadgeNumberManager.setBadgeNumber(null, 0);
        }
    }

    /**
     * 设置小米的角标
     *
     * @param count 角标数量
     */
    private static void setXiaomiBadgeNumber(int count) {
        // Builds an auto-cancelling notification with the app icon, sets the badge count on it and
        // posts it under the fixed id 1000, so each post replaces the previous one.
        NotificationManager nm = (NotificationManager) MyApplication.mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                MyApplication.mContext);
        builder.setSmallIcon(MyApplication.mContext.getApplicationInfo().icon)
                .setWhen(System.currentTimeMillis())
                .setContentTitle("新消息")
                .setContentText("您收到流星狗新消息,请注意查收!")
                .setTicker("ticker").setAutoCancel(true);
        Notification notification = builder.build();
        // Must come before nm.notify, since the count is set on the notification object before it
        // is posted.
        BadgeNumberManagerXiaoMi.setBadgeNumber(notification, count);// 为应用添加角标
        nm.notify(1000, notification);
    }

}
