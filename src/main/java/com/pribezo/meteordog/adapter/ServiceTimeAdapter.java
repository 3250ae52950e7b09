/*
 * Turns a list of period beans into RecyclerView rows. Each row inflates one item layout and shows
 * one text view holding both ends of the period. Each end's long time is formatted separately by
 * DateUtils.transferLongToDate. The adapter does no sorting or filtering, so rows appear in the
 * list's own order.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.sellServiceModule.bean.ServiceDetailData;
import com.pribezo.meteordog.utils.DateUtils;

import java.util.List;

/**
 * All service periods of a service, one "start 到 end" row each.
 */
public class ServiceTimeAdapter extends RecyclerView.Adapter<ServiceTimeAdapter.ViewHolder> {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Stored as passed, with no copy. getItemCount and onBindViewHolder read it directly, so it
     * must not be null. Later changes by the caller show once the adapter is notified.
     */
    private List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> list;

    public ServiceTimeAdapter(Context context, List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the item layout's root layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_time_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceDetailData.DataBean.ServiceBean.PeriodListBean bean = list.get(position);
        // Start and end go through the formatter one at a time, and " 到 " is put between the two
        // results.
        holder.time.setText(DateUtils.transferLongToDate(bean.getStartTime()) + " 到 " + DateUtils.transferLongToDate(bean.getEndTime()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;

        public ViewHolder(View view) {
            super(view);
            // The holder looks up the text view once, so binding a reused row skips findViewById.
            time = (TextView) view.findViewById(R.id.service_time_text);
        }
    }
}
