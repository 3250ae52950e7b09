/*
 * Loads the demand detail and its first comment page on start. Pull to refresh reloads both from
 * page 1, and push to load more asks for the next comment page. The presenter owns the list and
 * shows the detail itself, so this activity only keeps the page counter, stops the swipe
 * indicators in onOver and onError, and closes after a delete.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.BuyServicePrestemter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

/**
 * 需求详情（发布者查看）：需求信息、接单的人、评分和评论，可以删除需求。
 * Extra "serviceId": the demand id as a String.
 */
public class BuyServiceDetailActivity extends BaseActivity<BuyServicePrestemter> implements CallBackListener<Object>, View.OnClickListener {

    private SuperSwipeRefreshLayout swipe;
    private long serviceId;
    private int page = 1;

    @Override
    protected BuyServicePrestemter createPresenter() {
        return new BuyServicePrestemter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buy_service_detail;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        String id = argIntent.getStringExtra("serviceId");
        if (!TextUtils.isEmpty(id)) {
            // A missing or empty extra leaves serviceId at 0, and that 0 is what every presenter
            // call gets.
            serviceId = Long.parseLong(id);
        }
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title_text)).setText("需求详情");
        findViewById(R.id.common_back_img).setOnClickListener(this);
        findViewById(R.id.detail_delete_tv).setOnClickListener(this);
        swipe = (SuperSwipeRefreshLayout) findViewById(R.id.swipe);
        // The activity itself serves as both the refresh and the load-more listener, through
        // onRefresh and onLoadMore.
        swipe.setOnPullRefreshListener(this);
        swipe.setOnPushLoadMoreListener(this);
        presenter.initRecycleView((RecyclerView) findViewById(R.id.recycle), this, serviceId);
        presenter.getDetail(serviceId);
        presenter.getComment(serviceId, page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.detail_delete_tv:
                presenter.showDeleteDialog(String.valueOf(serviceId), this);
                break;
        }
    }

    /**
     * The detail bean is already shown by the presenter; a String result is the delete reply.
     */
    @Override
    public void onRequestSucess(Object result) {
        if (result instanceof String) {
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onError(String type) {
        onOver();
    }

    @Override
    public void onOver() {
        // Both indicators are cleared, whichever kind of request ended.
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
    }

    @Override
    public void onRefresh() {
        // The page resets to 1 before asking again, so the comments restart from the first page.
        page = 1;
        presenter.refresh();
        presenter.getComment(serviceId, page);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so after the first load a push asks for page 2.
        page++;
        presenter.getComment(serviceId, page);
    }

    @Override
    public String getTalkingTitle() {
        return "需求详情页面";
    }
}
