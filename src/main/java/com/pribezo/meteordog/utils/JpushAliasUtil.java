package com.pribezo.meteordog.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * The push alias of the signed-in user (its chat user name), set at login; removed when the user
 * signs out.
 */
public class JpushAliasUtil {
    private static final int SEQUENCE = 1;
    private static JpushAliasUtil jpushAliasUtil;

    public static synchronized JpushAliasUtil getJpushAliasUtil() {
        if (jpushAliasUtil == null) {
            jpushAliasUtil = new JpushAliasUtil();
        }
        return jpushAliasUtil;
    }

    public void setJpushAlias(Context context, String alias) {
        JPushInterface.setAlias(context, SEQUENCE, alias);
    }

    public void deteleJpushAlias(Context context) {
        JPushInterface.deleteAlias(context, SEQUENCE);
    }
}
