/*
 * Shows a paged list from VictorPresener in a swipe layout that supports pull-to-refresh and
 * push-to-load-more, with a placeholder when there is nothing to show. initData sets texts and
 * listeners, hands the RecyclerView to the presenter and loads page 1. Each load sends only
 * curPage, as a string. The presenter answers through onRequestSucess, onError and onOver, and
 * loadOver ends both indicators and the dialog.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.presenter.VictorPresener;
import com.pribezo.meteordog.my.responseBean.VictorInnerBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

/**
 * @Description 我的访客界面
 */

public class VictorActivity extends BaseActivity<VictorPresener> implements CallBackListener<List<VictorInnerBean.ListBean>> {

    @BindView(R.id.common_title_text)
    TextView commonLeftTitle;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    //===========无数据显示=============
    @BindView(R.id.nodata_top)
    RelativeLayout noDataLayout;
    @BindView(R.id.noData_text)
    TextView noDataText;
    //===========无数据显示=============
    private int curPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fans_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // The intent is ignored; only the status bar color is set, with any exception swallowed.
        try {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topTitleColor));
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {
        initView();
        // The presenter must have the RecyclerView before loadData runs, so this call sits between
        // initView and the first load.
        presenter.initRecycleView(recyclerView,this);
        loadData();
    }

    @OnClick({R.id.common_back_img})
    public void onViewClicked() {
        finish();
    }

    public void initView() {
        noDataText.setText(R.string.victor_noData);
        commonLeftTitle.setText(R.string.victor);
        swipe.setOnPullRefreshListener(this);
        swipe.setOnPushLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        curPage = 1;
        // curPage is reset and the presenter refreshed before loading, so page 1 does not mix with
        // older rows.
        presenter.refresh();
        loadData();
    }

    @Override
    public String getTalkingTitle() {
        return "我的访客页面";
    }

    @Override
    protected VictorPresener createPresenter() {
        return new VictorPresener(this);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page is raised before loading; a failure gives it back in onError.
        curPage++;
        loadData();
    }

    @Override
    public void onRequestSucess(List<VictorInnerBean.ListBean> listBeen) {
        // The list is made visible on every result because onError hides it; without this, a
        // success after a failure would stay hidden.
        recyclerView.setVisibility(View.VISIBLE);
        if (listBeen == null || listBeen.size() == 0) {
            // Empty on page 1 shows the placeholder; empty on a later page keeps the loaded rows
            // and only toasts that there is no more.
            if (curPage == 1) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
                Toast.makeText(VictorActivity.this, R.string.no_more, Toast.LENGTH_SHORT).show();
            }
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * On error the placeholder is shown and the list is hidden, whatever the page. A failed
     * load-more gives its page back so the next load asks for it again.
     */
    @Override
    public void onError(String type) {
        if (curPage > 1) {
            curPage--;
        }
        loadOver();
        noDataLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onOver() {
        loadOver();
    }

    public void loadData() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        // Example: after two load-mores the request carries "3".
        presenter.doNetWork(String.valueOf(curPage));
    }

    public void loadOver() {
        swipe.setLoadMore(false);
        swipe.setRefreshing(false);
        // There is no null check here, so this relies on loadData having already created the
        // dialog, which initData's first load does.
        loadingDialog.dismiss();
    }
}
