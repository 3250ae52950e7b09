// Stand-in for the limxing date-picker AlertView library (com.limxing.library), which no package
// registry here serves. Written from the app's callers: told the confirmed date as year-month-day
// text, for example 2018-03-07.
package com.limxing.library;

public interface OnConfirmeListener {
    void result(String s);
}
