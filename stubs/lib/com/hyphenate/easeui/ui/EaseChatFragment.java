// Stand-in for EaseUI, the chat UI kit over the Easemob (Hyphenate) chat SDK: EaseUI is served by
// no registry here, and the served chat SDK needs its native library and Easemob's servers, so
// this works over the in-memory chat of the com.hyphenate stand-in. Written from the app's
// callers: the chat page with one peer (argument "userId"). Its views are built in code: a notice
// line that settextview fills, the conversation's text messages (sender's cached nickname, or id,
// and the text), a text field and a send button. Showing the page marks the conversation read and
// refreshes the unread count; tapping a message posts its sender's UserCacheInfo on EventBus.
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.cache.UserCacheInfo;
import com.hyphenate.easeui.cache.UserCacheManager;
import com.hyphenate.easeui.utils.MessageNotificationUtil;

import de.greenrobot.event.EventBus;

public class EaseChatFragment extends Fragment {
    protected String toChatUsername;
    protected EMConversation conversation;
    private LinearLayout messageList;
    private ScrollView scrollView;
    private TextView notice;
    private String noticeText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toChatUsername = getArguments().getString("userId");
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        notice = new TextView(getActivity());
        root.addView(notice);
        settextview(noticeText);
        scrollView = new ScrollView(getActivity());
        messageList = new LinearLayout(getActivity());
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(getActivity());
        final EditText input = new EditText(getActivity());
        Button send = new Button(getActivity());
        send.setText("发送");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(inputBar);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    EMMessage message = new EMMessage(EMClient.getInstance().getCurrentUser(), toChatUsername, text);
                    EMClient.getInstance().chatManager().sendMessage(message);
                    addRow(message);
                    input.setText("");
                }
            }
        });
        for (EMMessage message : conversation.getAllMessages()) {
            addRow(message);
        }
        return root;
    }

    private void addRow(final EMMessage message) {
        final UserCacheInfo info = UserCacheManager.get(message.getFrom());
        String name = info != null && info.getNickName() != null ? info.getNickName() : message.getFrom();
        TextView row = new TextView(getActivity());
        row.setText(name + ": " + message.getText());
        row.setTextColor(Color.BLACK);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(info != null ? info : new UserCacheInfo(message.getFrom(), null, null));
            }
        });
        messageList.addView(row);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MessageNotificationUtil.ischat = true;
        conversation.markAllMessagesAsRead();
        MessageNotificationUtil.getUnreadInfomation();
    }

    /** Shows a notice above the messages; before the page's views exist it is kept for them. */
    public void settextview(String text) {
        noticeText = text;
        if (notice != null) {
            notice.setText(text);
            notice.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public void onBackPressed() {
        getActivity().finish();
    }
}
