package com.pribezo.meteordog.homeModule.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.homeModule.adapter.DailyGoodShopAdapter;
import com.pribezo.meteordog.homeModule.bean.QueryAdvertsBean.DataBean.SubPositionResultsBean;
import com.pribezo.meteordog.view.customListView.AbsHeaderView;

import java.util.List;

/**
 * "每日好店" on the home page: shop cards side by side (DailyGoodShopAdapter). The adapter shows
 * the list given to fillView, as the caller fills it.
 */
public class DailyGoodShopView extends AbsHeaderView<List<SubPositionResultsBean>> {

    public DailyGoodShopView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(List<SubPositionResultsBean> list, ListView listView) {
        View view = mInflate.inflate(R.layout.view_home_header_list, listView, false);
        ((TextView) view.findViewById(R.id.header_list_title)).setText("每日好店");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.header_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new DailyGoodShopAdapter(list, mActivity));
        listView.addHeaderView(view);
    }
}
