/*
 * Supplies rows for the red packet list by inflating a fixed layout for each one. onBind writes
 * nothing into the views, so every row shows the layout as inflated.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.adapter.BaseRecyclerViewHolder;
import com.pribezo.meteordog.my.bean.RedPacketBean;

import java.util.List;

public class RedPacketAdapter extends BaseRecyclerViewAdapter<RedPacketBean> {
    private Context context;
    private LayoutInflater inflater;

    public RedPacketAdapter(Context context, List<RedPacketBean> datas) {
        super(context, datas);
        inflater = LayoutInflater.from(context);

    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated with a null parent. The row is attached later by RecyclerView, not here.
        View mainView = inflater.inflate(R.layout.adapter_red_packet_layout, null);
        ViewHolder viewHolder = new ViewHolder(mainView);
        return viewHolder;
    }

    /**
     * Adds nothing to the base holder and only wraps the inflated row view.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
