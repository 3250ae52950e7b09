/*
 * Drives registration through RegistePresenter. The presenter receives the code button, the phone,
 * password, invitation and code fields, and the channel read from the UMENG_CHANNEL meta-data. The
 * code button sends the SMS request, submit starts with the phone-exists check, and the presenter
 * reports the new token through onRegisteSucess. That method saves the token, starts getUserInfo
 * with it and posts an EventBus event with isLoginSuccess set for any subscriber.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.eventBus.MyEventBusModel;
import com.pribezo.meteordog.my.presenter.RegistePresenter;
import com.pribezo.meteordog.my.view.RegisteViewListener;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.utils.ChannelUtil;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;

import de.greenrobot.event.EventBus;

/**
 * 注册: phone, SMS code (type "0"), password and an optional invitation code. The new token is
 * saved, then the presenter caches the user and closes the screen, leaving the user logged in.
 */
public class RegisteActivity extends BaseActivity<RegistePresenter> implements RegisteViewListener, View.OnClickListener {

    private TextView getCodeText;

    @Override
    protected RegistePresenter createPresenter() {
        return new RegistePresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_registe_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        getCodeText = (TextView) findViewById(R.id.longin_get_message);
        // The presenter holds these views and reads their text when it validates and sends, so the
        // fields are not passed again on each click.
        presenter.initPresenter(this, getCodeText, (EditText) findViewById(R.id.longin_phone),
                (EditText) findViewById(R.id.passward), (EditText) findViewById(R.id.registe_invite),
                (EditText) findViewById(R.id.message_phone), ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL"));
        int[] ids = {R.id.common_back_img, R.id.longin_get_message, R.id.submit, R.id.registe_agreement};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public String getTalkingTitle() {
        return "注册页面";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.longin_get_message:
                // Made clickable again by the presenter when the number is refused or taken.
                getCodeText.setClickable(false);
                presenter.sendMessagenoNumber();
                break;
            case R.id.submit:
                // Submit goes through isPhoneExite first; a successful registration comes back as
                // a token in onRegisteSucess.
                presenter.isPhoneExite();
                break;
            case R.id.registe_agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", RequestUrlMap.TEST_HOST + "static/register/agreement.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRegisteSucess(String token) {
        // The token is stored before getUserInfo is started with the same token.
        Utils.saveToken(this, token);
        presenter.getUserInfo(token);
        // The event is posted right after getUserInfo is started, without waiting for its answer,
        // so subscribers may hear of the login before the cached user is filled.
        MyEventBusModel model = new MyEventBusModel();
        model.isLoginSuccess = true;
        EventBus.getDefault().post(model);
    }

    @Override
    public void onError(String type) {
        ToastUtil.showToast(this, "请求失败");
    }

    @Override
    public void onOver() {
    }
}
