/*
 * Two parallel lists hold the tabs and their drop-down views, and one popup shows a dimmed frame.
 * open moves the chosen view into that frame and shows the popup under the row; closeView empties
 * the frame and dismisses the popup. selectPosition links the pieces: it is -1 while closed,
 * otherwise the index of the highlighted tab whose view is in the frame. A tab click reads it to
 * choose between opening and closing before calling the listener.
 */
package com.pribezo.meteordog.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Row of menu tabs (setValue: one title and one drop-down view per tab, paired by index). A tap
 * on a tab opens its view in a drop-down under the row, a second tap or closeView closes it; the
 * listener hears the tab index and whether it is now open. A tap on the dimmed area under the
 * view closes it too.
 */
public class ExpandMenuView extends LinearLayout {

    public interface OnButtonClickListener {
        void onClick(int selectPosition, boolean isChecked);
    }

    private final ArrayList<TextView> tabs = new ArrayList<>();
    private final ArrayList<View> views = new ArrayList<>();
    private final FrameLayout container;
    private final PopupWindow popupWindow;
    /**
     * Set only by open and reset to -1 by closeView, so at most one tab is highlighted at a time.
     */
    private int selectPosition = -1;
    private OnButtonClickListener onButtonClickListener;

    public ExpandMenuView(Context context) {
        this(context, null);
    }

    public ExpandMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        container = new FrameLayout(context);
        // Half-transparent black covers the popup area outside the drop-down view. A tap there
        // reaches this listener and closes the menu.
        container.setBackgroundColor(0x80000000);
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeView();
            }
        });
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setValue(ArrayList<String> titles, ArrayList<View> dropViews) {
        // closeView must run before the lists are replaced, because it indexes tabs with the old
        // selectPosition and takes the open view out of the frame.
        closeView();
        removeAllViews();
        tabs.clear();
        views.clear();
        // Tab i opens views.get(i), so a tab whose index has no matching drop-down view throws
        // when it is tapped.
        views.addAll(dropViews);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.parseColor("#333333"));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the open tab gives false and closes it; any other tab gives true.
                    // For example, with tab 1 open, a tap on tab 2 calls open(2), which closes tab
                    // 1 first.
                    boolean open = selectPosition != position;
                    if (open) {
                        open(position);
                    } else {
                        closeView();
                    }
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onClick(position, open);
                    }
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void open(int position) {
        closeView();
        selectPosition = position;
        tabs.get(position).setTextColor(Color.parseColor("#0096ff"));
        View view = views.get(position);
        // A view can have only one parent, so a drop-down view still attached elsewhere is
        // detached before addView.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Being clickable, the drop-down view consumes taps inside it, so they don't fall through
        // to the container and close the menu.
        view.setClickable(true);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupWindow.showAsDropDown(this);
    }

    public void closeView() {
        if (selectPosition >= 0) {
            tabs.get(selectPosition).setTextColor(Color.parseColor("#333333"));
            selectPosition = -1;
        }
        container.removeAllViews();
        popupWindow.dismiss();
    }

    public void setTitle(String title, int position) {
        tabs.get(position).setText(title);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        onButtonClickListener = listener;
    }
}
