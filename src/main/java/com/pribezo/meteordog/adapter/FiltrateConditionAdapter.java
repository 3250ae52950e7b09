/*
 * Each outer row gets a new four-column GridLayoutManager and a new inner adapter on every bind.
 * The inner adapter reads the shared checkParent and checkItem each time it binds a cell. A tap
 * stores the pair and calls notifyDataSetChanged on the outer adapter, which redraws every grid
 * with the new selection before the listener is told.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;

import java.util.List;

/**
 * Rows of the "筛选" panel: one row per filter group, its name above a grid of its items. A tap on
 * an item checks it and reports (group position, item position). Only one item is shown checked:
 * the one last tapped, or the one given to setCheckItem in the group last tapped; -1 checks none.
 */
public class FiltrateConditionAdapter extends RecyclerView.Adapter<FiltrateConditionAdapter.ViewHolder> {
    private Context context;
    private List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> list;
    private OnItemClickListener listener;
    /**
     * -1 means no group has been tapped yet, so nothing shows checked until the first tap.
     */
    private int checkParent = -1;
    private int checkItem = -1;

    public interface OnItemClickListener {
        void onClick(int parentposition, int chaildposition);
    }

    public FiltrateConditionAdapter(Context context, List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Sets only the item index and keeps checkParent. After a tap in group 1, setCheckItem(0)
     * checks item 0 of group 1. Before any tap, nothing shows checked.
     */
    public void setCheckItem(int position) {
        this.checkItem = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filtrate_condition_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Copied into finals so the inner adapter and its click listener keep this row's group.
        final int parentPosition = position;
        final SellServiceDataBean.DataBean.FilterListsBean.FiltersBean filtersBean = list.get(position);
        holder.title.setText(filtersBean.getName());
        holder.items.setLayoutManager(new GridLayoutManager(context, 4));
        holder.items.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.pop_category_item, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, final int itemPosition) {
                TextView textView = (TextView) itemHolder.itemView.findViewById(R.id.category_item_tv);
                textView.setText(filtersBean.getItems().get(itemPosition).getItem_name());
                // Both backgrounds are set because a recycled cell may still show the checked
                // shape.
                if (parentPosition == checkParent && itemPosition == checkItem) {
                    textView.setBackgroundResource(R.drawable.shape_red_corner_50);
                } else {
                    textView.setBackgroundResource(R.drawable.uncheck_bg);
                }
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkParent = parentPosition;
                        checkItem = itemPosition;
                        // Rebinding the outer rows replaces each inner adapter, which clears an
                        // old checked cell in another group.
                        FiltrateConditionAdapter.this.notifyDataSetChanged();
                        if (listener != null) {
                            listener.onClick(parentPosition, itemPosition);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return filtersBean.getItems().size();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView items;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.filtrate_title);
            items = (RecyclerView) view.findViewById(R.id.filtrate_items);
        }
    }
}
