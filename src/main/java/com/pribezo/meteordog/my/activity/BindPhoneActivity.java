/*
 * Finishes a third-party sign-in by tying it to a phone number. The third-party type, nickname,
 * open id and user id arrive as intent extras and are copied into the request together with the
 * phone. Submitting checks the phone format and then a non-empty code. The reply then goes through
 * two steps in onRequestSucess: first the token is saved and the chat login started, then the user
 * info fetched with that token is cached and broadcast as a login on EventBus, and the screen
 * closes.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.eventBus.MyEventBusModel;
import com.pribezo.meteordog.my.bean.BindPhoneRequestBean;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.presenter.BindPresenter;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.ChannelUtil;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.utils.hy.Hyutil;

import de.greenrobot.event.EventBus;

/**
 * 绑定手机号: opened by LoginPresenter when a third-party account has no phone yet. The phone and
 * its SMS code register the account with the third-party one (user/third_register); the token
 * that comes back logs the user in and the cached user info ends the screen.
 */
public class BindPhoneActivity extends BaseActivity<BindPresenter> implements CallBackListener<Object>, View.OnClickListener {

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeText;
    private int thirdType;
    private String thirdNickname;
    private String thirdOpenId;
    private String thirdUserId;

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_phone_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // A missing thirdType extra becomes 0; missing strings stay null and are sent as such.
        thirdType = argIntent.getIntExtra("thirdType", 0);
        thirdNickname = argIntent.getStringExtra("thirdNickname");
        thirdOpenId = argIntent.getStringExtra("thirdOpenId");
        thirdUserId = argIntent.getStringExtra("thirdUserId");
    }

    @Override
    protected void initData() {
        phoneEdit = (EditText) findViewById(R.id.longin_phone);
        codeEdit = (EditText) findViewById(R.id.message_phone);
        getCodeText = (TextView) findViewById(R.id.longin_get_message);
        presenter.initPresenter(this, getCodeText);
        findViewById(R.id.common_back_img).setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public String getTalkingTitle() {
        return "绑定手机号页面";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.longin_get_message:
                // Disabled before the request so a second tap cannot send another code while this
                // one is pending.
                getCodeText.setClickable(false);
                presenter.sendMessage(phoneEdit);
                break;
            case R.id.submit:
                bind();
                break;
        }
    }

    private void bind() {
        String phone = String.valueOf(phoneEdit.getText());
        String code = String.valueOf(codeEdit.getText());
        // The phone is checked before the code, so when both are wrong only the phone message
        // shows.
        if (!Utils.isMobile(phone)) {
            ToastUtil.showToast(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this, "请输入验证码");
            return;
        }
        BindPhoneRequestBean bean = new BindPhoneRequestBean();
        bean.setPhone(phone);
        bean.setType(thirdType);
        bean.setName(thirdNickname);
        bean.setOpenId(thirdOpenId);
        bean.setUid(thirdUserId);
        // The dialog is made on the first submit and reused afterwards, so onOver must allow it to
        // be null.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        // The install channel read from the app meta-data travels with the code and the request
        // bean.
        presenter.bindPhone(code, ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL"), bean);
    }

    /**
     * A RegisteSucessBean (codes "1", "14") carries the login; a UserInfoBean is the user loaded
     * with the token (code "13" stores that token itself).
     */
    @Override
    public void onRequestSucess(Object result) {
        if (result instanceof RegisteSucessBean) {
            RegisteSucessBean.DataBean data = ((RegisteSucessBean) result).getData();
            // A reply without data or without a token counts as a failed bind: its message is
            // shown and the screen closes without logging in.
            if (data == null || TextUtils.isEmpty(data.getToken())) {
                ToastUtil.showToast(this, ((RegisteSucessBean) result).getMsg());
                finish();
                return;
            }
            // Order matters: the token is stored and the chat account logged in before
            // getUserInfo, whose UserInfoBean reply comes back into this method's second branch.
            Utils.saveToken(this, data.getToken());
            Hyutil.hyLogin(data.getEb_u(), data.getEb_p(), null);
            Utils.saveUBean(this, data.getEb_u(), data.getEb_p());
            presenter.getUserInfo(data.getToken());
        } else if (result instanceof UserInfoBean) {
            UserInfoBean.DataBean user = ((UserInfoBean) result).getData();
            InittalkingdataUtil.onLogin(user.getPhone(), user.getNickname());
            UserInfoCache userInfoCache = UserInfoCache.getUserInfoCache(this);
            userInfoCache.setDataBean(user);
            userInfoCache.save();
            // isLoginSuccess tells EventBus subscribers that a login finished; the screen closes
            // only after the user is cached and the event is sent.
            MyEventBusModel model = new MyEventBusModel();
            model.isLoginSuccess = true;
            EventBus.getDefault().post(model);
            finish();
        }
    }

    @Override
    public void onError(String type) {
        onOver();
        // An empty type or the literal "message" shows the generic 请求失败 text; any other type is
        // shown as is.
        ToastUtil.showToast(this, TextUtils.isEmpty(type) || "message".equals(type) ? "请求失败" : type);
    }

    @Override
    public void onOver() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
