/*
 * Inflates weeks_layout, binds this header's ButterKnife fields to it, and adds it as a header row
 * of the given ListView.
 */
package com.pribezo.meteordog.ReleaseService;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.customListView.AbsHeaderView;

public class WeekHeaderView extends AbsHeaderView {


    public WeekHeaderView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(Object o, ListView listView) {
        // The parent supplies layout params while attachToRoot false leaves attaching to
        // addHeaderView.
        View view = mInflate.inflate(R.layout.weeks_layout, listView, false);
        ButterKnife.bind(this, view);
        listView.addHeaderView(view);
    }
}
