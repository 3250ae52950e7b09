/*
 * Changes the login or pay password of the logged-in user. The phone comes from UserInfoCache, and
 * the SMS code is requested through the presenter. The code and both password fields go to
 * chargeData together with the isFixLoginPwd choice. The presenter answers through the
 * CallBackListener methods: success closes the screen, and onError shows a message. For the pay
 * password, length listeners are added to both password fields in initData.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.FixPasswordPresenter;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.ToastUtil;

/**
 * 修改密码: an SMS code sent to the logged-in user's phone (type "3") and the new password twice.
 * The login password by default; the extra "isFixLoginPwd" false changes the pay password, the
 * presenter's other path.
 */
public class FixPasswordActivity extends BaseActivity<FixPasswordPresenter> implements CallBackListener<Object>, View.OnClickListener {

    private boolean isFixLoginPwd;
    private String phone;
    private EditText codeEdit;
    private EditText passwordEdit;
    private EditText confirmEdit;

    @Override
    protected FixPasswordPresenter createPresenter() {
        return new FixPasswordPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fix_password_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // Defaults to true, so an intent without the extra changes the login password.
        isFixLoginPwd = argIntent.getBooleanExtra("isFixLoginPwd", true);
        UserInfoBean.DataBean user = UserInfoCache.getUserInfoCache(this).dataBean;
        // With no cached user the phone is an empty string, and that is what sendMessage then
        // receives.
        phone = user == null ? "" : user.getPhone();
    }

    @Override
    protected void initData() {
        codeEdit = (EditText) findViewById(R.id.message_phone);
        passwordEdit = (EditText) findViewById(R.id.passward);
        confirmEdit = (EditText) findViewById(R.id.passward1);
        ((TextView) findViewById(R.id.common_title_text)).setText(isFixLoginPwd ? "修改登录密码" : "修改支付密码");
        ((TextView) findViewById(R.id.fix_phone)).setText(phone);
        // Only the pay-password mode adds the length listeners, to both the new and the confirm
        // field.
        if (!isFixLoginPwd) {
            presenter.addLengthListener(passwordEdit);
            presenter.addLengthListener(confirmEdit);
        }
        findViewById(R.id.common_back_img).setOnClickListener(this);
        findViewById(R.id.longin_get_message).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public String getTalkingTitle() {
        return "修改密码页面";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.longin_get_message:
                // The tapped view is handed over as a TextView along with the cached phone; false
                // is passed as is.
                presenter.sendMessage(this, false, phone, (TextView) view);
                break;
            case R.id.submit:
                // String.valueOf on each Editable gives its text; the login or pay path is chosen
                // inside the presenter from isFixLoginPwd.
                presenter.chargeData(isFixLoginPwd, this, String.valueOf(codeEdit.getText()),
                        String.valueOf(passwordEdit.getText()), String.valueOf(confirmEdit.getText()));
                break;
        }
    }

    @Override
    public void onRequestSucess(Object result) {
        ToastUtil.showToast(this, "修改密码成功");
        finish();
    }

    @Override
    public void onError(String type) {
        // An empty type shows nothing; "message" marks a failed code request, and any other type
        // is shown as the message itself.
        if (!TextUtils.isEmpty(type)) {
            ToastUtil.showToast(this, "message".equals(type) ? "获取验证码失败" : type);
        }
    }

    @Override
    public void onOver() {
    }
}
