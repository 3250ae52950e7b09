/*
 * Drives a password-reset screen: it asks the API whether a phone number is registered, requests a
 * verification SMS while setting up the resend button, and submits the new password. setContext
 * and setRegisteGetMessage must run before sendMessage or isPhoneExite, because those use the
 * stored context for toasts and the stored handler and TextView. Results reach the screen through
 * the CallBackListener held as mView.
 */
package com.pribezo.meteordog.my.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.my.ChargeMsgUtils;
import com.pribezo.meteordog.my.MessageHandler;
import com.pribezo.meteordog.my.MessageUtils;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import java.util.Map;

import rx.Subscriber;

public class ForgetPasswordPresenter extends BasePresenter<CallBackListener>{

    private TextView registeGetMessage;
    private MessageHandler handler;
    private Activity context;
    /**
     * Seconds shown on the resend button when a code is requested; sendMessage reads it but
     * nothing here changes it.
     */
    private int startCount = 59;


    public ForgetPasswordPresenter(CallBackListener view) {
        super(view);
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public void sendMessage(String phoneNum) {
        if(Utils.isMobile(phoneNum)){
            // Posts an empty message with what 100, delayed 1000 ms, to the MessageHandler built
            // around the same TextView; handler is null until setRegisteGetMessage has run.
            handler.sendEmptyMessageDelayed(100,1000);
            registeGetMessage.setBackgroundResource(R.drawable.shape_gray_corner_3);
            // Greys the button and shows startCount, e.g. "59s后重试", before asking MessageUtils for
            // the SMS with "2" as its last argument.
            registeGetMessage.setText(startCount+"s后重试");
            MessageUtils.getMessage(this, mView, phoneNum, "2");

        }else {
            // An invalid number makes the button clickable again so the user can retry after the
            // toast.
            registeGetMessage.setClickable(true);
            Toast.makeText(this.context,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
        }
    }

    public void setRegisteGetMessage(TextView registeGetMessage,Activity activity) {
        this.registeGetMessage = registeGetMessage;
        // Builds the handler for the given activity and button; call this before sendMessage.
        handler = new MessageHandler(activity,registeGetMessage);
    }

    public void findPassword(String code,String phone,String pwd) {
        // Only a response code of "1" counts as success; any other code, or a stream error, calls
        // onError with an empty message.
        addSubscription(mApiService.forgetPwd(pwd,code,phone), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                mView.onError("");
            }

            @Override
            public void onNext(RegisteSucessBean bean) {
                LogUtils.e(TAG, JSON.toJSONString(bean));

                String code = bean.getCode();
                if (TextUtils.equals("1", code)) {
                    mView.onRequestSucess("sucess");
                } else {
                    mView.onError("");
                }
            }
        });
    }

    public void isPhoneExite(final String phone) {
        addSubscription(mApiService.isPhoneExite(phone), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                mView.onError("网络异常，请稍后再试");
            }

            @Override
            public void onNext(RegisteSucessBean o) {
                String code1 = o.getCode();
                // Code "1" from this check is shown as the number not being registered; any other
                // code goes on to sendMessage, so the SMS is only requested after this check.
                if(TextUtils.equals("1",code1)){
                    Toast.makeText(context,"手机号未注册",Toast.LENGTH_SHORT).show();
                }else {
                    sendMessage(phone);
                }

            }
        });
    }

    /**
     * Passes the map, this presenter, the view and the API service to ChargeMsgUtils.
     */
    public void chargeMsg(Map<String, String> map) {
        ChargeMsgUtils.chargeMessage(this, mView, map, mApiService);
    }
}
