// Stand-in for the Easemob (Hyphenate) chat SDK: the chat SDK served here needs its native
// library and Easemob's servers, so an in-memory chat takes its place (log in, conversations and
// their text messages kept in memory, unread counts). Written from the app's callers: groups; the app
// only asks to load them, and the in-memory chat has none.
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }
}
