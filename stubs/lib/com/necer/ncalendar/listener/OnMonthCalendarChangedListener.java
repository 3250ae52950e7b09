// Stand-in for the necer NCalendar library (com.necer.ncalendar), which no package registry here
// serves. Written from the app's callers: told the date the user picks on a MonthCalendar.
package com.necer.ncalendar.listener;

import org.joda.time.DateTime;

public interface OnMonthCalendarChangedListener {
    void onMonthCalendarChanged(DateTime dateTime);
}
