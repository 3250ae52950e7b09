/*
 * Paged list of the user's fans, with pull-to-refresh and push-to-load-more. initData sets up the
 * views and the presenter's list, then loads page 1. A refresh resets page to 1 and a load-more
 * increments it; both then call loadData, which shows the loading dialog and asks the presenter
 * for that page. Results come back through the CallBackListener methods, which switch the
 * empty-state layout and stop the swipe indicators through loadOver.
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
import com.pribezo.meteordog.my.presenter.FansPresenter;
import com.pribezo.meteordog.my.responseBean.VictorInnerBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

/**
 * Describe:我的粉丝
 */
public class FansActivity extends BaseActivity<FansPresenter> implements CallBackListener<List<VictorInnerBean.ListBean>> {

    @BindView(R.id.common_title_text)
    TextView commonLeftTitle;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_top)
    RelativeLayout noDataLayout;
    @BindView(R.id.noData_text)
    TextView noDataText;

    /**
     * Page number counted from 1 and sent to the presenter as a string; it is rolled back when a
     * load-more fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fans_layout;
    }
    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        try {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topTitleColor));
        } catch (Exception e) {

        }
    }
    @Override
    protected void initData() {
        initView();
        presenter.initRecycleView(recyclerView, this);
        loadData();
    }

    @OnClick(R.id.common_back_img)
    public void onViewClicked() {
        finish();
    }


    public void initView() {
        noDataText.setText(R.string.fans_noData);
        commonLeftTitle.setText(R.string.fans);
        presenter = new FansPresenter(this);
        // The activity is registered as both listeners, and onRefresh and onLoadMore call
        // BaseActivity's versions before doing their own work.
        swipe.setOnPullRefreshListener(this);
        swipe.setOnPushLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        // The presenter is told to refresh before page 1 is requested again.
        presenter.refresh();
        loadData();
    }

    @Override
    public String getTalkingTitle() {
        return "我的粉丝页面";
    }

    @Override
    protected FansPresenter createPresenter() {
        return new FansPresenter(this);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        loadData();
    }


    @Override
    public void onRequestSucess(List<VictorInnerBean.ListBean> listBeans) {
        // An empty result on page 1 means there are no fans, so the empty layout is shown. On a
        // later page it means the end was reached, so no_more is shown as a toast instead.
        if (listBeans != null && listBeans.size() != 0) {
            noDataLayout.setVisibility(View.GONE);
        } else {
            if (page == 1) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
                Toast.makeText(this, R.string.no_more, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(String type) {
        // Undoes the increment from onLoadMore so the next attempt asks for the same page; page 1
        // is never decremented.
        if (page > 1) {
            page--;
        }
        loadOver();
        noDataLayout.setVisibility(View.VISIBLE);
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
        presenter.doNetWork(String.valueOf(page));
    }

    /**
     * Dismisses the dialog without a null check; initData always calls loadData first, which
     * creates the dialog.
     */
    public void loadOver() {
        swipe.setLoadMore(false);
        swipe.setRefreshing(false);
        loadingDialog.dismiss();
    }
}
