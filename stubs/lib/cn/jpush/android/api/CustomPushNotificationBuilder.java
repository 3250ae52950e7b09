// Stand-in for the JPush push SDK (cn.jpush.android.api), which no package registry here serves.
// Written from the app's callers: how a push notification with a custom layout is drawn: the
// layout, the ids of its icon, title and text views, the icon drawable, and a free argument.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    final int layoutId, iconViewId, titleViewId, textViewId;
    public int layoutIconDrawable;
    public String developerArg0;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
