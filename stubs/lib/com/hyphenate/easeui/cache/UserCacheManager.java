// Stand-in for EaseUI, the chat UI kit over the Easemob (Hyphenate) chat SDK: EaseUI is served by
// no registry here, and the served chat SDK needs its native library and Easemob's servers, so
// this works over the in-memory chat of the com.hyphenate stand-in. Written from the app's
// callers: the users' avatars and nicknames, kept in memory by
// user id.
package com.hyphenate.easeui.cache;

import java.util.HashMap;
import java.util.Map;

public class UserCacheManager {
    private static final Map<String, UserCacheInfo> USERS = new HashMap<>();

    public static synchronized UserCacheInfo get(String userId) {
        return USERS.get(userId);
    }

    public static synchronized void saveUserInfo(String userId, String avatarUrl, String nickName) {
        USERS.put(userId, new UserCacheInfo(userId, avatarUrl, nickName));
    }
}
