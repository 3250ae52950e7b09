/*
 * Builds the home list's 推荐服务 header once: a titled block whose inner vertical RecyclerView shows
 * the given items through RecommendServiceAdapter, then adds that block to the ListView as a
 * header.
 */
package com.pribezo.meteordog.homeModule.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.homeModule.adapter.RecommendServiceAdapter;
import com.pribezo.meteordog.homeModule.bean.RecommendServiceBean;
import com.pribezo.meteordog.view.customListView.AbsHeaderView;

import java.util.List;

/**
 * "推荐服务" on the home page: recommended services, one row each (RecommendServiceAdapter).
 */
public class RecommendServiceView extends AbsHeaderView<List<RecommendServiceBean.DataBean.ItemsBean>> {

    public RecommendServiceView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(List<RecommendServiceBean.DataBean.ItemsBean> list, ListView listView) {
        // Inflated against listView without attaching, so the root gets list layout params;
        // addHeaderView attaches it below.
        View view = mInflate.inflate(R.layout.view_home_header_list, listView, false);
        ((TextView) view.findViewById(R.id.header_list_title)).setText("推荐服务");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.header_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // With nested scrolling off, the inner list does not scroll by itself; its rows move along
        // with the outer ListView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new RecommendServiceAdapter(mActivity, list));
        listView.addHeaderView(view);
    }
}
