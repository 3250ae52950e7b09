// Stand-in for the codbking date/wheel picker library (com.codbking.widget), which no package
// registry here serves. Written from the app's callers: today's value of a date field and the
// hours a wheel offers, and where a value sits among them.
package com.codbking.widget;

import java.util.Calendar;

public class DatePickerHelper {

    public enum Type {
        HOUR
    }

    public int getToady(Type type) {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public Integer[] genHour() {
        Integer[] hours = new Integer[24];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = i;
        }
        return hours;
    }

    public int findIndextByValue(int value, Integer[] values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return 0;
    }
}
