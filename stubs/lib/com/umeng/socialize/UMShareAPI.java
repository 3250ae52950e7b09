// Stand-in for the Umeng social SDK (com.umeng.socialize), which no package registry here serves.
// Written from the app's callers: sign-in through a platform without the platform's app or
// servers. getPlatformInfo answers on the main thread as the platform app would on return: onStart,
// then onComplete with values derived from the platform asked for (uid "<platform>_uid", name
// "<platform>用户", gender and iconurl empty). onActivityResult has nothing to finish, since no
// other app is opened.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    /** The action code given to the listener for fetching the user's values. */
    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private UMShareConfig config = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** The stand-in plays every platform's app itself, so each counts as installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> data = new HashMap<>();
                data.put("uid", platform.name().toLowerCase(Locale.US) + "_uid");
                data.put("name", platform.name() + "用户");
                data.put("gender", "");
                data.put("iconurl", "");
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
