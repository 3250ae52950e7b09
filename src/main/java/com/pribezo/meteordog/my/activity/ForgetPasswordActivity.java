/*
 * Runs a two-step password reset: the user first enters a phone number and an SMS code, then types
 * a new password twice. ispasswordLayout selects the step, and setViewShow swaps messageLayout,
 * passWordLayout and the title to match it. Both the back image and the hardware back key return
 * from the password step to the code step, and only finish the screen from the code step. Network
 * work goes through ForgetPasswordPresenter, which reports back through onRequestSucess and
 * onError. A RegisteSucessBean result runs submit to reach the password step, and a String result
 * ends the screen.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.presenter.ForgetPasswordPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.util.HashMap;
import java.util.Map;

/*
忘记密码界面
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements CallBackListener<Object> {

    @BindView(R.id.common_title_text)
    TextView commonTitleText; // title
    @BindView(R.id.longin_phone)
    EditText longinPhone; // 手机号
    @BindView(R.id.message_phone)
    EditText messagePhone; // 验证码
    @BindView(R.id.longin_get_message)
    TextView longinGetMessage; // 获取短信验证码
    @BindView(R.id.password_Layout)
    LinearLayout passWordLayout;
    @BindView(R.id.messageLayout)
    LinearLayout messageLayout;
    @BindView(R.id.passward)
    EditText password;
    @BindView(R.id.passward1)
    EditText password1;
    /**
     * False shows the phone and code form, true shows the new-password form. Every change to it is
     * followed by setViewShow.
     */
    private boolean ispasswordLayout;// 设置或修改密码布局状态；以此来判断是不是需要显示



    @Override
    public String getTalkingTitle() {
        return "忘记登录密码页面";
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_password_login_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        try {
            // Any exception from setting the status bar colour is swallowed, so the screen still
            // opens.
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_title_color));
        } catch (Exception e) {

        }
    }

    @Override
    protected void initData() {
        commonTitleText.setText(R.string.forget_pwd);
        // The presenter gets the context, the code button and this listener here, before any click
        // can reach it.
        presenter.setContext(this);
        presenter.setRegisteGetMessage(longinGetMessage, this);
    }


    @OnClick({R.id.common_back_img, R.id.longin_get_message, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:// 头部返回
                if (ispasswordLayout) {
                    ispasswordLayout = false;
                    setViewShow();
                } else {
                    finish();
                }
                break;
            case R.id.longin_get_message: // 获取短信验证码
                // A code is requested only for a non-empty entry of exactly 11 characters. For
                // example, a 10-character entry gets the correct-number toast and sends no
                // request. Only the length is checked here, not the digits.
                if (!(EmptyUtil.isEmpty(longinPhone.getText().toString()))) {
                    if (longinPhone.getText().toString().length() == 11) {
                        presenter.isPhoneExite(String.valueOf(longinPhone.getText()));
                    }else {
                        ToastUtil.toastShort("请输入正确的手机号");
                    }
                } else {
                    ToastUtil.toastShort("请输入手机号");
                }
                break;
            case R.id.submit:
                // On the code step the phone number and code are sent to chargeMsg. On the
                // password step findPwd checks the new password and submits it.
                if (!ispasswordLayout) {
                    // Here the phone number is only checked for being non-empty. Its format is
                    // checked in submit, which runs when a RegisteSucessBean result arrives.
                    if (!EmptyUtil.isEmpty(longinPhone.getText().toString())) {
                        String message=String.valueOf(messagePhone.getText());
                        if (TextUtils.isEmpty(message)){
                            ToastUtil.showToast(this, "请输入验证码");
                        }else {
                            Map<String,String> map=new HashMap<>(3);
                            map.put("smsType",String.valueOf(2));
                            map.put("phoneNo",String.valueOf(longinPhone.getText()));
                            map.put("verificationCode",message);
                            presenter.chargeMsg(map);
                        }
                    } else {
                        ToastUtil.toastShort("请输入手机号");
                    }
                } else if (ispasswordLayout) {
                    findPwd();
                }
                break;
        }
    }
    /**
     * Moves to the password step after checking the fields again. The phone must pass
     * Utils.isMobile and be all digits, and the code must be non-empty. Any failure shows a toast
     * and the screen stays on the code form.
     */
    public void submit() {
        String phoneNum = String.valueOf(longinPhone.getText());
        String message = String.valueOf(messagePhone.getText());
        if (!Utils.isMobile(phoneNum)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isDigitsOnly(phoneNum)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(message)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        ispasswordLayout = true;
        setViewShow();

    }
    /**
     * Both password entries must be non-empty, equal, and 6 to 20 characters long. Only then is
     * findPassword called, with the code and phone from the first step. For example, "abc12" (5
     * characters) is rejected, while two matching 20-character entries are sent.
     */
    public void findPwd() {
        String phoneNum = String.valueOf(longinPhone.getText());
        String code = String.valueOf(messagePhone.getText());
        String pwd = String.valueOf(password1.getText());
        String pwd1 = String.valueOf(password.getText());
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd1)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.equals(pwd, pwd1)) {
            Toast.makeText(this, "两次密码不同", Toast.LENGTH_SHORT).show();
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            Toast.makeText(this, "密码长度需6-20位", Toast.LENGTH_SHORT).show();
            return;
        }

        presenter.findPassword(code, phoneNum, pwd);
        // loadingDialog is inherited and created only on first use. onRequestSucess or onError
        // later dismisses it through onNetWorkOver.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }
    @Override
    public void onRequestSucess(Object obj) {
        // A String result means the new password was set, so the screen finishes and the loading
        // dialog is closed.
        if (obj instanceof String) {
            Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
            finish();
            onNetWorkOver();
        }else if (obj instanceof RegisteSucessBean){ //获取短信验证码 返回值
            submit();
        }
    }

    @Override
    public void onError(String type) {
        LogUtils.e(TAG, type);
        // An empty message is only logged. Any other message is also shown as a toast, and the
        // dialog is dismissed in both cases.
        if (!TextUtils.isEmpty(type)) {
            ToastUtil.showToast(this, type);
        }
        onNetWorkOver();
    }

    @Override
    public void onOver() {

    }

    public void onNetWorkOver() {
        // loadingDialog stays null until findPwd has run, and dismiss is called only while the
        // dialog is showing.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
    public void setViewShow() { //设置视图布局 显示哪个布局
        if (ispasswordLayout) {
            passWordLayout.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.GONE);
            commonTitleText.setText(R.string.input_new_password);
        } else {
            passWordLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.VISIBLE);
            commonTitleText.setText(R.string.forget_pwd);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ispasswordLayout) {
                ispasswordLayout = false;
                setViewShow();
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
