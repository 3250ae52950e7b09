// Stand-in for the Easemob (Hyphenate) chat SDK: the chat SDK served here needs its native
// library and Easemob's servers, so an in-memory chat takes its place (log in, conversations and
// their text messages kept in memory, unread counts). Written from the app's callers: told when the
// chat connects (at login) or disconnects (with an error code).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
