// Stand-in for the limxing date-picker AlertView library (com.limxing.library), which no package
// registry here serves. Written from the app's callers: a dialog with a title and year (from the
// first to the last year given), month and day pickers; confirming hands the date as yyyy-MM-dd
// to the OnConfirmeListener. scrollYear/scrollMouth/scrollDay take zero-based indices.
package com.limxing.library;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class AlertView {
    private final AlertDialog dialog;
    private final NumberPicker year, month, day;
    private final int minYear;

    public AlertView(String title, Context context, int minYear, int maxYear, final OnConfirmeListener listener) {
        this.minYear = minYear;
        Calendar now = Calendar.getInstance();
        year = picker(context, minYear, maxYear, Math.max(minYear, Math.min(maxYear, now.get(Calendar.YEAR))));
        month = picker(context, 1, 12, now.get(Calendar.MONTH) + 1);
        day = picker(context, 1, 31, now.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        fitDays();
        LinearLayout layout = new LinearLayout(context);
        layout.addView(year, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(month, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(day, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.result(String.format(Locale.US, "%04d-%02d-%02d",
                                year.getValue(), month.getValue(), day.getValue()));
                    }
                })
                .create();
    }

    private static NumberPicker picker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    public void show() {
        dialog.show();
    }

    public void scrollYear(int index) {
        year.setValue(minYear + index);
        fitDays();
    }

    public void scrollMouth(int index) {
        month.setValue(index + 1);
        fitDays();
    }

    /** The day may be set before its month, so it is fitted to the month when that is set. */
    public void scrollDay(int index) {
        day.setMaxValue(31);
        day.setValue(index + 1);
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
