/*
 * Logs a user in, opens the invite page from the entry list of MyFragment on tab five, and opens
 * the share sheet twice: once closed with cancel, once with a platform button. Started intents
 * come from Robolectric's queue for the invite activity, which is emptied before sharing so that
 * anything found afterwards came from the share sheet. The intent sent to the platform must carry
 * text ending in the invite page path built from the user's id and expandInviterCode.
 */
package com.pribezo.meteordog.dialog;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.fragment.MyFragment;
import com.pribezo.meteordog.my.activity.InvitingFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Sharing: the invite page's share sheet hands the invite link to the platform chosen. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void theInviteIsSharedToWeiboAndCancelSharesNothing() {
        Map<String, Object> me = Host.loggedIn("13910016021");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        main.findViewById(R.id.rb_tab5).performClick();
        Host.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                ViewGroup entries = (ViewGroup) f.getView().findViewById(R.id.layout_my_entries);
                for (int i = 0; i < entries.getChildCount(); i++) {
                    // Every child of the entry list is cast to TextView; the entry is found by its
                    // text.
                    if ("邀请好友".equals(((TextView) entries.getChildAt(i)).getText().toString())) {
                        entries.getChildAt(i).performClick();
                    }
                }
            }
        }
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        // Intents for other screens that MainActivity started are skipped until the invite
        // screen's intent comes up.
        while (!open.getComponent().getClassName().equals(InvitingFriendsActivity.class.getName())) {
            open = Shadows.shadowOf(main).getNextStartedActivity();
        }
        InvitingFriendsActivity invite = Robolectric.buildActivity(InvitingFriendsActivity.class, open).setup().get();
        Host.settle();
        View share = invite.findViewById(R.id.share_friends);
        // Any intent the invite page started while loading is dropped, so the null check after
        // cancel sees only what the sheet did.
        Shadows.shadowOf(invite).clearNextStartedActivities();

        share.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.share_cancel).performClick();
        // Cancel closes the sheet and starts nothing.
        assertFalse(sheet.isShowing());
        assertNull(Shadows.shadowOf(invite).getNextStartedActivity());

        share.performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.share_sina).performClick();
        assertFalse(sheet.isShowing());
        // The started intent is a chooser; the ACTION_SEND intent it offers is inside it under
        // EXTRA_INTENT.
        Intent sent = Shadows.shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The text itself is the failure message; for id 7 and code ABC the text must end with
        // "inviteFriends.html?id=7-ABC".
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT),
                sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("static/share/inviteFriends.html?id=" + me.get("id") + "-" + me.get("expandInviterCode")));
    }
}
