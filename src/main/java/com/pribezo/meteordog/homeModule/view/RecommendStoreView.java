/*
 * Adds the home list's 猜你喜欢 header: a titled RecyclerView fed by a UniversalAdapter. setData can
 * later swap that adapter's data without rebuilding the header.
 */
package com.pribezo.meteordog.homeModule.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.homeModule.adapter.UniversalAdapter;
import com.pribezo.meteordog.homeModule.bean.QueryAdvertsBean.DataBean.SubPositionResultsBean;
import com.pribezo.meteordog.view.customListView.AbsHeaderView;

import java.util.ArrayList;

/**
 * "猜你喜欢" on the home page: the recommended IPs, one row each (UniversalAdapter).
 */
public class RecommendStoreView extends AbsHeaderView<ArrayList<SubPositionResultsBean>> {

    /**
     * Created in getView, and setData uses it, so setData must only be called after the header is
     * built.
     */
    private UniversalAdapter adapter;

    public RecommendStoreView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(ArrayList<SubPositionResultsBean> list, ListView listView) {
        View view = mInflate.inflate(R.layout.view_home_header_list, listView, false);
        ((TextView) view.findViewById(R.id.header_list_title)).setText("猜你喜欢");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.header_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is off so the rows move with the outer ListView rather than scrolling
        // inside the header.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new UniversalAdapter(list, mActivity);
        recyclerView.setAdapter(adapter);
        listView.addHeaderView(view);
    }

    /**
     * Replaces the adapter's list reference outright rather than appending, then redraws every
     * row.
     */
    public void setData(ArrayList<SubPositionResultsBean> list) {
        adapter.mData = list;
        adapter.notifyDataSetChanged();
    }
}
