// Stand-in for the Umeng social SDK (com.umeng.socialize), which no package registry here serves.
// Written from the app's callers: sign-in settings.
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
