/*
 * Binds a phone number to an account. It requests an SMS code, and while it waits, a Handler ticks
 * once a second to count down on the "get code" button. The bind response code picks the outcome:
 * it notifies the view, stores a returned token and then loads user info, or shows a toast naming
 * where the number is already bound. initPresenter must be called before sendMessage, because that
 * is where the handler is created.
 */
package com.pribezo.meteordog.my.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.MessageBean;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.my.bean.BindPhoneRequestBean;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class BindPresenter extends BasePresenter<CallBackListener> {

    private BindHandler handler;
    private Context context;
    private TextView registeGetMessage;

    public BindPresenter(CallBackListener view) {
        super(view);
    }

    /**
     * Creates the countdown handler bound to this activity and button, and stores the same button
     * and context for sendMessage.
     */
    public void initPresenter(Activity activity, TextView textView) {
        handler = new BindHandler(activity, textView);
        context = activity;
        registeGetMessage = textView;
    }

    /**
     * Updates only the presenter's button and context. The handler keeps the button it was built
     * with.
     */
    public void setRegisteGetMessage(TextView registeGetMessage ,Activity activity) {
        context = activity;
        this.registeGetMessage = registeGetMessage;
    }

    /**
     * For a valid mobile number, it starts the countdown with the first tick one second later,
     * greys the button, and requests a code. Otherwise it makes the button clickable again and
     * shows a toast.
     */
    public void sendMessage(EditText phone) {
        String phoneNum = String.valueOf(phone.getText());
        if (Utils.isMobile(phoneNum)) {
            handler.sendEmptyMessageDelayed(100, 1000);
            registeGetMessage.setBackgroundResource(R.drawable.shape_gray_corner_3);
            registeGetMessage.setText("59s后重试");
            getMessage(phoneNum);
        } else {
            registeGetMessage.setClickable(true);
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }

    public class BindHandler extends Handler {
        /**
         * Seconds left. The button starts at "59s", so the first tick shows 58s and the 59th tick
         * reaches 0.
         */
        int startCount = 59;
        private final WeakReference<Activity> mActivity;
        private TextView registeGetMessage;

        public BindHandler(Activity activity, TextView registeGetMessage) {
            mActivity = new WeakReference<Activity>(activity);
            this.registeGetMessage = registeGetMessage;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the activity has been collected, no tick updates the button or reschedules, so
            // the countdown stops.
            if (mActivity.get() != null) {
                startCount--;
                registeGetMessage.setText(startCount + "s后重试");
                if (startCount > 0) {
                    sendEmptyMessageDelayed(100, 1000);
                } else {
                    // At zero the counter is reset for the next use, and the button's label,
                    // clickability and background are restored.
                    startCount = 59;
                    registeGetMessage.setText("获取验证码");
                    registeGetMessage.setClickable(true);
                    registeGetMessage.setBackgroundResource(R.color.topTitleColor);
                }
            }
        }
    }


    public void getMessage(String phoneNum) {
        // Sends the phone number with type "0". The response is only logged; success is not
        // reported beyond onOver.
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("phoneNo", phoneNum);
        map.put("type", "0");
        addSubscription(mApiService.getMessage(map), new Subscriber<MessageBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("message");
            }

            @Override
            public void onNext(MessageBean messageBean) {
                LogUtils.e(TAG, JsonHelper.toJson(messageBean));
                LogUtils.e(getClass().getSimpleName(), JsonHelper.toJson(messageBean));
            }
        });
    }


    public void bindPhone(String message, String channelName, BindPhoneRequestBean requestBean) {
        addSubscription(mApiService.bindPhone(message, channelName, requestBean), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                mView.onError("");
            }

            @Override
            public void onNext(RegisteSucessBean bean) {
                String code = bean.getCode();
                // the response may carry a login token, so only the code is logged
                LogUtils.e(TAG, "code--" + code);
                // Codes "1" and "14" both count as success and hand the whole bean to the view.
                if (TextUtils.equals("1", code) || TextUtils.equals("14", code)) {
                    mView.onRequestSucess(bean);
                } else if (TextUtils.equals("13", code)) {
                    // Code "13" saves the returned token to TokenCache and then fetches user info
                    // with it. Any exception here, such as missing data, is swallowed, and nothing
                    // else is reported.
                    try {
                        TokenCache tokenCache = TokenCache.getLoginCache(MyApplication.mContext);
                        tokenCache.setToken(bean.getData().getToken());
                        tokenCache.save();
                        getUserInfo(bean.getData().getToken());
                    } catch (Exception e) {
                    }
                } else if (TextUtils.equals("22", code)) {
                    // Codes "21" to "23" each show a toast saying the number is already bound
                    // through another sign-in channel, and nothing is sent to the view.
                    Toast.makeText(context, "该手机号已经绑定QQ", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals("21", code)) {
                    Toast.makeText(context, "该手机号已经绑定微信", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals("23", code)) {
                    Toast.makeText(context, "该手机号已经绑定微博", Toast.LENGTH_SHORT).show();
                } else {
                    mView.onError(bean.getMsg());
                }
            }
        });
    }

    //获取用户信息
    public void getUserInfo(String token) {
        LogUtils.i("---", "getUserInfo");
        // Loads the profile for the given token and passes the bean to onRequestSucess. On
        // failure, the throwable serialized as JSON is passed to onError.
        addSubscription(mApiService.getUserInfo(token), new Subscriber<UserInfoBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(JsonHelper.toJson(e));
                LogUtils.e(TAG, JSON.toJSONString(e));
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                mView.onRequestSucess(userInfoBean);
            }
        });
    }

}
