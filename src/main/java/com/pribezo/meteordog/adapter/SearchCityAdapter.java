/*
 * Binds each string of the caller's list to a row and sets a click listener that passes the name
 * captured at bind time, so the name reported is the one the row showed.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.R;

import java.util.List;

/**
 * City names matching the search text, one per row; a tap reports the name.
 */
public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is held, not copied, so updates need a notify call to show.
     */
    private List<String> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClickSearch(String cityName);
    }

    public SearchCityAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_city_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String cityName = list.get(position);
        holder.name.setText(cityName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time. Without one, a tap does nothing.
                if (listener != null) {
                    listener.onItemClickSearch(cityName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.search_city_name);
        }
    }
}
