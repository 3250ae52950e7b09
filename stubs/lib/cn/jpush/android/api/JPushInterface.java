// Stand-in for the JPush push SDK (cn.jpush.android.api), which no package registry here serves.
// Written from the app's callers: the names of the push broadcasts and their extras that a receiver
// reads, the notification builders registered by id, the device's registration id and the alias
// set for the signed-in user (kept here, where the push server would keep it, so tests can read it).
package cn.jpush.android.api;

import android.content.Context;
import android.util.SparseArray;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    static final SparseArray<CustomPushNotificationBuilder> BUILDERS = new SparseArray<>();

    public static void setPushNotificationBuilder(int id, CustomPushNotificationBuilder builder) {
        synchronized (BUILDERS) {
            BUILDERS.put(id, builder);
        }
    }

    /** The alias the push server holds for this device; null when none is set. */
    public static volatile String alias;

    public static void init(Context context) {
    }

    /** A fixed id for this installation, made from the package name. */
    public static String getRegistrationID(Context context) {
        return Integer.toHexString(context.getPackageName().hashCode());
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
