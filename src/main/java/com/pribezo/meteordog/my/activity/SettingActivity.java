/*
 * A menu screen whose rows only start other activities or log out. The presenter callbacks are
 * left empty, so no request result changes this screen. initData makes the activity the click
 * listener for six views, and onClick dispatches on the view id.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.view.View;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.SettingPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.LogOutUtils;

/**
 * 设置: opened from the my page. The login password and the pay password (FixPasswordActivity,
 * SetPayPwdActivity), the phone number (OldPhoneNoActivity), and logging out (LogOutUtils), after
 * which MainActivity opens login again.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements CallBackListener<Object>, View.OnClickListener {

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        // Every id here needs a case in onClick, or it falls to the default branch and closes the
        // screen; the back image relies on exactly that.
        int[] ids = {R.id.common_back_img, R.id.setting_login_pwd, R.id.setting_set_pay_pwd, R.id.setting_pay_pwd,
                R.id.setting_phone, R.id.setting_logout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public String getTalkingTitle() {
        return "设置页面";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_login_pwd:
                startActivity(new Intent(this, FixPasswordActivity.class));
                break;
            case R.id.setting_set_pay_pwd:
                startActivity(new Intent(this, SetPayPwdActivity.class));
                break;
            // Opens the same screen as the login-password row; the false isFixLoginPwd extra
            // switches it to the pay password.
            case R.id.setting_pay_pwd:
                startActivity(new Intent(this, FixPasswordActivity.class).putExtra("isFixLoginPwd", false));
                break;
            case R.id.setting_phone:
                startActivity(new Intent(this, OldPhoneNoActivity.class));
                break;
            case R.id.setting_logout:
                // The screen finishes right after logging out so it does not stay on the back
                // stack.
                LogOutUtils.logOut(this);
                finish();
                break;
            default:
                finish();
        }
    }

    /**
     * Left empty because no call in this class starts a request.
     */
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
