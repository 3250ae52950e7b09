/*
 * Every row uses the category item layout. The constructor's categoryType decides, once for the
 * whole adapter, which nested bean of each CategoryTypeBean supplies the name. The same string
 * goes back with each tap, so one listener can serve both a recommend grid and an other grid.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.CategoryTypeBean;

import java.util.List;

/**
 * Category grid of the category picker. categoryType "recommend" shows each item's recommended
 * category, any other value its other category. A tap reports the position and the categoryType.
 */
public class SelectCategoryAdapter extends RecyclerView.Adapter<SelectCategoryAdapter.ViewHolder> {
    private Context context;
    private List<CategoryTypeBean> list;
    /**
     * Compared with TextUtils.equals, so a null type counts as non-recommend.
     */
    private String categoryType;
    private ItemClickLictener itemClickLictener;

    public interface ItemClickLictener {
        void ItemClick(int position, String categoryType);
    }

    public SelectCategoryAdapter(Context context, List<CategoryTypeBean> list, String categoryType) {
        this.context = context;
        this.list = list;
        this.categoryType = categoryType;
    }

    public void setItemClickLictener(ItemClickLictener itemClickLictener) {
        this.itemClickLictener = itemClickLictener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CategoryTypeBean bean = list.get(position);
        // Only the bean matching the adapter's type is read, so the other one is never touched.
        if (TextUtils.equals(categoryType, "recommend")) {
            holder.name.setText(bean.getRecommendListBean().getName());
        } else {
            holder.name.setText(bean.getOtherListBean().getName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLictener != null) {
                    // The position is the one captured when the row was bound.
                    itemClickLictener.ItemClick(position, categoryType);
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
            name = (TextView) view.findViewById(R.id.category_item_tv);
        }
    }
}
