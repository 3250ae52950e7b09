// Stand-in for EaseUI, the chat UI kit over the Easemob (Hyphenate) chat SDK: EaseUI is served by
// no registry here, and the served chat SDK needs its native library and Easemob's servers, so
// this works over the in-memory chat of the com.hyphenate stand-in. Written from the app's
// callers: sets up the kit with the app's context and chat options.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private Context context;
    private EMOptions options;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
        return true;
    }
}
