/*
 * ListView-style adapter. getView reuses convertView through a ViewHolder kept in the view's tag,
 * writes the order's name, and colours it by comparing the position with checkItem. setCheckItem
 * changes checkItem and then redraws every row.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;

import java.util.List;

/**
 * List of the "智能排序" panel: one row per sort order. The row at checkItem is drawn in blue.
 */
public class IntelligentSortingAdapter extends BaseAdapter {
    private Context context;
    private List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> list;
    /**
     * Starts at 0, so the first order shows as selected before setCheckItem is called. A value
     * outside 0..count-1 leaves every row black.
     */
    private int checkItem = 0;

    public IntelligentSortingAdapter(Context context, List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Marks the row at position as selected and redraws.
     */
    public void setCheckItem(int position) {
        this.checkItem = position;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.pop_sort_item, null);
            vh = new ViewHolder();
            vh.sort_item_tv = (TextView) convertView.findViewById(R.id.sort_item_tv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.sort_item_tv.setText(list.get(position).getName());
        // Both colours are set because a recycled row may still carry the selected colour.
        if (position == checkItem) {
            vh.sort_item_tv.setTextColor(Color.parseColor("#0096ff"));
        } else {
            vh.sort_item_tv.setTextColor(Color.BLACK);
        }
        return convertView;
    }

    class ViewHolder {
        TextView sort_item_tv;
    }
}
