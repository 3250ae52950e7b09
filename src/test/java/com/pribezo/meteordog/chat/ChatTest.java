/*
 * Drives the chat flow end to end: users are created in the test back end, each login goes through
 * the login screen that MainActivity starts, and messages are sent through the chat client's
 * manager so they wait for their addressee. Screens are followed by taking the intent an activity
 * started (next) and building that activity from it, and widgets are found by the text they show
 * (find). Host.settle runs pending work after each step that loads data. leaveChat logs the chat
 * client out after each test, so no chat session carries over to the next.
 */
package com.pribezo.meteordog.chat;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.pribezo.meteordog.Host;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.fragment.MyFragment;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.utils.LogOutUtils;
import com.pribezo.meteordog.utils.hy.Hyutil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.Account;
import backend.Backend;
import cn.jpush.android.api.JPushInterface;

/** The message centre and a chat, the unread badge, and chat login after app login. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Runs after every test, passed or failed, so the next test does not start with this test's
     * chat user already current.
     */
    @After
    public void leaveChat() {
        EMClient.getInstance().logout(true);
    }

    @Test
    public void aMessageWaitsForItsAddresseeAndTheBadgeLeadsThroughTheMessageCentreToAChat() {
        Backend b = Host.backend();
        Map<String, Object> me = Account.newUser(b, "13910016001", "老王");
        me.put("password", "secret1");
        // The peer needs the same password as the first user because logIn always types "secret1".
        Account.newUser(b, "13910016002", "小李").put("password", "secret1");
        // The peer's chat id is the key for the conversation whose last message is checked after
        // the reply.
        String peer = (String) b.users.get("13910016002").get("easemobUsername");
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = start.get();
        // The first half runs as the peer: it opens a chat with the first user, types into the
        // page's first EditText and sends, then logs out.
        logIn(main, "13910016002");
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, new Intent(main, ChatActivity.class)
                .putExtra("userId", (String) me.get("easemobUsername"))).setup().get();
        Host.settle();
        ((EditText) find(a.findViewById(R.id.container), "")).setText("你好，在吗");
        find(a.findViewById(R.id.container), "发送").performClick();
        LogOutUtils.logOut(a);
        // The second logIn needs MainActivity to have started a login screen again, which next
        // looks for after the pause and resume.
        start.pause().resume();

        logIn(main, "13910016001");
        // After logging in through the app, both the chat client's current user and the push alias
        // must be the user's chat id.
        assertEquals(me.get("easemobUsername"), EMClient.getInstance().getCurrentUser());
        assertEquals(me.get("easemobUsername"), JPushInterface.alias);
        TextView badge = (TextView) main.findViewById(R.id.unread_msg_number);
        assertEquals("1", badge.getText().toString());

        main.findViewById(R.id.rb_tab5).performClick();
        Host.settle();
        // If several MyFragment instances exist, the loop keeps the view of the last one.
        View myPage = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            myPage = f instanceof MyFragment ? f.getView() : myPage;
        }
        find(myPage, "消息").performClick();
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class,
                next(main, ConversationListActivity.class)).setup().get();
        Host.settle();
        // The row text holds the unread count in parentheses, a line break, then the last message,
        // e.g. "(1)\n你好，在吗" for the one waiting message.
        find(list.findViewById(R.id.conversation_list), "(1)\n你好，在吗").performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next(list, ChatActivity.class)).setup().get();
        Host.settle();
        View page = chat.findViewById(R.id.container);
        assertNotNull(find(page, "请在平台内下单交易"));
        assertNotNull(find(page, "小李: 你好，在吗"));
        // Opening the chat reads the waiting message, so the badge shown as "1" above is now
        // hidden.
        assertEquals(View.GONE, badge.getVisibility());

        ((EditText) find(page, "")).setText("在的");
        find(page, "发送").performClick();
        // The reply is stored under the peer's conversation and sent from the logged-in user.
        EMMessage last = EMClient.getInstance().chatManager().getConversation(peer).getLastMessage();
        assertEquals("在的", last.getText());
        assertEquals(me.get("easemobUsername"), last.getFrom());

        find(page, "小李: 你好").performClick();
        Host.settle();
        Intent profile = next(chat, PersonalCenterActivity.class);
        // Tapping the peer's message opens the profile with the peer's back-end id, not their chat
        // id, as "uId".
        assertEquals(b.users.get("13910016002").get("id"), profile.getStringExtra("uId"));
        chat.findViewById(R.id.common_back_img).performClick();
        assertTrue(chat.isFinishing());
        list.findViewById(R.id.common_back_img).performClick();
        assertTrue(list.isFinishing());

        // A new message from the service account while the main screen is open makes the badge
        // visible again, counting from 1.
        receive("online_service", me, "欢迎使用");
        Host.settle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void serviceAccountHasItsNameAndNoticeAndAnUnknownPeerGetsNoChatPage() {
        Map<String, Object> me = Host.loggedIn("13910016003");
        // The chat session is dropped and opened again directly through Hyutil.hyLogin with the
        // stored chat id and password, without the login screen.
        EMClient.getInstance().logout(true);
        Hyutil.hyLogin((String) me.get("easemobUsername"), (String) me.get("eb_p"), null);
        receive("online_service", me, "欢迎使用");
        // "ghost" is a chat id that no back-end user has.
        receive("ghost", me, "hi");
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConversationListActivity.class)).setup().get();
        Host.settle();
        View rows = list.findViewById(R.id.conversation_list);

        // The service account's row shows a display name in place of its chat id.
        find(rows, "流星狗客服 (1)").performClick();
        ChatActivity service = Robolectric.buildActivity(ChatActivity.class, next(list, ChatActivity.class)).setup().get();
        Host.settle();
        assertNotNull(find(service.findViewById(R.id.container), "客服在线时间"));

        find(rows, "ghost (1)").performClick();
        ChatActivity ghost = Robolectric.buildActivity(ChatActivity.class, next(list, ChatActivity.class)).setup().get();
        Host.settle();
        // For an unknown peer the chat activity starts but puts no fragment in its container.
        assertNull(ghost.getSupportFragmentManager().findFragmentById(R.id.container));
        // Since no chat page was shown, the ghost's message is still unread.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("ghost").getUnreadMsgCount());
    }

    /** A message to the user from another device. */
    private static void receive(String from, Map<String, Object> to, String text) {
        EMClient.getInstance().chatManager().sendMessage(new EMMessage(from, (String) to.get("easemobUsername"), text));
    }

    /** Logs in from the login screen that MainActivity opened. */
    private static void logIn(MainActivity main, String phone) {
        // Settling first lets MainActivity start the login screen before next looks for it.
        Host.settle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(main, LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.longin_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.passward)).setText("secret1");
        login.findViewById(R.id.submit).performClick();
        Host.settle();
    }

    /** The next screen the activity started of the given class. */
    static Intent next(Activity activity, Class<?> screen) {
        // Each call removes the intent it returns, so intents for other classes queued before the
        // wanted one are consumed; asking again for the same class needs another start.
        for (Intent i; (i = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        // Reached when the queue empties with no intent for the class.
        throw new AssertionError("not started: " + screen.getSimpleName());
    }

    /** The first view under root that shows the text (an EditText for ""). */
    static TextView find(View root, String text) {
        // With "" only an EditText matches; otherwise any TextView, EditText and Button included,
        // whose text contains the string, so "小李: 你好" matches a view showing "小李: 你好，在吗".
        if (root instanceof TextView && (text.isEmpty() ? root instanceof EditText
                : ((TextView) root).getText().toString().contains(text))) {
            return (TextView) root;
        }
        // Children are searched depth first in order, so the first match in that order wins; a
        // null root or a view with no match gives null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
