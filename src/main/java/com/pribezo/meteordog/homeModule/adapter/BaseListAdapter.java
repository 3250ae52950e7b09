/*
 * Keeps a list of T for list adapters and answers count, item and id from it; subclasses add
 * getView.
 */
package com.pribezo.meteordog.homeModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter over a list; subclasses write getView. The list given to the constructor is kept,
 * not copied.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList;

    public BaseListAdapter(Context context) {
        // Starts from an empty list that addALL then fills.
        this(context, new ArrayList<T>());
    }

    public BaseListAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    /**
     * Neither addALL nor clearAll calls notifyDataSetChanged, so the caller must do it after
     * changing the list.
     */
    public void addALL(List<T> list) {
        mList.addAll(list);
    }

    public void clearAll() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when items are added or removed.
        return position;
    }
}
