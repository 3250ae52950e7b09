/*
 * Shows each string of the caller's list in the sort-item layout. It reuses convertView but looks
 * the TextView up again on every call instead of caching it in a holder.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pribezo.meteordog.R;

import java.util.List;

/**
 * Rows of the drop-down list: one text per entry.
 */
public class MapSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public MapSpinnerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow list order and do not stay fixed when entries
        // move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.pop_sort_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.sort_item_tv);
        textView.setText(list.get(position));
        return convertView;
    }
}
