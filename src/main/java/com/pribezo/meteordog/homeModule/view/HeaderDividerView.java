/*
 * Builds the tab strip header in code: a white row 44 dp high holding one equal-width TextView for
 * each entry of TABS, with the first tab coloured as selected. Each tap recolours every child by
 * index and then, if a listener is set, passes it that tab's index.
 */
package com.pribezo.meteordog.homeModule.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.view.customListView.AbsHeaderView;

/**
 * Divider over the home list with its two tabs: 0 recommended services, 1 dynamics. A tap
 * highlights the tab and reports its position to OnclickIp.
 */
public class HeaderDividerView extends AbsHeaderView<String> {

    public interface OnclickIp {
        void onClickIp(int position);
    }

    private static final String[] TABS = {"推荐", "动态"};
    private OnclickIp onclickIp;

    public HeaderDividerView(Activity activity) {
        super(activity);
    }

    public void setOnclickIp(OnclickIp onclickIp) {
        this.onclickIp = onclickIp;
    }

    /**
     * The String argument is not used, so the strip is the same whatever value is passed.
     */
    @Override
    protected void getView(String s, ListView listView) {
        final LinearLayout tabs = new LinearLayout(mActivity);
        tabs.setBackgroundColor(Color.WHITE);
        int height = (int) (44 * mActivity.getResources().getDisplayMetrics().density);
        tabs.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        // Tab i ends up at child index i because tabs are added in order. The click loop relies on
        // this to colour each tab by position.
        for (int i = 0; i < TABS.length; i++) {
            final int position = i;
            TextView tab = new TextView(mActivity);
            tab.setText(TABS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            tab.setTextColor(Color.parseColor(i == 0 ? "#0096ff" : "#333333"));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < tabs.getChildCount(); j++) {
                        ((TextView) tabs.getChildAt(j)).setTextColor(Color.parseColor(j == position ? "#0096ff" : "#333333"));
                    }
                    // When no listener is set, a tap only changes the tab colours.
                    if (onclickIp != null) {
                        onclickIp.onClickIp(position);
                    }
                }
            });
            // A width of 0 with weight 1 splits the row evenly, so each of the two tabs takes
            // half.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        listView.addHeaderView(tabs);
    }
}
