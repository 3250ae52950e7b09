/*
 * Shows the detail of one rating in a header view that sits on a list. parseArgumentsFromIntent
 * reads the order number and rating id from the intent. initData builds the header, starts the
 * presenter's request with those two values, and the answer reaches onRequestSucess through
 * CallBackListener. The list's own adapter stays empty.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.custom.EvaluteDetailheaderView;
import com.pribezo.meteordog.my.adapter.EvaluteDetailAdapter;
import com.pribezo.meteordog.my.presenter.EvaluteDetailPresenter;
import com.pribezo.meteordog.my.responseBean.RatingDetailBean;
import com.pribezo.meteordog.my.view.CallBackListener;

import java.util.ArrayList;

/**
 * 评价详情：一条评价（内容、分数、选中的标签）和被评价的服务或需求。
 * Extras "orderNo" and "ratingId" (a String) select the rating.
 */
public class EvaluteDetailActivity extends BaseActivity<EvaluteDetailPresenter> implements CallBackListener<RatingDetailBean> {

    private EvaluteDetailheaderView headerView;
    private String orderNo;
    /**
     * Stays 0 when the ratingId extra is missing or empty, and that 0 is what the request then
     * sends.
     */
    private long ratingId;

    @Override
    protected EvaluteDetailPresenter createPresenter() {
        return new EvaluteDetailPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evalute_detail;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        orderNo = argIntent.getStringExtra("orderNo");
        String id = argIntent.getStringExtra("ratingId");
        if (!TextUtils.isEmpty(id)) {
            // The id arrives as a String extra, so "42" is parsed to 42L here.
            ratingId = Long.parseLong(id);
        }
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title_text)).setText("评价详情");
        ListView listView = (ListView) findViewById(R.id.evalute_detail_list);
        headerView = new EvaluteDetailheaderView(this);
        // The header is attached to listView with an empty title string; its content comes later
        // through setdata.
        headerView.fillView("", listView);
        // The adapter gets an empty list, so the rating detail shows only in the header.
        listView.setAdapter(new EvaluteDetailAdapter(this, new ArrayList()));
        presenter.doNetWork(orderNo, ratingId);
    }

    @Override
    public void onRequestSucess(RatingDetailBean result) {
        // headerView is created in initData, so this answer relies on initData having run; the
        // presenter is handed to the header along with the result.
        headerView.setdata(result, presenter);
    }

    @Override
    public void onError(String type) {
    }

    @Override
    public void onOver() {
    }

    @Override
    public String getTalkingTitle() {
        return "评价详情";
    }
}
