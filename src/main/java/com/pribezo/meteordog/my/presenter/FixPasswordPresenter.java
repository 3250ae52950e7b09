/*
 * Drives the screen for changing either the login password or the payment password. It validates
 * the typed values, shows a loading dialog and sends the change through the shared API service.
 * Login results go to the view callback, while payment results appear as toasts. Separately,
 * sendMessage starts a countdown on the request button and asks for a verification code, and
 * chargeMsg hands a code check to a helper. The loading dialog is the state shared between
 * validation and the network callbacks, which dismiss it when a request ends.
 */
package com.pribezo.meteordog.my.presenter;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.ChargeMsgUtils;
import com.pribezo.meteordog.my.MessageHandler;
import com.pribezo.meteordog.my.MessageUtils;
import com.pribezo.meteordog.my.activity.FixPasswordActivity;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.Map;

import rx.Subscriber;

public class FixPasswordPresenter extends BasePresenter<CallBackListener> {
    private LoadingDialog loadingDialog;
    private MessageHandler handler;
    private TextView registeGetMessage;
    private int startCount = 59;

    public FixPasswordPresenter(CallBackListener mView) {
        super(mView);
    }

    /**
     * Checks stop at the first failure with a toast, in this order: both passwords present,
     * passwords equal, code present, then length. A login password must be 6 to 20 characters, so
     * 5 or 21 is rejected. A payment password must be exactly 6 characters. The dialog is created
     * only once every check passes.
     */
    public void chargeData(boolean isFixLoginPwd, final FixPasswordActivity context, String messageCode, String newPwd, String confirmPwd) {
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
            Toast.makeText(context.getApplicationContext(), "请输入密码", Toast.LENGTH_LONG).show();
            return;
        }

        if (!TextUtils.equals(confirmPwd, newPwd)) {
            Toast.makeText(context.getApplicationContext(), "两次新密码不相同", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(messageCode)) {
            Toast.makeText(context.getApplicationContext(), "请输入验证码", Toast.LENGTH_LONG).show();
            return;
        }
        if (isFixLoginPwd) {
            if (newPwd.length() < 6 || newPwd.length() > 20) {
                Toast.makeText(context.getApplicationContext(), "密码长度为6-20位", Toast.LENGTH_LONG).show();
                return;
            }
        } else if (newPwd.length() != 6) {
            Toast.makeText(context.getApplicationContext(), "支付密码为6位数字", Toast.LENGTH_LONG).show();
            return;
        }
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        if (isFixLoginPwd) {
            doNetWork(messageCode, newPwd);
        } else {
            fixPayPwd(messageCode, newPwd,context);
        }
    }

    private void doNetWork(String messageCode, String newPwd) {
        addSubscription(mApiService.fixLoginPwd(messageCode, newPwd),
                new Subscriber<RegisteSucessBean>() {
                    @Override
                    public void onCompleted() {
                        // Dismisses the dialog after a normal finish; onError dismisses it itself,
                        // because a subscriber gets only one of onCompleted and onError.
                        onNetworkOver();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures reach the view with an empty message; server-side
                        // rejections come through onNext instead.
                        mView.onError("");
                        LogUtils.e(TAG, JSON.toJSONString(e));
                        onNetworkOver();
                    }

                    @Override
                    public void onNext(RegisteSucessBean o) {
                        LogUtils.e(TAG, JSON.toJSONString(o));
                        chargeData(o);
                    }
                });
    }

    /**
     * A code of "1" counts as success, and any other code forwards the server message to the view.
     * An exception while reading the bean is caught here, so the view then gets no callback.
     */
    private void chargeData(RegisteSucessBean data) {
        try {
            String code = data.getCode();
            if (TextUtils.equals("1", code)) {
                mView.onRequestSucess(data);
            } else {
                mView.onError(data.getMsg());
            }
        } catch (Exception e) {
        }
    }

    /**
     * The null check covers calls made before chargeData has passed validation and created the
     * dialog.
     */
    public void onNetworkOver() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    /**
     * On success it shows a toast and closes the activity; on failure it toasts the server
     * message, without calling the view.
     */
    public void fixPayPwd(String verificationCode, String pwd,final  FixPasswordActivity context){
        addSubscription(mApiService.fixPayPwd(verificationCode,pwd), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {
                    onNetworkOver();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG,JSON.toJSONString(e));
                Toast.makeText(context,"修改密码失败",Toast.LENGTH_SHORT).show();
                onNetworkOver();
            }

            @Override
            public void onNext(RegisteSucessBean bean) {
                String code = bean.getCode();
                LogUtils.e(TAG,JSON.toJSONString(bean));
                if(TextUtils.equals("1",code)){
                    Toast.makeText(context,"修改密码成功",Toast.LENGTH_SHORT).show();
                    context.finish();
                }else{
                    Toast.makeText(context,bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void addLengthListener(EditText editText) {
        // Limits the field to 6 characters, the payment-password length that chargeData requires.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    /**
     * The button is greyed, made unclickable and labelled with the countdown start before the code
     * is requested, and message 100 goes to the handler after one second. startCount is not
     * changed in this class, so the label always starts at 59s. Each call replaces the stored
     * handler.
     */
    public void sendMessage(Activity activity, boolean ifReSet, String phoneNumber, TextView registeGetMessage) {
        this.registeGetMessage = registeGetMessage;
        handler = new MessageHandler(activity,registeGetMessage);
        handler.sendEmptyMessageDelayed(100, 1000);
        registeGetMessage.setBackgroundResource(R.drawable.shape_gray_corner_3);
        registeGetMessage.setText(startCount + "s后重试");
        registeGetMessage.setClickable(false);

        if(ifReSet){
            MessageUtils.getMessage(this, mView, phoneNumber, "4");
        }else {
            MessageUtils.getMessage(this, mView, phoneNumber, "3");
        }
    }

    /**
     * Passes this presenter, the view and the API service along with the body to ChargeMsgUtils.
     */
    public void chargeMsg(Map<String, String> body) {
        ChargeMsgUtils.chargeMessage(this, mView, body, mApiService);
    }
}
