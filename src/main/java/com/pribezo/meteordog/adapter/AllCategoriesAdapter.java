package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;

import java.util.List;

/**
 * Grid of the "全部分类" panel: one cell per category of the caller's list (the callers put their
 * own "全部分类" entry at index 0). The cell at checkItem is drawn as selected.
 */
public class AllCategoriesAdapter extends BaseAdapter {
    private Context context;
    private List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> list;
    private int checkItem = 0;

    public AllCategoriesAdapter(Context context, List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Marks the cell at position as selected and redraws.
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
            convertView = View.inflate(context, R.layout.pop_category_item, null);
            vh = new ViewHolder();
            vh.category_item_tv = (TextView) convertView.findViewById(R.id.category_item_tv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.category_item_tv.setText(list.get(position).getName());
        // Both backgrounds are set because convertView may come from the selected cell.
        if (position == checkItem) {
            vh.category_item_tv.setBackgroundResource(R.drawable.shape_red_corner_50);
        } else {
            vh.category_item_tv.setBackgroundResource(R.drawable.uncheck_bg);
        }
        return convertView;
    }

    class ViewHolder {
        TextView category_item_tv;
    }
}
