/*
 * Edits one resume section. The presenter gets the EditText and the type, then loads the saved
 * text into it. Submit sends the text along with the login token from TokenCache. Only a success
 * closes the screen; a failure shows a toast and keeps the text.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.InformationPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.utils.ToastUtil;

/**
 * One section of the resume (extra "resumeType"; 4 is the introduction of 个人资料): the saved text
 * from resume/resumeList, saved again through resume/resumeCreate; the screen closes on the answer.
 */
public class InformationActivity extends BaseActivity<InformationPresenter> implements CallBackListener<Object>, View.OnClickListener {

    private EditText edit;
    private int resumeType;

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_information;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // Without the extra, the introduction section, type 4, is edited.
        resumeType = argIntent.getIntExtra("resumeType", 4);
    }

    @Override
    protected void initData() {
        edit = (EditText) findViewById(R.id.information_edt);
        findViewById(R.id.common_back_img).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        // The presenter needs the field and the type before getResumeList loads text into it.
        presenter.initView(edit, resumeType);
        presenter.getResumeList(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back_img) {
            finish();
        } else {
            // The token is read from TokenCache at each submit rather than kept in a field.
            presenter.fixCenterInformation(resumeType, edit.getText().toString(), TokenCache.getLoginCache(this).getToken());
        }
    }

    @Override
    public void onRequestSucess(Object result) {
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
        return "个人简介页面";
    }
}
