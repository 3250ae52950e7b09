// Stand-in for the codbking date/wheel picker library (com.codbking.widget), which no package
// registry here serves. Written from the app's callers: a wheel that shows five items of its
// adapter around the current one, moves one item per item height dragged, and tells its
// listeners each move. currentItem may also be written directly; the next drawing shows it.
package com.codbking.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.codbking.widget.genview.WheelGeneralAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    public int currentItem;
    private WheelGeneralAdapter adapter;
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = 0xff999999;
    private int selectColor = 0xff333333;
    private boolean colorsSet;
    private float selectSize = sp(15);
    private float textSize = sp(12);
    private float lastY;
    private float dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float itemHeight() {
        return selectSize * 2.2f;
    }

    public void setViewAdapter(WheelGeneralAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        if (adapter != null) {
            index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        }
        int old = currentItem;
        currentItem = index;
        if (old != index) {
            for (OnWheelChangedListener listener : listeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    public void setSelectTextColor(int textColor, int selectColor) {
        this.textColor = textColor;
        this.selectColor = selectColor;
        colorsSet = true;
        invalidate();
    }

    public void settextSize(int selectSize, int textSize) {
        this.selectSize = sp(selectSize);
        this.textSize = sp(textSize);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float h = itemHeight();
        float center = getHeight() / 2f + dragged;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            boolean selected = i == 0;
            paint.setTextSize(selected ? selectSize : textSize);
            paint.setColor(selected ? selectColor : (colorsSet ? textColor : adapter.getTextColor()));
            float y = center + i * h - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getItemText(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                while (Math.abs(dragged) >= h) {
                    int step = dragged > 0 ? -1 : 1;
                    int next = currentItem + step;
                    if (next < 0 || next >= adapter.getItemsCount()) {
                        dragged = 0;
                        break;
                    }
                    dragged += step * h;
                    setCurrentItem(next);
                }
                invalidate();
                return true;
            // On release this stub drops any leftover drag at once, so the wheel stops on the
            // current item with no fling; the library's wheel keeps scrolling with the gesture's
            // speed and then settles on an item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
