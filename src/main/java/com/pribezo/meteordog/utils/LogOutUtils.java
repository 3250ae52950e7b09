package com.pribezo.meteordog.utils;

import android.app.Activity;

import com.pribezo.meteordog.https.HttpUtils;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.hy.Hyutil;

import de.greenrobot.event.EventBus;

/**
 * Signs the user out: chat session, token, push alias and cached profile go, then "logout" is
 * posted on the bus.
 */
public class LogOutUtils {
    public static void logOut(Activity activity) {
        Hyutil.logout();
        TokenCache.getLoginCache(activity).del();
        SystemContant.TOKEN = null;
        HttpUtils.instance = null;
        JpushAliasUtil.getJpushAliasUtil().deteleJpushAlias(activity);
        UserInfoCache.getUserInfoCache(activity).del();
        EventBus.getDefault().post("logout");
    }
}
