package com.pribezo.meteordog.utils;

/**
 * Analytics calls (page views, clicks, logins). The analytics service is not part of this
 * build, so each call is only written to the log.
 */
public class InittalkingdataUtil {
    private static final String TAG = "analytics";

    public static void onPageStart(String page) {
        LogUtils.d(TAG, "pageStart " + page);
    }

    public static void onPageEnd(String page) {
        LogUtils.d(TAG, "pageEnd " + page);
    }

    public static void onclickEvent(String page, String label) {
        LogUtils.d(TAG, "click " + page + " " + label);
    }

    public static void onLogin(String account, String name) {
        LogUtils.d(TAG, "login " + account + " " + name);
    }
}
