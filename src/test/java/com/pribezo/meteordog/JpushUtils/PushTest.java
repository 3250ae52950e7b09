/*
 * Checks how the app handles JPush broadcasts under Robolectric: each test sends a broadcast to
 * the application, then idles the main looper so it is handled before the results are read. The
 * opened-notification test builds the nested extra through opened and reads the activity the app
 * then starts. The message test reads the posted notification and the registration id kept in
 * RegistrationIdCache. No back end is involved; everything goes through the shadow application and
 * the shadow notification manager.
 */
package com.pribezo.meteordog.JpushUtils;

import static org.junit.Assert.*;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.jpush.android.api.JPushInterface;

/** Push: an opened notification opens the screen it names, a message becomes a notification, the registration id is kept. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The Robolectric application; broadcasts are sent on it, and the activities it starts are
     * read back from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anOpenedNotificationOpensTheScreenItNamesAndAnUnknownOneNothing() {
        // Type service with id 77 must open ServiceDetailsActivity with serviceId and activityType
        // taken from the payload.
        Intent service = opened("service", "77");
        assertEquals(ServiceDetailsActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("77", service.getStringExtra("serviceId"));
        assertEquals("service", service.getStringExtra("activityType"));
        // FLAG_ACTIVITY_NEW_TASK is the flag Android requires when an activity is started from a
        // context that is not an activity.
        assertTrue((service.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent user = opened("user", "5");
        assertEquals(PersonalCenterActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("5", user.getStringExtra("uId"));
        // A type the app does not know, such as coupon, starts nothing, so opened returns null.
        assertNull(opened("coupon", "5"));
    }

    @Test
    public void aMessageIsShownAsANotificationAndTheRegistrationIdIsKept() {
        // A custom message broadcast; the looper idle on the next line lets it be handled before
        // the notification manager is read.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "您有一个新订单"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The message text must be the body of the notification with id 1, read from the
        // android.text extra that Notification.Builder stores.
        assertEquals("您有一个新订单", String.valueOf(Shadows.shadowOf(manager).getNotification(1).extras.getCharSequence("android.text")));
        // After the broadcast, the id the push SDK reports must equal the one kept in
        // RegistrationIdCache.
        assertEquals(JPushInterface.getRegistrationID(app),
                RegistrationIdCache.getRegistrationIdCache(app).getBean().getRegistrationId());
    }

    /** The screen the app starts when the user opens a notification whose extra carries ext. */
    private Intent opened(String type, String id) {
        // The payload is nested, each level a JSON string inside the next: {type,id} becomes the
        // string ext, ext becomes the string jsonExtra, and jsonExtra goes into EXTRA_EXTRA; for
        // example, service and 77 give ext {"type":"service","id":"77"}.
        String ext = new JSONObject().fluentPut("type", type).fluentPut("id", id).toJSONString();
        String jsonExtra = new JSONObject().fluentPut("ext", ext).toJSONString();
        // Drops activities queued by earlier calls, so getNextStartedActivity returns only what
        // this broadcast started, or null.
        Shadows.shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject().fluentPut("jsonExtra", jsonExtra).toJSONString()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }
}
