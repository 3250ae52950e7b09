/*
 * Logs the user in by phone and password, by phone and SMS code, or through a third-party account.
 * onClick switches between the two phone forms, asks for a code, or starts authorization. login
 * checks the input, shows the loading dialog and calls the presenter, which answers through
 * onRequestSucess or onError. loginPwd carries the password from login to onRequestSucess, so it
 * is saved only after a success. Third-party results return through onActivityResult into
 * UMShareAPI, and onRestart closes the screen when a login happened elsewhere.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.presenter.LoginPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.userManager.UserManager;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 登录: with the password ("pwd_login") or an SMS code ("sms_login"), or through WeChat, QQ or
 * Weibo (types 1, 2, 3, in the order of the bind codes 21, 22, 23). Opens registration and
 * password recovery. A successful login ends with RESULT_OK for the callers that wait for it.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements CallBackListener<Object>, View.OnClickListener {

    private EditText phoneEdit;
    private EditText passwordEdit;
    private EditText codeEdit;
    private TextView getCodeText;
    private TextView switchText;
    /**
     * True shows the password row and false the code row; login reads whichever field matches.
     */
    private boolean isPasswordLogin = true;
    /**
     * The password of the login in progress, kept for UserManager once it succeeds; null for a
     * code or third-party login.
     */
    private String loginPwd;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        phoneEdit = (EditText) findViewById(R.id.longin_phone);
        passwordEdit = (EditText) findViewById(R.id.passward);
        codeEdit = (EditText) findViewById(R.id.message_phone);
        getCodeText = (TextView) findViewById(R.id.longin_get_message);
        switchText = (TextView) findViewById(R.id.login_switch);
        presenter.setContext(this);
        // The code button and this listener are handed over here, before any tap.
        presenter.setRegisteGetMessage(getCodeText, this);
        presenter.addListener(phoneEdit, (ImageView) findViewById(R.id.login_phone_ok));
        int[] ids = {R.id.common_back_img, R.id.longin_get_message, R.id.login_switch, R.id.login_forget,
                R.id.submit, R.id.login_registe, R.id.login_wechat, R.id.login_qq, R.id.login_sina};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public String getTalkingTitle() {
        return "登录页面";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.login_switch:
                // Each tap flips the mode; both layouts follow it, and the switch label names the
                // other mode.
                isPasswordLogin = !isPasswordLogin;
                findViewById(R.id.password_Layout).setVisibility(isPasswordLogin ? View.VISIBLE : View.GONE);
                findViewById(R.id.messageLayout).setVisibility(isPasswordLogin ? View.GONE : View.VISIBLE);
                switchText.setText(isPasswordLogin ? "验证码登录" : "密码登录");
                break;
            case R.id.longin_get_message:
                // The presenter makes the button clickable again when the number is refused.
                getCodeText.setClickable(false);
                presenter.sendMessage(phoneEdit);
                break;
            case R.id.submit:
                login();
                break;
            case R.id.login_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.login_registe:
                presenter.skipRegosterActivity(this);
                break;
            case R.id.login_wechat:
                // Cleared so a third-party login saves no password left from an earlier attempt.
                loginPwd = null;
                presenter.authorization(SHARE_MEDIA.WEIXIN, 1);
                break;
            case R.id.login_qq:
                loginPwd = null;
                presenter.authorization(SHARE_MEDIA.QQ, 2);
                break;
            case R.id.login_sina:
                loginPwd = null;
                presenter.authorization(SHARE_MEDIA.SINA, 3);
                break;
        }
    }

    private void login() {
        String phone = String.valueOf(phoneEdit.getText());
        // The second field depends on the mode, so in code mode the typed code is sent where the
        // password would go.
        String pass = String.valueOf((isPasswordLogin ? passwordEdit : codeEdit).getText());
        // The phone is checked first, so a bad number is reported even when the second field is
        // also empty.
        if (!Utils.isMobile(phone)) {
            ToastUtil.showToast(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            ToastUtil.showToast(this, isPasswordLogin ? "请输入密码" : "请输入验证码");
            return;
        }
        // Set only after both checks pass, and cleared for a code login.
        loginPwd = isPasswordLogin ? pass : null;
        // The dialog is created on first use and reused after that; onOver dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        // Both the type string and the mode flag are passed on to the presenter.
        presenter.passwordogIn(this, phone, pass, isPasswordLogin ? "pwd_login" : "sms_login", isPasswordLogin);
    }

    /**
     * The user info of the new login; the presenter caches it and posts the login event after this.
     */
    @Override
    public void onRequestSucess(Object result) {
        // Dismisses the loading dialog first.
        onOver();
        // Only a password login saves the phone and password through UserManager.
        if (loginPwd != null) {
            UserManager.use_U_P_save(String.valueOf(phoneEdit.getText()), loginPwd, this);
        }
        // RESULT_OK tells a caller that started this screen for a result that the user is now
        // logged in.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String type) {
        onOver();
        // "message" marks a failed code request; any other failure reads as 登录失败.
        ToastUtil.showToast(this, "message".equals(type) ? "获取验证码失败" : "登录失败");
    }

    @Override
    public void onOver() {
        // The checks let onOver run whether or not the dialog was ever created or shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Back from registration (or any screen that logged in): nothing left to do here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // If no login happened, the screen stays open.
        if (Utils.isLogin(this)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI so a third-party authorization can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
