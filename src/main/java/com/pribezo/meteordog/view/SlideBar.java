/*
 * Drawing and touch use the same mapping: onDraw gives each entry a cell of height divided by the
 * entry count, and onTouchEvent maps the touch y back to a cell index. choose holds the
 * highlighted index and is -1 while no finger is down. Comparing against it makes the listener and
 * text view update only when the index changes.
 */
package com.pribezo.meteordog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Index bar: the entries of setStringB drawn top to bottom at equal spacing. Touching or sliding
 * over it reports the entry under the finger (once per change) and shows it in the text view of
 * setTextView; lifting the finger hides that view and calls onTouchCancle.
 */
public class SlideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);

        void onTouchCancle();
    }

    /**
     * Starts empty, so onDraw and onTouchEvent do nothing until setStringB is called.
     */
    private String[] letters = new String[0];
    private int choose = -1;
    private TextView textView;
    private OnTouchingLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStringB(String[] letters) {
        this.letters = letters;
        invalidate();
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.length == 0) {
            return;
        }
        float cell = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#0096ff") : Color.parseColor("#666666"));
            // The baseline moves by half of ascent plus descent, which centres each glyph
            // vertically in its cell, e.g. the middle of a 40 px cell is at 20.
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onTouchCancle();
            }
        } else {
            // The y position is taken as a share of the height and scaled to the entry count. For
            // example, 26 entries on 520 px with y at 130 gives index 6. The int cast truncates,
            // so y just above the top still gives 0; an index outside the array is ignored and the
            // last choice stays.
            int index = (int) (event.getY() / getHeight() * letters.length);
            if (index != choose && index >= 0 && index < letters.length) {
                choose = index;
                if (textView != null) {
                    textView.setText(letters[index]);
                    textView.setVisibility(View.VISIBLE);
                }
                if (listener != null) {
                    listener.onTouchingLetterChanged(letters[index]);
                }
            }
        }
        invalidate();
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }
}
