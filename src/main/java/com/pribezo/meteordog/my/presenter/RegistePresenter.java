/*
 * Drives the registration screen: it checks form input, starts a per-second countdown on the
 * get-code button, and calls the server to check the phone, send the code, register, and load the
 * profile. initPresenter must run first, because every other method uses the views, context and
 * handler it stores. A typical order is sendMessagenoNumber then sendMessage then getMessage for
 * the code, and isPhoneExite then doNetWork then registe for sign-up. Results go back through the
 * view's onError, onOver and onRegisteSucess callbacks. The countdown lives in RegisterHandler,
 * which re-posts itself each second until it reaches zero.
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
import com.pribezo.meteordog.my.bean.RegisteBean;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.RegisteViewListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.utils.hy.Hyutil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class RegistePresenter extends BasePresenter<RegisteViewListener> {
    private RegisterHandler handler;
    private EditText message;
    private TextView registeGetMessage;
    private EditText passward;

    /**
     * Used only for the first "59s" label shown in sendMessage. The countdown itself uses
     * RegisterHandler's own counter, so changing this value does not change how long the countdown
     * runs.
     */
    private int startCount = 59;
    private Context context;
    private EditText phoneNum;
    private String channelName;

    private EditText invitationCode;

    public RegistePresenter(RegisteViewListener registeViewListener) {
        super(registeViewListener);
    }

    /**
     * Stores the activity as the context for toasts and as the target of getUserInfo's cast to
     * Activity. The handler gets its own reference to the same button label so it can update it on
     * each tick.
     */
    public void initPresenter(Activity activity, TextView registeGetMessage, EditText phoneNum, EditText passward, EditText invitationCode, EditText message, String channelName) {
        this.handler = new RegisterHandler(activity, registeGetMessage);
        this.context = activity;
        this.message = message;
        this.registeGetMessage = registeGetMessage;
        this.passward = passward;
        this.phoneNum = phoneNum;
        this.channelName = channelName;
        this.invitationCode = invitationCode;
    }

    /**
     * For a valid number, the label shows 59 at once, the first tick is posted for one second
     * later, and only then is the code request sent. For an invalid number no tick is posted and
     * the button becomes clickable again.
     */
    public void sendMessage() {
        String number = String.valueOf(phoneNum.getText());
        if (Utils.isMobile(number)) {
            // The handler does not check the message code, so any message it receives moves the
            // countdown one step.
            handler.sendEmptyMessageDelayed(100, 1000);
            registeGetMessage.setText(startCount + "s后重试");
            registeGetMessage.setBackgroundResource(R.color.topTitleColor);
            getMessage(number);
        } else {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            registeGetMessage.setClickable(true);
        }
    }

    /**
     * Asks whether the phone is registered and calls sendMessage only when the server reports
     * success. Code "6" shows a toast and re-enables the button. Other failure codes change
     * nothing on screen; an error re-enables the button and is reported to the view.
     */
    public void sendMessagenoNumber() {
        String number = String.valueOf(phoneNum.getText());
        addSubscription(mApiService.isPhoneExite(number), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                registeGetMessage.setClickable(true);
                mView.onError("message");
            }


            @Override
            public void onNext(RegisteSucessBean o) {
                LogUtils.i("---", "ooo--" + o.isSuccess());
                if (!o.isSuccess()) {
                    if (o.getCode().equals("6")) {
                        ToastUtil.toastLong("手机号已注册");
                        registeGetMessage.setClickable(true);

                    }
                } else {
                    sendMessage();
                }
            }
        });
    }

    /**
     * Checks the fields in this order: phone empty, phone format, code empty, password empty,
     * password length. The first failure shows its toast and stops, so only one problem is
     * reported at a time. The invitation code is never checked and may be sent as an empty string.
     */
    public void doNetWork() {

        String number = String.valueOf(phoneNum.getText());
        String password = String.valueOf(passward.getText());
        String code = String.valueOf(message.getText());

        String invitationCode1 = String.valueOf(invitationCode.getText());

        if (TextUtils.isEmpty(number)) {
            ToastUtil.showToast(context, "请输入手机号");
            return;
        } else {
            if (!Utils.isMobile(number)) {
                ToastUtil.showToast(context, "请输入正确的手机号");
                return;
            }

        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(context, "请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(context, "请输入密码");
            return;
        }


        // Both bounds are inclusive, so lengths 6 and 20 pass and 5 or 21 fail. Length counts
        // UTF-16 chars.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtil.showToast(context, "密码长度需6-20位");
            return;
        }

        RegisteBean registeBean = new RegisteBean();
        registeBean.setPassword(password);
        registeBean.setPhone(number);
        registeBean.setInviterCode(invitationCode1);
        // Every account registered through this presenter gets user type 1.
        registeBean.setUserType(1);
        registe(code, channelName, registeBean);
    }

    /**
     * Request type "0" is sent along with the phone number. The response body is only logged, and
     * the view hears only onOver or onError.
     */
    public void getMessage(String phoneNum) {
        Map<String, String> map = new HashMap<>(2);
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


    /**
     * The verification code and channel travel next to the bean rather than inside it.
     */
    public void registe(String code, String channelName, RegisteBean registeBean) {
        addSubscription(mApiService.registe(code, channelName, registeBean), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("message");
                LogUtils.e(getClass().getSimpleName(), JsonHelper.toJson(e));
            }

            @Override
            public void onNext(RegisteSucessBean registeSucessBean) {
                RegisteSucessBean.DataBean dataBean = registeSucessBean.getData();
                // Registration counts as successful only when data is present and has a non-empty
                // token. Otherwise the server's msg is shown as a toast, which may be empty.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getToken())) {
                    // The second login uses credentials from the same response and runs before the
                    // view gets the token. Passing null means no callback is attached.
                    Hyutil.hyLogin(dataBean.getEb_u(), dataBean.getEb_p(), null);
                    mView.onRegisteSucess(registeSucessBean.getData().getToken());
                } else {
                    Toast.makeText(context, registeSucessBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Only server code "1" continues to doNetWork, and every other code is reported as an already
     * registered phone. Errors are reported to the view.
     */
    public void isPhoneExite() {
        String phone = String.valueOf(phoneNum.getText());
        addSubscription(mApiService.isPhoneExite(phone), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError("message");
            }


            @Override
            public void onNext(RegisteSucessBean o) {
                // TextUtils.equals treats a null code as different from "1", so a missing code
                // takes the already-registered branch.
                String code = o.getCode();
                if (TextUtils.equals("1", code)) {
                    doNetWork();
                } else {
                    LogUtils.e("registaaa", o.getMsg().toString());
                    ToastUtil.showToast(context, "手机号已注册");
                }
            }
        });

    }


    /**
     * Caches the returned profile and then finishes the screen; this assumes context is an
     * Activity. Any exception here, such as a null data, is logged and reported to the view, and
     * the screen then stays open.
     */
    public void getUserInfo(String token) {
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
                LogUtil.i("regist", "userInfoBean--" + JSON.toJSONString(userInfoBean));
                try {
                    InittalkingdataUtil.onLogin(userInfoBean.getData().getPhone(), userInfoBean.getData().getNickname());
                    // The profile is saved before the screen finishes, so it is stored before the
                    // screen closes.
                    UserInfoCache userInfoCache = UserInfoCache.getUserInfoCache(context);
                    userInfoCache.setDataBean(userInfoBean.getData());
                    userInfoCache.save();
                    Activity ac = (Activity) context;
                    ac.finish();
                } catch (Exception e) {
                    LogUtils.e(TAG, JSON.toJSONString(e));
                    mView.onError(JsonHelper.toJson(e));
                }
            }
        });
    }

    /**
     * Static, and it holds the activity only through a WeakReference, so queued delayed messages
     * do not keep the activity reachable after it is gone.
     */
    public static class RegisterHandler extends Handler {
        private final WeakReference<Activity> mActivity;
        private TextView registeGetMessage;
        /**
         * Counts down from 59 to 0 and is reset to 59 when it reaches 0. It keeps its value
         * between countdowns for as long as this handler exists.
         */
        int startCount = 59;

        public RegisterHandler(Activity activity, TextView registeGetMessage) {
            this.mActivity = new WeakReference<>(activity);
            this.registeGetMessage = registeGetMessage;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity has been collected or is finishing, no further tick is scheduled, so
            // the countdown stops.
            Activity activity = mActivity.get();
            if (activity != null && !activity.isFinishing()) {
                // Example: the first tick turns 59 into 58 and re-posts. The 59th tick turns 1
                // into 0 and briefly writes "0s", and the else branch then replaces that text at
                // once.
                --startCount;
                registeGetMessage.setText(startCount + "s后重试");

                if (startCount > 0) {
                    sendEmptyMessageDelayed(100, 1000);
                } else {
                    // Resetting here means the next sendMessage starts a full 59-second countdown
                    // again, and the button label goes back to its idle text.
                    startCount = 59;
                    registeGetMessage.setText("获取验证码");
                    registeGetMessage.setClickable(true);
                }
            }
        }
    }

}
