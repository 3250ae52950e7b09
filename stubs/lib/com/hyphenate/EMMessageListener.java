// Stand-in for the Easemob (Hyphenate) chat SDK: the chat SDK served here needs its native
// library and Easemob's servers, so an in-memory chat takes its place (log in, conversations and
// their text messages kept in memory, unread counts). Written from its caller in the chat UI kit:
// told of messages that reach the logged-in user.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
