/*
 * Lays out each filter group as a row with its name and a four-column RecyclerView of item cells.
 * getView gives each row a fresh inner adapter over the group's live item list, and each cell's
 * background is drawn from that item's flag.
 */
package com.pribezo.meteordog.SellServiceModuleNew.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.SellServiceModuleNew.bean.FiltersBean;

import java.util.List;

/**
 * Filter groups of the filter bar: each group's name above a grid of its items. A tap flips the
 * item's selected flag in the bean itself, so the caller reads the choices from its own list.
 */
public class FiltersAdapter extends BaseListAdapter<FiltersBean> {

    public FiltersAdapter(Context context, List<FiltersBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_filtrate_condition_adapter, parent, false);
        }
        final FiltersBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.filtrate_title)).setText(bean.getName());
        RecyclerView items = (RecyclerView) convertView.findViewById(R.id.filtrate_items);
        // Set on every bind, also for a reused row, so the grid always has four columns; for
        // example, 10 items fill rows of 4, 4 and 2.
        items.setLayoutManager(new GridLayoutManager(mContext, 4));
        items.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.pop_category_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int itemPosition) {
                // Read from the list at bind time, so a change to the group's items shows on the
                // next refresh; the list must not be null, since getItemCount calls size on it.
                final FiltersBean.ItemsBean item = bean.getItems().get(itemPosition);
                TextView textView = (TextView) holder.itemView.findViewById(R.id.category_item_tv);
                textView.setText(item.getItem_name());
                textView.setBackgroundResource(item.isSelected() ? R.drawable.shape_red_corner_50 : R.drawable.uncheck_bg);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setSelected(!item.isSelected());
                        // This is the inner adapter's notifyDataSetChanged, so only this group's
                        // grid is redrawn; several items in one group can be selected together,
                        // because others are not cleared.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return bean.getItems().size();
            }
        });
        return convertView;
    }
}
