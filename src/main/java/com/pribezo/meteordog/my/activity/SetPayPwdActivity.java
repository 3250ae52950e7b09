/*
 * Collects the new pay password from two input fields and, on submit, hands both fields to the
 * presenter with this activity as the callback. The screen closes on success and shows one generic
 * message on any error; checking and sending the password is left to the presenter.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.SetPayPwdPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.ToastUtil;

/**
 * 设置支付密码: the six-digit pay password typed twice (PasswordInputView); SetPayPwdPresenter
 * checks and sets it (account/set_pay_password). Opened from SettingActivity.
 */
public class SetPayPwdActivity extends BaseActivity<SetPayPwdPresenter> implements CallBackListener<Object> {

    @Override
    protected SetPayPwdPresenter createPresenter() {
        return new SetPayPwdPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_pay_pwd_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are passed as views, not strings, so the presenter reads and compares
                // their text itself.
                presenter.doNetWork((EditText) findViewById(R.id.password_view),
                        (EditText) findViewById(R.id.password_view1), SetPayPwdActivity.this);
            }
        });
    }

    @Override
    public String getTalkingTitle() {
        return "设置支付密码页面";
    }

    @Override
    public void onRequestSucess(Object result) {
        finish();
    }

    @Override
    public void onError(String type) {
        // The error type is ignored, so every failure shows the same message.
        ToastUtil.showToast(this, "请求失败");
    }

    @Override
    public void onOver() {
    }
}
