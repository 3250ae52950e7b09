// Stand-in for the codbking date/wheel picker library (com.codbking.widget), which no package
// registry here serves. Written from the app's callers: told the date picked when the user confirms
// a DatePickDialog.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
