/*
 * Edits the user's nickname. The field starts from the cached user's nickname, and a tap on submit
 * checks the trimmed text and sends it through NickNamePresenter. The presenter's answer arrives
 * in onRequestSucess, which writes the trimmed text into UserInfoCache, saves it and closes the
 * screen. The field is read again when the answer arrives rather than kept from the send, so the
 * cache gets whatever the field holds at that moment.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.bean.PerfectInformationBean;
import com.pribezo.meteordog.my.presenter.NickNamePresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.ToastUtil;

/**
 * 修改昵称 (from 个人资料): the new nickname, at least 2 characters as on 完善信息, goes to user/info;
 * on the answer the cached user takes it and the screen closes.
 */
public class NickNameActivity extends BaseActivity<NickNamePresenter> implements CallBackListener<String>, View.OnClickListener {

    private EditText edit;

    @Override
    protected NickNamePresenter createPresenter() {
        return new NickNamePresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        edit = (EditText) findViewById(R.id.nickname_edt);
        // The cache is expected to hold a data bean here, and the field opens with the current
        // nickname so the user edits it instead of starting blank.
        edit.setText(UserInfoCache.getUserInfoCache(this).getDataBean().getNickname());
        findViewById(R.id.common_back_img).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back_img) {
            finish();
        } else if (edit.getText().toString().trim().length() < 2) {
            ToastUtil.showToast(this, "请输入至少2个汉字或字母");
        } else {
            PerfectInformationBean bean = new PerfectInformationBean();
            bean.setNickname(edit.getText().toString().trim());
            presenter.doNetWork(bean);
        }
    }

    @Override
    public void onRequestSucess(String result) {
        UserInfoCache cache = UserInfoCache.getUserInfoCache(this);
        // Trimmed the same way as in onClick, so the cached nickname matches what was sent unless
        // the field changed while the request ran.
        cache.getDataBean().setNickname(edit.getText().toString().trim());
        cache.save();
        finish();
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
        return "修改昵称页面";
    }
}
