/*
 * The cell count is the pushed list capped at MAX_SHOW, plus one, and the last position is always
 * the 更多 cell. Positions before it index totalList directly. Each bind sets a fresh click listener
 * that reads the listener field at click time, so setItemClickLictener may be called after
 * binding.
 */
package com.pribezo.meteordog.sellServiceModule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;

import java.util.List;

/**
 * Category grid at the top of the sell and buy pages: the first MAX_SHOW pushed categories, then a
 * "更多" cell. A category tap reports its position and bean with the page's activityType; the
 * "更多" tap goes to moreItemClick (with no bean).
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * Example: 12 categories show 9 cells plus 更多, for 10 items. 4 categories show 4 plus 更多, and
     * an empty list shows only 更多.
     */
    private static final int MAX_SHOW = 9;
    private Context context;
    private List<SellServiceDataBean.DataBean.PushListsBean> totalList;
    /**
     * Passed back unchanged with every click.
     */
    private String activityType;
    private ItemClickLictener itemClickLictener;

    public interface ItemClickLictener {
        void ItemClick(int position, SellServiceDataBean.DataBean.PushListsBean pushListsBean, String activityType);

        void moreItemClick(int position, SellServiceDataBean.DataBean.PushListsBean pushListsBean, String activityType);
    }

    public CategoryAdapter(Context context, List<SellServiceDataBean.DataBean.PushListsBean> list, String activityType) {
        this.context = context;
        this.totalList = list;
        this.activityType = activityType;
    }

    /**
     * Only swaps the reference. Call notifyDataSetChanged afterwards so the grid redraws.
     */
    public void setTotalList(List<SellServiceDataBean.DataBean.PushListsBean> totalList) {
        this.totalList = totalList;
    }

    public void setItemClickLictener(ItemClickLictener itemClickLictener) {
        this.itemClickLictener = itemClickLictener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.pop_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The last position is 更多 whatever the list size. With 12 categories, position 9 is 更多, so
        // the category at index 9 is not shown.
        final boolean isMore = position == getItemCount() - 1;
        holder.name.setText(isMore ? "更多" : totalList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set do nothing.
                if (itemClickLictener == null) {
                    return;
                }
                if (isMore) {
                    // 更多 has no bean. Its position equals the number of categories shown.
                    itemClickLictener.moreItemClick(position, null, activityType);
                } else {
                    // Reads the list at click time, so after setTotalList the bean is the one now
                    // at that position.
                    itemClickLictener.ItemClick(position, totalList.get(position), activityType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The +1 is the 更多 cell.
        return Math.min(totalList.size(), MAX_SHOW) + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.category_item_tv);
        }
    }
}
