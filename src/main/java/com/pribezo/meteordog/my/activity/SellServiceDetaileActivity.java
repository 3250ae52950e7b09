/*
 * Shows one of the owner's published services and pages through its comments. On open, initData
 * wires the title bar, the delete and edit buttons and the swipe layout, then asks the presenter
 * for the detail and for comment page 1. A pull-up fetches the next page and a pull-down starts
 * again from page 1. page and loadingMore are shared by onLoadMore, onRefresh and onError, so a
 * failed load-more can be rolled back, and onOver clears both swipe indicators once a request
 * ends.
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
import com.pribezo.meteordog.my.presenter.SellServiceDetailPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

/**
 * 服务详情（发布者查看）：服务信息和评论，可以删除或编辑服务。
 * Extra "serviceId": the service id as a String.
 */
public class SellServiceDetaileActivity extends BaseActivity<SellServiceDetailPresenter> implements CallBackListener<Object>, View.OnClickListener {

    private SuperSwipeRefreshLayout swipe;
    /**
     * Stays 0 when the extra is missing or empty, because parseArgumentsFromIntent only parses a
     * non-empty string.
     */
    private long serviceId;
    /**
     * Comment page last requested; onLoadMore raises it before asking and onError can lower it
     * again.
     */
    private int page = 1;
    /**
     * True only while a pull-up request is in flight, so onError knows whether page was advanced.
     */
    private boolean loadingMore;

    @Override
    protected SellServiceDetailPresenter createPresenter() {
        return new SellServiceDetailPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sell_service_detail;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        String id = argIntent.getStringExtra("serviceId");
        if (!TextUtils.isEmpty(id)) {
            serviceId = Long.parseLong(id);
        }
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title_text)).setText("服务详情");
        findViewById(R.id.common_back_img).setOnClickListener(this);
        findViewById(R.id.detail_delete_tv).setOnClickListener(this);
        findViewById(R.id.detail_edit_tv).setOnClickListener(this);
        swipe = (SuperSwipeRefreshLayout) findViewById(R.id.swipe);
        swipe.setOnPullRefreshListener(this);
        swipe.setOnPushLoadMoreListener(this);
        presenter.initRecycleView((RecyclerView) findViewById(R.id.recycle), this);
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
                presenter.showDialog("确定删除", serviceId);
                break;
            case R.id.detail_edit_tv:
                presenter.skipToReleaseService();
                break;
        }
    }

    /**
     * Only the delete reply reaches here; the presenter shows the detail itself.
     */
    @Override
    public void onRequestSucess(Object result) {
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError(String type) {
        // Undo the increment from onLoadMore so the next pull-up asks for the same page: if page 2
        // fails, page goes back to 1 and the next pull-up requests 2 again.
        if (loadingMore && page > 1) {
            page--;
        }
        onOver();
    }

    @Override
    public void onOver() {
        loadingMore = false;
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
    }

    @Override
    public void onRefresh() {
        loadingMore = false;
        page = 1;
        presenter.refresh();
        presenter.getComment(serviceId, page);
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        page++;
        presenter.getComment(serviceId, page);
    }

    @Override
    public String getTalkingTitle() {
        return "服务详情页面";
    }
}
