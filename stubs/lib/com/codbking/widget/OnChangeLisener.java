// Stand-in for the codbking date/wheel picker library (com.codbking.widget), which no package
// registry here serves. Written from the app's callers: told each date the wheels of a
// DatePickDialog move to, before any confirmation.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
