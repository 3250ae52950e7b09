/*
 * Handles JPush broadcasts, choosing a branch by the intent's action. A received notification
 * raises a process-wide badge count and passes it to BadgeIntentService. A custom message is shown
 * as a local notification through receivingMessageNotification. An opened notification has its
 * extras parsed into an Extern, which ImskipToActivity uses to open the matching screen.
 */
package com.pribezo.meteordog.JpushUtils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.utils.ImskipToActivity;
import com.pribezo.meteordog.utils.badgenumberlibrary.BadgeIntentService;
import com.hyphenate.easeui.Bean.Extern;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * The count is shared by all receiver instances but is never saved, so it is lost with the
     * process.
     */
    private static final String TAG = MyReceiver.class.getSimpleName();
    /**
     * Nothing in this class resets it, so each received notification sends a count one higher than
     * the last; the third one sends 3.
     */
    private static int badgeCount = 0;
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // An intent whose action matches none of the three handled actions does nothing.
        if (intent.getAction().equals(JPushInterface.ACTION_NOTIFICATION_RECEIVED)) {
            //todo 可以进行角标提示
            badgeCount++;
            context.startService(new Intent(context, BadgeIntentService.class).putExtra("badgeCount", badgeCount));
            // These reads discard their results and have no effect.
            bundle.getString(JPushInterface.EXTRA_EXTRA);
            bundle.getString(JPushInterface.EXTRA_MESSAGE);
        } else if (intent.getAction().equals(JPushInterface.ACTION_MESSAGE_RECEIVED)) {
            Log.i("aaa", "接收到了消息");
            String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            //todo 透传消息在这里使用
            receivingMessageNotification(context, bundle);
            Log.i("aaa", "接收到的消息是:【" + msg + "】");
        } else if (intent.getAction().equals(JPushInterface.ACTION_NOTIFICATION_OPENED)) {
            //点击消息，直接跳转页面
            Log.i("aaa", "用户正在打开通知");
            bundle.getString(JPushInterface.EXTRA_MESSAGE);
            // Expected shape: the extras JSON has a string field jsonExtra, which is itself JSON
            // whose string field ext is parsed into an Extern.
            String extraMessage = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Extern extern = null;
            // Only a JSONException is caught; when parsing fails or jsonExtra is empty, extern
            // stays null and no screen opens.
            try {
                String jsonExtra = JSON.parseObject(extraMessage).getString("jsonExtra");
                if (!TextUtils.isEmpty(jsonExtra)) {
                    JSONObject jsonObject = JSON.parseObject(jsonExtra);
                    extern = JSON.parseObject(jsonObject.getString("ext"), Extern.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (extern != null) {
                ImskipToActivity.toActivity(context, extern, true);
            }
        }
    }


    // 打印所有的 intent extra 数据
    private String printBundle(Bundle bundle) {
        // Builds one line per extra, reading the notification id as an int and the
        // connection-change flag as a boolean because those two are not strings.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // The extras JSON entry adds nothing to the output, whether it is empty or not.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {

                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void receivingNotification(Context context, String title, String content) {
        // Builds a notification look from the custom notification layout and its icon, title and
        // text views, then registers it with JPush under builder id 2.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context,
                R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
        builder.layoutIconDrawable = R.drawable.jpush_notification_icon;
        builder.developerArg0 = "developerArg2";
        JPushInterface.setPushNotificationBuilder(2, builder);
    }

    private void receivingMessageNotification(Context context, Bundle bundle) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        bundle.getString(JPushInterface.EXTRA_EXTRA);
        NotificationCompat.Builder buider = new NotificationCompat.Builder(context);
        buider.setContentText(msg)
                .setSmallIcon(R.drawable.jpush_notification_icon)
                .setContentTitle("流星狗");//这个可以动态设置一下
        // The vibrate and sound defaults are combined bitwise into one set of flags.
        buider.setDefaults(Notification.DEFAULT_VIBRATE|Notification.DEFAULT_SOUND);
        //设置一下配置，比如接收通知时 铃声震动什么的，就是选择，我这选的是铃声和震动
        Notification notification = buider.build();
        // Every message uses notification id 1, so a new message replaces the one still showing
        // instead of adding another.
        manager.notify(1, notification);
    }
}
