package com.pribezo.meteordog.homeModule.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.homeModule.adapter.DailyGoodShopAdapter;
import com.pribezo.meteordog.homeModule.bean.QueryAdvertsBean.DataBean.SubPositionResultsBean;
import com.pribezo.meteordog.view.customListView.AbsHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * "每日好店" on the home page: shop cards side by side (DailyGoodShopAdapter), showing the list
 * given to fillView. The caller fills that list when the adverts arrive and calls nothing, so
 * before the list view draws, the cards are brought up to what the list holds.
 */
public class DailyGoodShopView extends AbsHeaderView<List<SubPositionResultsBean>> {

    private final List<SubPositionResultsBean> shown = new ArrayList<>();

    public DailyGoodShopView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(final List<SubPositionResultsBean> list, ListView listView) {
        View view = mInflate.inflate(R.layout.view_home_header_list, listView, false);
        ((TextView) view.findViewById(R.id.header_list_title)).setText("每日好店");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.header_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        final DailyGoodShopAdapter adapter = new DailyGoodShopAdapter(list, mActivity);
        recyclerView.setAdapter(adapter);
        listView.addHeaderView(view);
        listView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!shown.equals(list)) {
                    shown.clear();
                    shown.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        });
    }
}
