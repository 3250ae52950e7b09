/*
 * Shows strings as RecyclerView cells and passes a cell tap to an optional listener as an adapter
 * position. Every bind resets the cell to the unchecked background, so no selection is kept here.
 * Any highlighting is left to whoever handles onSelected. The listener can be set or replaced at
 * any time, because it is read when the tap happens, not at bind.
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
 * Hot search words as tappable cells; a tap reports the word's position.
 */
public class TopSearchAdapter extends RecyclerView.Adapter<TopSearchAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Null until setSelectedLictener is called. Taps before then do nothing.
     */
    private SelectedLictener selectedLictener;

    public interface SelectedLictener {
        void onSelected(int position);
    }

    public TopSearchAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedLictener(SelectedLictener selectedLictener) {
        this.selectedLictener = selectedLictener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.word.setText(list.get(position));
        // Set on every bind, so a recycled cell never keeps a background from an earlier item.
        holder.word.setBackgroundResource(R.drawable.uncheck_bg);
        // A new click listener is attached on each bind. It reports the position given to that
        // bind, which is why the parameter is final.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the adapter work with no listener attached.
                if (selectedLictener != null) {
                    selectedLictener.onSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView word;

        public ViewHolder(View view) {
            super(view);
            // Reuses the category item layout, so only its text view is filled.
            word = (TextView) view.findViewById(R.id.category_item_tv);
        }
    }
}
