// Stand-in for the Umeng social SDK (com.umeng.socialize), which no package registry here serves.
// Written from the app's callers: told how a sign-in on a platform goes; onComplete gets the
// user's values (uid, name, gender, iconurl).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
