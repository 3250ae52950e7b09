/*
 * Starts MainActivity under Robolectric against the shared Backend and checks what a launch
 * brings. When logged out it opens login, and it shows four tab pages switched by the radio tabs.
 * The update dialog follows the server's version and status, the unread badge is fed through
 * EventBus, and the guide mask is shown once. start runs the activity to resumed and then waits
 * with Host.settle, so assertions see answered requests. The Backend comes from a static field in
 * Host and is shared by all tests, which is why appVersion is put back in a finally block.
 */
package com.pribezo.meteordog;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.utils.MessageEvent;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.utils.GuideCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import de.greenrobot.event.EventBus;

/** The start job: the launcher screen with its four tab pages, the version check, the badge, the guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * setup runs the activity through create, start and resume until it is visible; settle then
     * waits for its requests and the main looper.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        return main;
    }

    @Test
    public void startsOnHomeWithFourTabsAndOpensLoginWhenLoggedOut() {
        MainActivity main = start();
        // No user is logged in, so the first activity the launch starts is login.
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The adapter holds exactly the four tab pages; rbTab3 has no page of its own.
        assertEquals(4, main.mainViewPager.getAdapter().getCount());
        assertEquals(MainActivity.TAB_HOME, main.mainViewPager.getCurrentItem());
        // The selected tab and an unselected one must show different text colours.
        assertNotEquals(main.rbTab1.getCurrentTextColor(), main.rbTab2.getCurrentTextColor());
        android.widget.ListView home = (android.widget.ListView) main.findViewById(R.id.listView);
        // The first child of the home list's first row must be hidden while no refresh is in
        // progress.
        assertFalse(((android.view.ViewGroup) home.getAdapter().getView(0, null, home)).getChildAt(0).isShown()); // 下拉刷新
        main.rbTab2.performClick();
        assertEquals(MainActivity.TAB_SELL, main.mainViewPager.getCurrentItem());
        main.rbTab4.performClick();
        assertEquals(MainActivity.TAB_BUY, main.mainViewPager.getCurrentItem());
        main.rbTab5.performClick();
        assertEquals(MainActivity.TAB_MY, main.mainViewPager.getCurrentItem());
        main.rbTab1.performClick();
        assertEquals(MainActivity.TAB_HOME, main.mainViewPager.getCurrentItem());
        // The colour is read before the click so that it can be compared afterwards; rbTab3 does
        // not move the pager.
        int plain = main.rbTab3.getCurrentTextColor();
        main.rbTab3.performClick(); // 发布 opens its popup and keeps its look
        assertEquals(plain, main.rbTab3.getCurrentTextColor());
    }

    @Test
    public void updateDialogOnlyForNewerServerVersion() {
        // Server version equal to the app's own: no update dialog.
        Host.backend().appVersion = BuildConfig.VERSION_CODE;
        start();
        assertNull(updateDialog());
        // One above the app's version code makes the dialog appear; the finally block puts
        // appVersion back for later tests on the shared Backend.
        Host.backend().appVersion = BuildConfig.VERSION_CODE + 1;
        try {
            start();
            Dialog update = updateDialog();
            // On an optional update, cancle dismisses the dialog.
            update.findViewById(R.id.cancle).performClick();
            assertFalse(update.isShowing());
            Host.backend().updateStatus = 1; // forced: no "later"
            start();
            // With updateStatus 1, both cancle and view_line are GONE, so sure is the only button
            // left.
            assertEquals(View.GONE, updateDialog().findViewById(R.id.cancle).getVisibility());
            assertEquals(View.GONE, updateDialog().findViewById(R.id.view_line).getVisibility());
        } finally {
            Host.backend().appVersion = BuildConfig.VERSION_CODE;
        }
    }

    /**
     * Returns the first recorded dialog that is still showing and holds a sure view, or null.
     * Dialogs from earlier starts in the same test stay in ShadowDialog's list, so the isShowing
     * check skips dismissed ones.
     */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.sure) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void unreadBadgeIsCappedAt99AndHiddenAtZero() {
        MainActivity main = start();
        TextView badge = main.unread_msg_number;
        MessageEvent event = new MessageEvent();
        // 150 is above the cap, so the badge must read 99+.
        event.setCount(150);
        EventBus.getDefault().post(event);
        assertEquals("99+", badge.getText().toString());
        // The same event object is posted again with a new count; 42 is below the cap and is shown
        // as is.
        event.setCount(42);
        EventBus.getDefault().post(event);
        assertEquals("42", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Lets 100 ms of main-looper time pass, so layout has run before positions are compared.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        int[] me = new int[2];
        badge.getLocationInWindow(at);
        main.rbTab5.getLocationInWindow(me);
        // The badge's left edge must lie within rbTab5's width and its top above the tab's bottom,
        // so it sits over the my tab.
        assertTrue(at[0] > me[0] && at[0] < me[0] + main.rbTab5.getWidth() && at[1] < me[1] + main.rbTab5.getHeight());
        // A count of 0 hides the badge rather than showing 0.
        event.setCount(0);
        EventBus.getDefault().post(event);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void newbieGuideShowsOnFirstStartOnly() {
        // No settle here: the decor view's children are counted right after setup, before the mask
        // is added.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        int before = ((android.view.ViewGroup) first.get().getWindow().getDecorView()).getChildCount();
        // Runs everything due on the main looper in the next 2 s; by then the guide mask must be
        // one more child of the decor view.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(before + 1, ((android.view.ViewGroup) first.get().getWindow().getDecorView()).getChildCount());
        // GuideCache must now report the guide as shown.
        assertTrue(new GuideCache(first.get()).getGuideMask());
        first.pause().stop().destroy();
        // A second activity in the same test reads the same GuideCache state, so after the same 2
        // s its child count must not change.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        int again = ((android.view.ViewGroup) second.get().getWindow().getDecorView()).getChildCount();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(again, ((android.view.ViewGroup) second.get().getWindow().getDecorView()).getChildCount());
    }
}
