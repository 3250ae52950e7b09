/*
 * Each row shows the history text of one DBEntity from the caller's list. Each bind sets a click
 * listener that passes the tapped view and the position captured at bind time to the listener from
 * setOnItemClickListener.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dataBase.DBEntity;

import java.util.List;

/**
 * Search history terms, one per row; a tap reports the row view and its position.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is held, not copied, so changes to it show only after a notify call.
     */
    private List<DBEntity> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public HistoryAdapter(Context context, List<DBEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.history.setText(list.get(position).getHistory());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set or replaced after binding.
                // With no listener set, a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView history;

        public ViewHolder(View view) {
            super(view);
            history = (TextView) view.findViewById(R.id.history_text);
        }
    }
}
