package com.pribezo.meteordog.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pribezo.meteordog.my.activity.PerfectInformationActivity;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;

/**
 * Whether the signed-in user has completed the profile (a nickname) before publishing, and the
 * way to the screen that completes it.
 */
public class UserInfoUtils {
    public static boolean isUserInfoPerfect(Context context) {
        UserInfoBean.DataBean dataBean = UserInfoCache.getUserInfoCache(context).getDataBean();
        return dataBean != null && !TextUtils.isEmpty(dataBean.getNickname());
    }

    public static void SkipToPerfectInformation(Context context) {
        context.startActivity(new Intent(context, PerfectInformationActivity.class));
    }
}
