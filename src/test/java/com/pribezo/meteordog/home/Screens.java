package com.pribezo.meteordog.home;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.Host;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What the home and search tests share: finding a text on screen, following the app's intents. */
final class Screens {
    /** The view under root showing exactly text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The header or footer view of list showing exactly text, or null (those out of sight too). */
    static TextView inList(ListView list, String text) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        int headers = adapter.getHeadersCount();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView found = i < headers || i >= adapter.getCount() - adapter.getFootersCount()
                    ? text(adapter.getView(i, null, list), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the text under root, or the nearest view around it that listens for clicks. */
    static void click(View root, String text) {
        View v = text(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        Host.settle();
    }

    /** The drop-down panel that the menu tab (of an ExpandMenuView) with this title opens. */
    static View panel(View menu, String tab) {
        click(menu, tab);
        return ((ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).getChildAt(0);
    }

    /** The intent of the activity of type that the app started last. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = null;
        for (Intent i; (i = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
            intent = i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()) ? i : intent;
        }
        assertNotNull("no " + type.getSimpleName() + " started", intent);
        return intent;
    }

    /** The activity of type that the app started last, built from its intent as Android would, its requests answered. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        T activity = Robolectric.buildActivity(type, started(from, type)).setup().get();
        Host.settle();
        return activity;
    }
}
