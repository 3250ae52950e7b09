/*
 * The EditText still holds the real text, but onDraw replaces its text drawing with boxes and dots
 * that depend only on the text length. The length filter and number input type in the constructor
 * keep that length between zero and six digits.
 */
package com.pribezo.meteordog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Pay-password field: six boxes side by side, a dot in each box that holds a digit. Input is
 * limited to six digits; getOriginText returns the digits typed.
 */
public class PasswordInputView extends EditText {

    private static final int COUNT = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.parseColor("#cccccc"));
        dotPaint.setColor(Color.BLACK);
    }

    public String getOriginText() {
        return getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the typed digits are never drawn. Each box is a sixth of
        // the width, e.g. a 600 px field gives 100 px boxes. The rectangles are inset by one pixel
        // at every edge.
        float box = (float) getWidth() / COUNT;
        float height = getHeight();
        int length = getText().length();
        for (int i = 0; i < COUNT; i++) {
            canvas.drawRect(new RectF(box * i + 1, 1, box * (i + 1) - 1, height - 1), borderPaint);
            if (i < length) {
                // The dot radius is an eighth of the smaller side of a box, e.g. a 100 by 80 box
                // gives a radius of 10. Dots fill the first length boxes.
                canvas.drawCircle(box * i + box / 2, height / 2, Math.min(box, height) / 8, dotPaint);
            }
        }
    }
}
