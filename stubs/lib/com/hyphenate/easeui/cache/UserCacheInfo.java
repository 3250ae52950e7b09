// Stand-in for EaseUI, the chat UI kit over the Easemob (Hyphenate) chat SDK: EaseUI is served by
// no registry here, and the served chat SDK needs its native library and Easemob's servers, so
// this works over the in-memory chat of the com.hyphenate stand-in. Written from the app's
// callers: a chat user's id, avatar address and nickname.
package com.hyphenate.easeui.cache;

public class UserCacheInfo {
    private final String userId;
    private final String avatarUrl;
    private final String nickName;

    public UserCacheInfo(String userId, String avatarUrl, String nickName) {
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public String toString() {
        return "UserCacheInfo{" + userId + ", " + nickName + ", " + avatarUrl + "}";
    }
}
