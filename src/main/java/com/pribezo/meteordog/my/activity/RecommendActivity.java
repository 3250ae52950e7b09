/*
 * Lists the services the user has recommended, page by page. RecommendPresenter handles the list
 * setup and network calls, and results arrive through the CallBackListener methods. Each onResume
 * and pull-to-refresh resets to page 1, asks the presenter to refresh, and calls loadDate, which
 * shows the loading dialog while requesting that page. Load-more asks for the next page only while
 * page is below totalpage. onRequestSucess hands items to the presenter and updates the count
 * text, while onError and onOver stop the spinners and dismiss the dialog.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.presenter.RecommendPresenter;
import com.pribezo.meteordog.my.responseBean.SellServiceBean;
import com.pribezo.meteordog.my.responseBean.SellServiceInnerBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

public class RecommendActivity extends BaseActivity<RecommendPresenter> implements CallBackListener<SellServiceBean> {

    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.nodata_top)
    RelativeLayout nodata_rl;
    @BindView(R.id.noData_text)
    TextView nodata_tv;
    @BindView(R.id.count_recommend_tv)
    TextView count_tv;
    /**
     * Last total reported by the server, passed to the presenter when the add button is tapped. It
     * is reset to 0 when the presenter reports an empty list.
     */
    int countRecommend;
    String recommend_text;
    private int page = 1;
    /**
     * True only while a load-more request is outstanding, so onError can tell a failed next page
     * from a failed first page.
     */
    private boolean loadingMore;
    /**
     * Starts equal to page, that is 1, so load-more does nothing until a response has reported the
     * real page count.
     */
    private int totalpage = page;

    @Override
    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recommend_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        try {
            // The status bar color is set inside a catch-all, so a failure here keeps the default
            // color and the screen still opens.
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topTitleColor));
        } catch (Exception e) {

        }
    }


    @Override
    protected void initData() {
        recommend_text = getResources().getString(R.string.recommend_text);
        count_tv.setText(recommend_text);
        nodata_tv.setText("暂无推荐的服务，点击底部添加");
        commonTitleText.setText(R.string.recommend);
        swipe.setOnPushLoadMoreListener(this);
        swipe.setOnPullRefreshListener(this);
        presenter.initRecycleView(recycle, this);
        // The callback handles only the empty case: it restores the default count text and zeroes
        // countRecommend. A non-empty list leaves both as onRequestSucess set them.
        presenter.updatalist(new RecommendPresenter.UpdatarecommendListener() {
            @Override
            public void updata(List list) {
                if(list==null||list.size()==0){
                    count_tv.setText(recommend_text);
                    countRecommend = 0;
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        presenter.refresh();
        loadDate();
    }

    @Override
    public void onRequestSucess(SellServiceBean bean) {
        if (bean != null) {
            // A bean whose item list is null changes nothing on screen, while an empty list shows
            // the empty-state block.
            if (bean.getData().getItems() != null) {
                List<SellServiceInnerBean> list = bean.getData().getItems();
                if (list.size() > 0) {
                    nodata_rl.setVisibility(View.GONE);
                    count_tv.setText("已推荐 " + bean.getData().getTotalCount() + " 个服务");
                    countRecommend = bean.getData().getTotalCount();
                    totalpage = bean.getData().getTotalPage();
                    presenter.addDate(list);
                } else
                    nodata_rl.setVisibility(View.VISIBLE);
            }

        } else
            nodata_rl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String type) {
        // A failed load-more gives its page back so the next load asks for it again.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        onNetWorkOver();
        // Passing null shows the empty-state block after any failure.
        onRequestSucess(null);
    }

    @Override
    public void onOver() {
        loadingMore = false;
        onNetWorkOver();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        presenter.refresh();
        loadDate();
    }

    @Override
    public String getTalkingTitle() {
        return "推荐服务页面";
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // With totalpage 3 from the last response, page goes from 1 to 2 to 3 on successive pulls.
        // At page 3 this check fails and the spinner is simply stopped.
        if (page < totalpage) {
            loadingMore = true;
            page++;
            loadDate();
        } else {
            swipe.setLoadMore(false);
        }
    }

    @OnClick({R.id.common_back_img, R.id.recommend_add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.recommend_add_tv:
                presenter.selectRecommendService(countRecommend);
                break;
        }
    }

    public void onNetWorkOver() {
        swipe.setLoadMore(false);
        swipe.setRefreshing(false);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void loadDate() {
        // The dialog is created once and reused for every later load.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        presenter.doNetWork(page, 1, "");
    }
}
