/*
 * Checks a payment password typed twice and, if it passes, sends it to the server; on success it
 * records in the cached account that a payment password now exists. doNetWork reads both fields
 * and shows a toast for the first check that fails. It calls setPwd only when both values are
 * filled, equal and six characters long. setPwd subscribes through addSubscription: onNext updates
 * AccountCache and tells the view, onError logs and reports, and onCompleted calls onOver.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.responseBean.AccountBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.AccountCache;
import com.pribezo.meteordog.utils.LogUtils;

import rx.Subscriber;

public class SetPayPwdPresenter extends BasePresenter<CallBackListener> {
    public SetPayPwdPresenter(CallBackListener view) {
        super(view);
    }

    /**
     * The checks run in order: both filled, then equal, then length. For example "12345" typed
     * twice passes the first two checks and stops at the length toast. Only the length is checked
     * here, not the characters.
     */
    public void doNetWork(EditText passwordEdit, EditText confirmEdit, final Context context) {
        String pwdStr = String.valueOf(passwordEdit.getText());
        String pwdStr1 = String.valueOf(confirmEdit.getText());
        if (!TextUtils.isEmpty(pwdStr) && !TextUtils.isEmpty(pwdStr1)) {
            if (!TextUtils.equals(pwdStr, pwdStr1)) {
                Toast.makeText(context, "两次密码不同", Toast.LENGTH_SHORT).show();
            } else {
                if (pwdStr.length() != 6) {
                    Toast.makeText(context, "支付密码为6位数字", Toast.LENGTH_SHORT).show();
                } else {
                    setPwd(pwdStr, context);
                }
            }
        } else {
            Toast.makeText(context, "请输入支付密码", Toast.LENGTH_SHORT).show();
        }
    }

    public void setPwd(String pwd, final Context context) {
        addSubscription(mApiService.setPayPwd(pwd), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {
                // Rx calls onCompleted or onError, not both, so onOver is not reached after a
                // failed request.
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                mView.onError("");
            }

            @Override
            public void onNext(RegisteSucessBean sucessBean) {
                String code = sucessBean.getCode();
                // Only the code "1" counts as success. Any other code, including null, shows the
                // failure toast and leaves the cache untouched.
                if (TextUtils.equals("1", code)) {
                    AccountCache accountCache = AccountCache.getAccount(context);
                    AccountBean.DataBean bean = accountCache.getBean();
                    // If there is no cached bean, a new one is created so the flag can still be
                    // saved. The stored value is the marker "1", not the password that was
                    // entered.
                    if (bean == null) bean = new AccountBean.DataBean();
                    bean.setPassword("1");
                    accountCache.setBean(bean);
                    accountCache.save();
                    mView.onRequestSucess("");
                    Toast.makeText(context, "设置密码成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "设置密码失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
