/*
 * Lets the user pick interests. The presenter fills the recycler with categories, and the submit
 * button hands the picks on through startTravel. Among the answers, only a UserInfoBean ends the
 * flow: its data replaces the cached user and is saved, and then the screen closes.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.InterstPresenter;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.ToastUtil;

/**
 * 兴趣 (from 个人资料): the interest categories (categorys/category_list_some) to pick from; the
 * picked ones go to user/info, then the user's info is read again into the cache and the screen
 * closes.
 */
public class InterestActivity extends BaseActivity<InterstPresenter> implements CallBackListener<Object> {

    @Override
    protected InterstPresenter createPresenter() {
        return new InterstPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_interest;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.startTravel(context);
            }
        });
        presenter.insertRecycle(this, (RecyclerView) findViewById(R.id.interest_recycle));
        presenter.doNetWork();
    }

    @Override
    public void onRequestSucess(Object result) {
        // Other result types are ignored, so the screen stays open until the updated user info
        // arrives.
        if (result instanceof UserInfoBean) {
            UserInfoCache cache = UserInfoCache.getUserInfoCache(this);
            cache.setDataBean(((UserInfoBean) result).getData());
            // The cache is saved after setDataBean, so 个人资料 reads the new data in its onResume.
            cache.save();
            finish();
        }
    }

    @Override
    public void onError(String type) {
        ToastUtil.showToast(this, "请求失败");
    }

    @Override
    public void onOver() {
    }

    @Override
    public String getTalkingTitle() {
        return "兴趣页面";
    }
}
