/*
 * Lists the sort orders from a Cate response as text rows. The row at colorPosition is colored
 * blue and the rest black. colorPosition is set only by the constructor.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.Cate;

public class PopList_Adapter extends BaseAdapter {
    private Context context;
    private Cate cate;
    private int colorPosition;

    public PopList_Adapter(Context context, Cate cate, int colorPosition) {
        this.context = context;
        this.cate = cate;
        this.colorPosition = colorPosition;
    }

    @Override
    public int getCount() {
        // Positions map one to one onto the orders list, with no extra leading row.
        return cate.getData().getFilterLists().getOrders().size();
    }

    @Override
    public Object getItem(int position) {
        return cate.getData().getFilterLists().getOrders().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Views are recycled through the tag holder, so the color is set on every bind to clear
        // any earlier highlight.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.pop_sort_item, null);
            vh = new ViewHolder();
            vh.sort_item_tv = (TextView) convertView.findViewById(R.id.sort_item_tv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // A colorPosition outside the list range, such as -1, leaves every row black.
        if (position == colorPosition) {
            vh.sort_item_tv.setTextColor(Color.parseColor("#0096ff"));
        } else {
            vh.sort_item_tv.setTextColor(Color.BLACK);
        }
        vh.sort_item_tv.setText(cate.getData().getFilterLists().getOrders().get(position).getName());

        return convertView;
    }

    class ViewHolder {
        TextView sort_item_tv;
    }

    public void update() {
    }
}
