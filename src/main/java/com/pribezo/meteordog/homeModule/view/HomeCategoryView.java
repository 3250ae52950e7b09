/*
 * Builds the category header. getView inflates the shared header layout, hides its title, lays a
 * RecyclerView out as a five-column grid and loads the categories through setAdapterData. The
 * adapter shows one cell per category plus one extra cell at the end. Each click builds an Intent
 * from that cell's data and starts it.
 */
package com.pribezo.meteordog.homeModule.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.SelectCategoryActivity;
import com.pribezo.meteordog.homeModule.bean.HomeCategoryBean.DataBean.PushListsBean;
import com.pribezo.meteordog.view.customListView.AbsHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's category grid, five a row: each pushed category, then "更多". A category opens
 * HomeCategorySearchResultActivity for it; "更多" opens SelectCategoryActivity to pick from all.
 */
public class HomeCategoryView extends AbsHeaderView<List<PushListsBean>> {

    /**
     * Copy of the pushed categories. The extra last cell is not stored here; it comes from the
     * adapter's count being one larger.
     */
    private final List<PushListsBean> categories = new ArrayList<>();
    private CategoryAdapter adapter;

    public HomeCategoryView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(List<PushListsBean> list, ListView listView) {
        View view = mInflate.inflate(R.layout.view_home_header_list, listView, false);
        view.findViewById(R.id.header_list_title).setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.header_list_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
        adapter = new CategoryAdapter();
        recyclerView.setAdapter(adapter);
        listView.addHeaderView(view);
        setAdapterData(list);
    }

    /**
     * Needs getView to have created the adapter first. It replaces the contents of the list rather
     * than the list itself, so the adapter reads the new entries.
     */
    public void setAdapterData(List<PushListsBean> list) {
        categories.clear();
        categories.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView name = new TextView(mActivity);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(Color.parseColor("#333333"));
            // Each cell is 48 dp high (96 px at density 2.0) and fills its grid column's width.
            int height = (int) (48 * mActivity.getResources().getDisplayMetrics().density);
            name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new RecyclerView.ViewHolder(name) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cell at index categories.size() is the extra one. With 7 categories, positions 0
            // to 6 are categories and position 7 is the more cell, which lands third on the second
            // row of five.
            final boolean isMore = position == categories.size();
            ((TextView) holder.itemView).setText(isMore ? "更多" : categories.get(position).getName());
            // bean stays null for the extra cell, and it is read only in the branch where isMore
            // is false.
            final PushListsBean bean = isMore ? null : categories.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (isMore) {
                        intent = new Intent(mActivity, SelectCategoryActivity.class);
                        // These string keys are what arrive in the opened activity's Intent, so
                        // renaming them changes what that activity receives. A category cell
                        // passes its name and its id, the id under the key categoryParentId.
                        intent.putExtra("fromJump", "fromHomePage");
                    } else {
                        intent = new Intent(mActivity, HomeCategorySearchResultActivity.class);
                        intent.putExtra("categoryName", bean.getName());
                        intent.putExtra("categoryParentId", bean.getId());
                    }
                    mActivity.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One more than the number of categories, so an empty list still shows the single more
            // cell.
            return categories.size() + 1;
        }
    }
}
