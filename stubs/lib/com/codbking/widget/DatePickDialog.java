// Stand-in for the codbking date/wheel picker library (com.codbking.widget), which no package
// registry here serves. Written from the app's callers: a dialog with year, month and day wheels
// (years from now minus/plus the limits given), a line that shows the date in the message format,
// and a confirm button that hands the date to the OnSureLisener. The time of day stays the one
// the dialog was made at.
package com.codbking.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;
import com.codbking.widget.genview.GenWheelText;
import com.codbking.widget.genview.WheelGeneralAdapter;
import com.codbking.widget.view.OnWheelChangedListener;
import com.codbking.widget.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Builds its views in onCreate. The year wheel starts at the current year clamped into the limits,
 * and a day wheel exists only for TYPE_YMD. Every wheel change runs onChanged, which rebuilds the
 * date from the wheels. It sets the day to 1 before the month, so that 31 January moved to
 * February doesn't roll into March, and then trims the day wheel and its position to the month's
 * length. Confirm hands the calendar's time to onSure and dismisses, while cancel only dismisses.
 */
public class DatePickDialog extends Dialog implements OnWheelChangedListener {
    private final Calendar calendar = Calendar.getInstance();
    private int yearFrom = calendar.get(Calendar.YEAR) - 10;
    private int yearTo = calendar.get(Calendar.YEAR) + 10;
    private CharSequence title = "";
    private DateType type = DateType.TYPE_YMD;
    private String messageFormat = "yyyy-MM-dd";
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;
    private TextView titleView;
    private TextView messageView;
    private WheelView yearWheel, monthWheel, dayWheel;
    private WheelGeneralAdapter dayAdapter;

    public DatePickDialog(Activity context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setYearLimt(int before, int after) {
        int year = calendar.get(Calendar.YEAR);
        yearFrom = year - before;
        yearTo = year + after;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String format) {
        messageFormat = format;
    }

    public void setOnChangeLisener(OnChangeLisener listener) {
        onChangeLisener = listener;
    }

    public void setOnSureLisener(OnSureLisener listener) {
        onSureLisener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = text(title, 18);
        messageView = text("", 14);
        root.addView(titleView);
        root.addView(messageView);

        LinearLayout wheels = new LinearLayout(getContext());
        int year = Math.max(yearFrom, Math.min(yearTo, calendar.get(Calendar.YEAR)));
        yearWheel = wheel(wheels, adapter(range(yearFrom, yearTo)), year - yearFrom);
        monthWheel = wheel(wheels, adapter(range(1, 12)), calendar.get(Calendar.MONTH));
        if (type == DateType.TYPE_YMD) {
            dayAdapter = adapter(range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            dayWheel = wheel(wheels, dayAdapter, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        }
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(getContext());
        TextView cancel = text("取消", 16);
        TextView sure = text("确定", 16);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSureLisener != null) {
                    onSureLisener.onSure(calendar.getTime());
                }
                dismiss();
            }
        });
        setContentView(root);
        onChanged(null, 0, 0);
    }

    private TextView text(CharSequence value, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private Integer[] range(int from, int to) {
        Integer[] values = new Integer[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = from + i;
        }
        return values;
    }

    private WheelGeneralAdapter adapter(Integer[] values) {
        WheelGeneralAdapter adapter = new WheelGeneralAdapter(getContext(), new GenWheelText(0xff999999));
        adapter.setData(values);
        return adapter;
    }

    private WheelView wheel(LinearLayout parent, WheelGeneralAdapter adapter, int current) {
        WheelView wheel = new WheelView(getContext());
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(current);
        wheel.addChangingListener(this);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Reads the wheels into the date, keeping the day within the chosen month. */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, yearFrom + yearWheel.currentItem);
        calendar.set(Calendar.MONTH, monthWheel.currentItem);
        if (dayWheel != null) {
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            dayAdapter.setData(range(1, days));
            if (dayWheel.currentItem >= days) {
                dayWheel.currentItem = days - 1;
            }
            dayWheel.invalidate();
            calendar.set(Calendar.DAY_OF_MONTH, dayWheel.currentItem + 1);
        }
        messageView.setText(new SimpleDateFormat(messageFormat, Locale.getDefault()).format(calendar.getTime()));
        if (onChangeLisener != null) {
            onChangeLisener.onChanged(calendar.getTime());
        }
    }
}
