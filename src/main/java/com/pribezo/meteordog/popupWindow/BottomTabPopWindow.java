/*
 * Builds a white vertical list of centred text rows, one per label, as the popup's content. The
 * popup is full width and as tall as its rows.
 */
package com.pribezo.meteordog.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Menu at the bottom of the screen: one row per label, in order. A tap on a row reports its
 * index to the listener; the listener decides when to dismiss.
 */
public class BottomTabPopWindow extends PopupWindow {

    public BottomTabPopWindow(Context context, String[] labels, final RecyclerViewItemClickListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Converts 50 dp to pixels: a density of 3.0 gives 150 px. The int cast drops any
        // fraction, so 1.5 gives 75.
        int rowHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.length; i++) {
            // A copy is made on each pass, so each row's click reports its own index rather than
            // the loop's last value.
            final int position = i;
            TextView row = new TextView(context);
            row.setText(labels[i]);
            row.setTextSize(16);
            row.setTextColor(Color.parseColor("#333333"));
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener throws here on the first tap, not at construction.
                    listener.onItemClick(v, position);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background, together with outside-touchable and focusable, lets outside
        // taps and the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
