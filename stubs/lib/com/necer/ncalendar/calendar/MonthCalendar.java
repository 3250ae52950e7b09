// Stand-in for the necer NCalendar library (com.necer.ncalendar), which no package registry here
// serves. Written from the app's callers: a month grid (week starting on Sunday) with the month
// above it; tapping a day selects it and reports it, toNextPager/toLastPager turn the month.
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.necer.ncalendar.listener.OnMonthCalendarChangedListener;

import org.joda.time.DateTime;

/**
 * Only toNextPager and toLastPager turn the month here, with no animation. NCalendar's
 * MonthCalendar is a ViewPager of month pages, which the user can also turn by swiping.
 */
public class MonthCalendar extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DateTime month = new DateTime().withTimeAtStartOfDay().withDayOfMonth(1);
    private DateTime selected;
    private OnMonthCalendarChangedListener listener;

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setOnMonthCalendarChangedListener(OnMonthCalendarChangedListener listener) {
        this.listener = listener;
    }

    public void toNextPager() {
        month = month.plusMonths(1);
        invalidate();
    }

    public void toLastPager() {
        month = month.minusMonths(1);
        invalidate();
    }

    /** Rows: the month title, the week days, then six weeks. */
    private float rowHeight() {
        return getHeight() / 8f;
    }

    private int firstCell() {
        return month.getDayOfWeek() % 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (paint.getTextSize() * 2.5f * 8), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, rh = rowHeight();
        float baseline = rh / 2 - (paint.descent() + paint.ascent()) / 2;
        paint.setColor(Color.DKGRAY);
        canvas.drawText(month.getYear() + "年" + month.getMonthOfYear() + "月", getWidth() / 2f, baseline, paint);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cw * i + cw / 2, rh + baseline, paint);
        }
        int days = month.dayOfMonth().getMaximumValue();
        for (int d = 1; d <= days; d++) {
            int cell = firstCell() + d - 1;
            float cx = cw * (cell % 7) + cw / 2, top = rh * (2 + cell / 7);
            boolean isSelected = selected != null && selected.equals(month.withDayOfMonth(d));
            if (isSelected) {
                paint.setColor(0xff0096ff);
                canvas.drawCircle(cx, top + rh / 2, Math.min(cw, rh) / 2.2f, paint);
            }
            paint.setColor(isSelected ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(d), cx, top + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int row = (int) (event.getY() / rowHeight()) - 2;
            int col = (int) (event.getX() / (getWidth() / 7f));
            int d = row * 7 + col - firstCell() + 1;
            if (row >= 0 && d >= 1 && d <= month.dayOfMonth().getMaximumValue()) {
                selected = month.withDayOfMonth(d);
                invalidate();
                if (listener != null) {
                    listener.onMonthCalendarChanged(selected);
                }
            }
        }
        return true;
    }
}
