package com.pribezo.meteordog.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * Milliseconds to "yyyy-MM-dd HH:mm" in the default time zone.
     */
    public static String transferLongToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
