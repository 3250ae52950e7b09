// Stand-in for EaseUI, the chat UI kit over the Easemob (Hyphenate) chat SDK: EaseUI is served by
// no registry here, and the served chat SDK needs its native library and Easemob's servers, so
// this works over the in-memory chat of the com.hyphenate stand-in. Written from the app's
// callers: a chat user, named by user name.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
