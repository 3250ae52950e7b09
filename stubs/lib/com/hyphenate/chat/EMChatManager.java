// Stand-in for the Easemob (Hyphenate) chat SDK: the chat SDK served here needs its native
// library and Easemob's servers, so an in-memory chat takes its place (log in, conversations and
// their text messages kept in memory, unread counts). Written from the app's callers: each user's
// conversations, by peer id; a message sent goes to both its sender's and its addressee's, and the
// message listeners hear of it when its addressee is the logged-in user.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** By user name, that user's conversations by peer id. */
    private final Map<String, Map<String, EMConversation>> users = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    /** The conversations live in memory only, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String id) {
        return conversation(EMClient.getInstance().getCurrentUser(), id);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations(EMClient.getInstance().getCurrentUser()));
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations(EMClient.getInstance().getCurrentUser()).values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Sends a message: it joins the sender's conversation with the addressee and the addressee's
     * with the sender, unread there. A message from another device arrives the same way (the host,
     * a test, sends it, as Easemob's server would deliver it).
     */
    public void sendMessage(EMMessage message) {
        synchronized (this) {
            conversation(message.getFrom(), message.getTo()).appendMessage(message);
            conversation(message.getTo(), message.getFrom()).appendMessage(message);
        }
        if (message.getTo().equals(EMClient.getInstance().getCurrentUser())) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(Collections.singletonList(message));
            }
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    private Map<String, EMConversation> conversations(String user) {
        Map<String, EMConversation> conversations = users.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            users.put(user, conversations);
        }
        return conversations;
    }

    private EMConversation conversation(String user, String peer) {
        Map<String, EMConversation> conversations = conversations(user);
        EMConversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            conversations.put(peer, conversation);
        }
        return conversation;
    }
}
