package com.pribezo.meteordog.view.customListView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

/**
 * A header row of a ListView: fillView keeps the data and calls getView, which inflates the
 * header with mInflate, fills it and adds it with listView.addHeaderView.
 */
public abstract class AbsHeaderView<T> {

    protected Activity mActivity;
    protected LayoutInflater mInflate;
    protected T mEntity;

    public AbsHeaderView(Activity activity) {
        mActivity = activity;
        mInflate = LayoutInflater.from(activity);
    }

    public void fillView(T t, ListView listView) {
        mEntity = t;
        getView(t, listView);
    }

    protected abstract void getView(T t, ListView listView);
}
