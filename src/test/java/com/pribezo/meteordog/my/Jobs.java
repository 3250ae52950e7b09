package com.pribezo.meteordog.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.Account;

/** Ways through the app that the "my" job tests share: the my page, its entries, screens, lists. */
final class Jobs {
    /** The my page (MainActivity's tab 我的) of a user logged in with the phone. */
    static MainActivity myPage(String phone) {
        Host.loggedIn(phone);
        List<String> calls = Host.backend().calls;
        int before = calls.size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab5).performClick();
        for (long end = System.currentTimeMillis() + 5000; !calls.subList(before, calls.size()).contains("statistics")
                && System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        Host.settle();
        return main;
    }

    /** Clicks the my page's entry with the label and returns the screen it starts. */
    static Intent entry(Activity main, String label) {
        ViewGroup entries = (ViewGroup) main.findViewById(R.id.layout_my_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((TextView) entries.getChildAt(i)).getText().toString().equals(label)) {
                entries.getChildAt(i).performClick();
            }
        }
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** Builds the screen an intent names, as Android would start it, and lets its requests end. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            Object[] built = new Object[1];
            send(() -> built[0] = Robolectric.buildActivity(screen, intent).setup().get());
            return screen.cast(built[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user on the stand-in (made on first use), without logging in. */
    static Map<String, Object> user(String phone) {
        Map<String, Object> u = Host.backend().users.get(phone);
        return u != null ? u : Account.newUser(Host.backend(), phone, "user" + phone.substring(7));
    }

    /** The presenter a screen made (BaseActivity keeps it to itself). */
    static Object presenter(Activity screen) {
        try {
            java.lang.reflect.Field f = com.pribezo.meteordog.activity.BaseActivity.class.getDeclaredField("presenter");
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A page the stand-in serves, as the app's web view would load it. */
    static String fetch(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The row at the position of a list, laid out. */
    static View row(Activity a, int listId, int position) {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Clicks a view of the latest dialog shown, which sends a request. */
    static void inDialog(int viewId) {
        send(() -> ShadowDialog.getLatestDialog().findViewById(viewId).performClick());
    }

    /** Clicks a view and runs the main looper (the app's click listeners take one click a turn). */
    static void tap(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view that sends a request, and lets it end. */
    static void tapSends(View v) {
        send(v::performClick);
    }

    /** Runs what sends a request, waits until the stand-in has it (the app sends it from a thread
     * of its own), then lets the app's requests end. */
    static void send(Runnable action) {
        List<String> calls = Host.backend().calls;
        int before = calls.size();
        action.run();
        for (long end = System.currentTimeMillis() + 5000; calls.size() == before && System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        Host.settle();
    }
}
