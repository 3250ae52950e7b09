/*
 * Converts between Date objects, epoch milliseconds and date strings in the default time zone.
 * Each call builds its own SimpleDateFormat, which is not thread-safe, so no formatter is shared;
 * the parsing helpers return 0 or null instead of throwing.
 */
package com.pribezo.meteordog.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GetDateUtil {

    public static String getTimeInfo() {
        Calendar cal = Calendar.getInstance();
        String[] times = new String[3];
        Date date = new Date();
        cal.setTime(date);
        times[0] = cal.get((Calendar.YEAR)) + "";
        // Calendar.MONTH is zero-based, hence the +1; fields are not zero-padded, so the fifth day
        // of March ends in "-3-5", unlike the "yyyy-MM-dd" output of timeTodate.
        times[1] = cal.get((Calendar.MONTH)) + 1 + "";
        times[2] = cal.get((Calendar.DAY_OF_MONTH)) + "";
        String t = times[0] + "-" + times[1] + "-" + times[2];

        return t;
    }

    public static long dateStrTotime(String date) {

        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long temp = 0;
        try {
            // The return inside finally overrides everything, so any failure, including a null or
            // malformed string, yields 0.
            temp = simpleDateFormat.parse(date).getTime();
        } catch (Exception e) {
            return temp;
        } finally {
            return temp;
        }

    }

    public static String timeTodate(long date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(date));
    }

    public static String timeTodateSecond(long date) {
        // HH is the 24-hour clock, so two in the afternoon formats as "14".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(new Date(date));
    }

    public static String time2dateSecond(long date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(date));
    }

    public static long getCurrentDate() {
        Date date = new Date();
        return date.getTime();

    }


    public static String dateToStr(Date date) {
        Calendar cal = Calendar.getInstance();
        String[] times = new String[3];
        cal.setTime(date);
        times[0] = cal.get((Calendar.YEAR)) + "";
        times[1] = cal.get((Calendar.MONTH)) + 1 + "";
        times[2] = cal.get((Calendar.DAY_OF_MONTH)) + "";
        String t = times[0] + "-" + times[1] + "-" + times[2];
        return t;
    }


    public static String dateToStr_h(Date date) {
        String s = "";
        try {
            Calendar cal = Calendar.getInstance();
            String[] times = new String[4];
            cal.setTime(date);
            times[0] = cal.get((Calendar.YEAR)) + "";
            times[1] = cal.get((Calendar.MONTH)) + 1 + "";
            times[2] = cal.get((Calendar.DAY_OF_MONTH)) + "";
            // HOUR_OF_DAY gives 0 to 23 without padding; a null date is caught and "" is returned.
            times[3] = cal.get((Calendar.HOUR_OF_DAY)) + "";

            s = times[3];

        } catch (Exception e) {


        }

        return s;
    }

    public static long delayToYear(int year) {

        // 从日历类中创建一个对象,获取当前时间的
        Calendar calendar = Calendar.getInstance();

        // 拿到当前的日期
        Date date = new Date();

        calendar.setTime(date);

        // Negative values move back; a leap day moved into a non-leap year becomes February 28.
        calendar.add(Calendar.YEAR, year);


        Date dt = calendar.getTime();


        return dt.getTime();
    }


    public static Date strTodate(String date) {

        Date date1 = null;
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
            // The string must include the hour, as in "...-05 14"; a date-only string fails and
            // null is returned.
            date1 = simpleDateFormat.parse(date);
        } catch (Exception e) {
            return date1;
        } finally {
            return date1;
        }

    }

    public static Date strTodate2(String date) {

        Date date1 = null;
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // parse stops once the pattern is matched, so a string with a time appended, such as
            // "...-05 14:30", still gives midnight of that day.
            date1 = simpleDateFormat.parse(date);
        } catch (Exception e) {
            return date1;
        } finally {
            return date1;
        }

    }

    public static String get_HMS(Date datetime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        return simpleDateFormat.format(datetime);

    }

    public static String get_h(String hfs) {
        String h = "";
        try {
            // Returns the part before the first colon, so "08:30:00" gives "08"; a string without
            // a colon comes back whole, and null gives "".
            h = hfs.split(":")[0];
        } catch (Exception e) {

        }
        return h;
    }

}
