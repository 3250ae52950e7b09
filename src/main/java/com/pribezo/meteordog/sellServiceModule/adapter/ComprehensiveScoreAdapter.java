/*
 * Shows one cell per rating stat in the list passed in, bound by position with no sorting or
 * filtering. The list is kept by reference, so the caller must notify the adapter after changing
 * it.
 */
package com.pribezo.meteordog.sellServiceModule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.sellServiceModule.bean.ServiceDetailData;

import java.util.List;

/**
 * Composite score cells of a service: each rating name with its count, e.g. "准时(3)".
 */
public class ComprehensiveScoreAdapter extends RecyclerView.Adapter<ComprehensiveScoreAdapter.ViewHolder> {
    private Context context;
    /**
     * getItemCount follows this list's size.
     */
    private List<ServiceDetailData.DataBean.ServiceBean.RatingStatsBean> list;

    public ComprehensiveScoreAdapter(Context context, List<ServiceDetailData.DataBean.ServiceBean.RatingStatsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rating_stats_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceDetailData.DataBean.ServiceBean.RatingStatsBean bean = list.get(position);
        // The count goes in parentheses right after the name. A count of 0 still shows, as "(0)".
        holder.name.setText(bean.getName() + "(" + bean.getCount() + ")");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks its single text view up once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.rating_stats_name);
        }
    }
}
