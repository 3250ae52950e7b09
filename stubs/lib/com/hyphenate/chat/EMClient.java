// Stand-in for the Easemob (Hyphenate) chat SDK: the chat SDK served here needs its native
// library and Easemob's servers, so an in-memory chat takes its place (log in, conversations and
// their text messages kept in memory, unread counts). Written from the app's callers: the chat client.
// Login takes any user name and password (there is no server to ask); as the SDK does, it answers
// on a worker thread of its own: it connects and tells the connection listeners and the callback.
// Logout drops the user; the conversations stay with their user.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;
    private String currentUserNick;
    private boolean debugMode;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void login(final String userName, String password, final EMCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                currentUser = userName;
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
                callBack.onSuccess();
            }
        }, "chat-login").start();
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        logout(unbindToken);
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
        currentUserNick = null;
    }

    /**
     * What Easemob's server does when this account logs in on another device: the connection ends
     * with error 206. No app code calls it; the host (a test) does.
     */
    public void disconnect(int error) {
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(error);
        }
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean updateCurrentUserNick(String nick) {
        currentUserNick = nick;
        return true;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
