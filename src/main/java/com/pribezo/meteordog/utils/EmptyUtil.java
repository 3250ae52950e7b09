/*
 * Returns true only for null or the zero-length string, so whitespace such as " " counts as
 * non-empty.
 */
package com.pribezo.meteordog.utils;

/**
 * 判断是否为空的工具类
 */
public class EmptyUtil {

    public static boolean isEmpty(String str) {
        if (null == str || str.equals("")) {
            return true;
        }
        return false;
    }


}
