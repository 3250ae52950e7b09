package com.pribezo.meteordog.utils;

/**
 * Same log calls as LogUtils, under the name some files import.
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        LogUtils.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        LogUtils.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}
