// Stand-in for the Umeng social SDK (com.umeng.socialize), which no package registry here serves.
// Written from the app's callers: the platforms to sign in or share with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
