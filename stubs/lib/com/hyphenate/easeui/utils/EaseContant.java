// Stand-in for EaseUI, the chat UI kit over the Easemob (Hyphenate) chat SDK: EaseUI is served by
// no registry here, and the served chat SDK needs its native library and Easemob's servers, so
// this works over the in-memory chat of the com.hyphenate stand-in. Written from the app's
// callers: the ids of the app's online service and system
// message accounts.
package com.hyphenate.easeui.utils;

public class EaseContant {
    public static final String ONLINE_SERVICE_ID = "online_service";
    public static final String ONLINE_SYSTEM_ID = "online_system";
}
