package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.LablePresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.my.view.floatlayout.TagFlowLayout;

/**
 * 我的标签 (from 个人资料): the user's tags in a row (from the cache 个人资料 fills) with a custom-tag
 * button, and the catalogue (label/user_list) to pick from; LablePresenter adds and deletes them.
 */
public class LableActivity extends BaseActivity<LablePresenter> implements CallBackListener<Object> {

    @Override
    protected LablePresenter createPresenter() {
        return new LablePresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lable;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        presenter.initRecycleView(this, (RecyclerView) findViewById(R.id.lable_recycle), (TagFlowLayout) findViewById(R.id.lable_flow));
        presenter.getUserLable(this);
        presenter.doNetWork();
    }

    @Override
    public String getTalkingTitle() {
        return "我的标签页面";
    }

    @Override
    public void onRequestSucess(Object result) {
    }

    @Override
    public void onError(String type) {
    }

    @Override
    public void onOver() {
    }
}
