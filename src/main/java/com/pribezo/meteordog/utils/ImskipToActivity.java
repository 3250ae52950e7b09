package com.pribezo.meteordog.utils;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.easeui.Bean.Extern;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.activity.WebViewActivity;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;

/**
 * Opens the screen a push or chat payload names: type "service" or "demand" opens that detail
 * (id), "user" that user's personal center (id), "web" a page (url). fromPush is true when the
 * context is not an activity, so the screen starts in a new task.
 */
public class ImskipToActivity {
    public static void toActivity(Context context, Extern extern, boolean fromPush) {
        String type = extern.getType();
        Intent intent;
        if ("service".equals(type) || "demand".equals(type)) {
            intent = new Intent(context, ServiceDetailsActivity.class);
            intent.putExtra("activityType", type);
            intent.putExtra("service".equals(type) ? "serviceId" : "demandId", extern.getId());
        } else if ("user".equals(type)) {
            intent = new Intent(context, PersonalCenterActivity.class);
            intent.putExtra("uId", extern.getId());
            intent.putExtra("isSelf", false);
        } else if ("web".equals(type)) {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", extern.getUrl());
        } else {
            return;
        }
        if (fromPush) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
