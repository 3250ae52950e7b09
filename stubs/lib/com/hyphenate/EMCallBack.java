// Stand-in for the Easemob (Hyphenate) chat SDK: the chat SDK served here needs its native
// library and Easemob's servers, so an in-memory chat takes its place (log in, conversations and
// their text messages kept in memory, unread counts). Written from the app's callers: told how a
// login or logout went.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
