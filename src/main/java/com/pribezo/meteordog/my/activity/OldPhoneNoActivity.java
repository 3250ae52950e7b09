package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.OldPhoneNoPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;

/**
 * 更换手机号: an SMS code to the current phone (type 3, as for the user's own phone when changing a
 * password) and one to the new phone (type 0, as for binding a phone), then user/update_phone; the
 * presenter's dialog then logs out and opens login. Opened from SettingActivity.
 */
public class OldPhoneNoActivity extends BaseActivity<OldPhoneNoPresenter> implements CallBackListener<Object>, View.OnClickListener {

    private String phone;

    @Override
    protected OldPhoneNoPresenter createPresenter() {
        return new OldPhoneNoPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_old_phone_no_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        phone = UserInfoCache.getUserInfoCache(this).dataBean.getPhone();
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.fix_phone)).setText(phone);
        int[] ids = {R.id.common_back_img, R.id.longin_get_message, R.id.new_get_message, R.id.submit};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public String getTalkingTitle() {
        return "更换手机号页面";
    }

    private String text(int id) {
        return String.valueOf(((TextView) findViewById(id)).getText());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.longin_get_message:
                presenter.getMessage(phone, (TextView) view, 3);
                break;
            case R.id.new_get_message:
                if (Utils.isMobile(text(R.id.new_phone))) {
                    presenter.getMessage(text(R.id.new_phone), (TextView) view, 0);
                } else {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                }
                break;
            case R.id.submit:
                presenter.updatePhnone(phone, text(R.id.message_phone), text(R.id.new_phone), text(R.id.new_phone_code));
                break;
            default:
                finish();
        }
    }

    /**
     * A String is the answer of user/update_phone; a sent code needs nothing more.
     */
    @Override
    public void onRequestSucess(Object result) {
        if (result instanceof String) {
            presenter.submitShowDialog(this);
        }
    }

    @Override
    public void onError(String type) {
        ToastUtil.showToast(this, "获取验证码失败");
    }

    @Override
    public void onOver() {
    }
}
