package com.pribezo.meteordog.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.fragment.MyFragment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

import static backend.Backend.map;

/** What the "my" job tests share: the my page, its entries, screens, rows, dialogs, popups, the
 * stand-in's pages and seeded data. */
final class MyJobs {
    static final Backend B = Host.backend();

    /** The app started logged in as the given user, on its my page. */
    static MainActivity myPage(String phone) {
        Host.loggedIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.rb_tab5).performClick();
        settle();
        return main;
    }

    /** Host.settle, then a little longer for replies still being read off the network thread. */
    static void settle() {
        Host.settle();
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                return;
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static MyFragment my(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("no my page");
    }

    /** Clicks an entry of the my page; returns the screen it starts (null when it shows a page inside). */
    static Intent entry(MainActivity main, String label) {
        ViewGroup entries = (ViewGroup) my(main).getView().findViewById(R.id.layout_my_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (label.equals(((TextView) entries.getChildAt(i)).getText().toString())) {
                entries.getChildAt(i).performClick();
                settle();
                return Shadows.shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** The page the my page shows inside for an entry. */
    static Fragment child(MainActivity main, String label) {
        entry(main, label);
        Fragment f = my(main).getChildFragmentManager().findFragmentById(R.id.my_child_container);
        settle();
        return f;
    }

    /** Builds the screen an intent names, as Android would start it, and lets its requests end. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            T a = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** The row at a position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a view and lets what it starts finish (ButterKnife takes one click per looper turn). */
    static void click(View v) {
        v.performClick();
        settle();
    }

    static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Clicks a view and runs the main looper once (no request waited for). */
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
        List<String> calls = B.calls;
        int before = calls.size();
        action.run();
        for (long end = System.currentTimeMillis() + 5000; calls.size() == before && System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        Host.settle();
    }

    /** The presenter a screen made (BaseActivity keeps it to itself). */
    static Object presenter(Activity screen) {
        return field(screen, "presenter");
    }

    /** A page the stand-in serves, as the app's web view would load it. */
    static String fetch(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of the latest dialog and lets the requests finish. */
    static void inDialog(int id) {
        dialog().findViewById(id).performClick();
        settle();
    }

    /** Picks an entry of the popup list a screen or presenter keeps in a field. */
    static void pick(Object owner, String field, int position) {
        click(((ViewGroup) ((PopupWindow) field(owner, field)).getContentView()).getChildAt(position));
    }

    /** A field of an object (of its class or a superclass) that the app keeps to itself. */
    static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The user of a phone, registered on the stand-in if new (not logged in on the app). */
    static Map<String, Object> user(String phone) {
        Map<String, Object> user = B.users.get(phone);
        return user != null ? user : Account.newUser(B, phone, "user" + phone.substring(7));
    }

    static String id(String phone) {
        return (String) user(phone).get("id");
    }

    /** An order between a buyer and a seller, of one business type, in one status. */
    static Map<String, Object> order(String buyer, String seller, int businessType, int status) {
        Map<String, Object> o = map("id", String.valueOf(B.newId()), "orderNo", "MD" + B.newId(), "title", "上门维修" + B.newId(),
                "quantity", 2, "rawPrice", 5000, "rawAmount", 10000, "actualAmount", 10000, "createTime", System.currentTimeMillis(),
                "payTime", System.currentTimeMillis(), "orderType", 1, "businessType", businessType, "serviceId", "" + B.newId(),
                "payUserId", id(buyer), "serviceUserId", id(seller), "priceType", 2, "message", "请准时",
                "orderStatus", map("id", status, "name", ""));
        B.orders.add(o);
        return o;
    }
}
