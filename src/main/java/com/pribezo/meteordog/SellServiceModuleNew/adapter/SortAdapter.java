/*
 * Lists sort orders by name and highlights one chosen order; setSelectedEntity stores it and
 * redraws the list.
 */
package com.pribezo.meteordog.SellServiceModuleNew.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.SellServiceModuleNew.bean.OrdersBean;

import java.util.List;

/**
 * Sort list of the filter bar; the selected order is drawn in blue.
 */
public class SortAdapter extends BaseListAdapter<OrdersBean> {
    private OrdersBean selectedEntity;

    public SortAdapter(Context context, List<OrdersBean> list) {
        super(context, list);
    }

    public void setSelectedEntity(OrdersBean selectedEntity) {
        this.selectedEntity = selectedEntity;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent drops the root layout params of the row layout; a
            // reused view gets its text and colour reset on every call.
            convertView = mInflater.inflate(R.layout.pop_sort_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.sort_item_tv);
        OrdersBean bean = getItem(position);
        textView.setText(bean.getName());
        // Selection is by object identity, so passing an equal OrdersBean that is not in the list
        // highlights nothing.
        textView.setTextColor(bean == selectedEntity ? Color.parseColor("#0096ff") : Color.BLACK);
        return convertView;
    }
}
