// Stand-in for EaseUI, the chat UI kit over the Easemob (Hyphenate) chat SDK: EaseUI is served by
// no registry here, and the served chat SDK needs its native library and Easemob's servers, so
// this works over the in-memory chat of the com.hyphenate stand-in. Written from the app's
// callers: the unread message count (count) and whether a chat
// page is in front (ischat); getUnreadInfomation counts the unread messages of all conversations
// and posts the count as a MessageEvent on EventBus, as it does on the main thread whenever a
// message reaches the logged-in user once init has run.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;

import de.greenrobot.event.EventBus;

public class MessageNotificationUtil {
    public static int count;
    public static boolean ischat;
    private static Context context;

    public static void init(Context cn) {
        if (context == null) {
            EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
                @Override
                public void onMessageReceived(List<EMMessage> messages) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            getUnreadInfomation();
                        }
                    });
                }
            });
        }
        context = cn.getApplicationContext();
    }

    public static void getUnreadInfomation() {
        count = EMClient.getInstance().chatManager().getUnreadMessageCount();
        MessageEvent event = new MessageEvent();
        event.setCount(count);
        EventBus.getDefault().post(event);
    }
}
