/*
 * Runs the login screen: login by phone with a password or an SMS code, sending that code with a
 * countdown on its button, and third-party login through the UMeng share SDK. Phone login and
 * third-party login both end the same way on success: the returned token is saved and passed to
 * getUserInfo, the eb_u/eb_p pair goes to Hyutil.hyLogin and Utils.saveUBean, and getUserInfo then
 * caches the profile, posts a login-success event and reports to the view. setContext must be
 * called before authorization, the unregistered-number toast and the third-party reply, since they
 * use the stored activity. setRegisteGetMessage must be called before sendMessage, because it
 * supplies the code button and its countdown handler. The third-party type chosen in authorization
 * is kept in loginType until the server's later reply is parsed.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.eventBus.MyEventBusModel;
import com.pribezo.meteordog.https.HttpUtils;
import com.pribezo.meteordog.my.ChargeMsgUtils;
import com.pribezo.meteordog.my.MessageHandler;
import com.pribezo.meteordog.my.MessageUtils;
import com.pribezo.meteordog.my.activity.BindPhoneActivity;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.RegisteActivity;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.bean.ThirdLoginRequestBean;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.ActiveUserUtil;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.utils.hy.Hyutil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * 此类说明：登录
 */

public class LoginPresenter extends BasePresenter<CallBackListener> {

    /**
     * Start value of the code-button countdown. Only the first label is built from it here, and
     * the shown code never changes it, so each send starts the label at "59s后重试".
     */
    private int startCount = 59;
    private TextView registeGetMessage;
    /**
     * Created in setRegisteGetMessage and bound to the code button; sendPhoneMessage posts message
     * 100 to it to drive the countdown.
     */
    private MessageHandler handler;
    private LoginActivity context;
    /**
     * Set by authorization and read later, when the async reply arrives: thirdLogin sends it as
     * the request type and parseObjectDate passes it to BindPhoneActivity as thirdType.
     */
    private int loginType;
    /**
     * Created lazily on the first authorization, shown when the platform authorization completes,
     * and hidden by onNetWorkOver once the third-party request ends.
     */
    private LoadingDialog loadingDialog;

    public LoginPresenter(CallBackListener view) {
        super(view);
    }

    public void setContext(LoginActivity context) {
        this.context = context;
    }

    /**
     * Uses the Context passed in, not the stored activity, so it works before setContext.
     */
    public void skipRegosterActivity(Context context) {
        Intent intent = new Intent(context, RegisteActivity.class);
        context.startActivity(intent);
    }


    /**
     * 授权
     */
    public void authorization(SHARE_MEDIA share_media, int type) {
        // Stored because the request built in thirdLogin and the code-7 branch of parseObjectDate
        // run later in callbacks, without the original argument.
        this.loginType = type;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        UMShareAPI mShareAPI = UMShareAPI.get(context);

        UMShareConfig config = new UMShareConfig();
        // Makes the SDK authorize the user as part of fetching platform info, so onComplete
        // receives the profile map that thirdLogin reads.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);

        mShareAPI.getPlatformInfo(context, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.d(TAG, "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtils.d(TAG, "onComplete 授权完成");
                // The dialog appears only once authorization has succeeded; start, error and
                // cancel never show it, so they have nothing to dismiss.
                loadingDialog.show();
                // Only the key names are logged, not the profile values.
                LogUtils.e(TAG, JsonHelper.toJson(data.keySet()));
                thirdLogin(data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.e(TAG, JsonHelper.toJson(t));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtils.e(TAG, "onCancel 授权取消");
            }
        });
    }

    /**
     * Each branch that stops here makes the code button clickable again; a valid number moves on
     * to the registration check instead.
     */
    public void sendMessage(EditText phone) {//获取验证码
        // Appending an empty string turns the Editable into a String; text that is never set still
        // yields a string rather than null.
        String phoneNum = phone.getText() + "";
        if (Utils.isMobile(phoneNum)) {
            isPhoneExite(phoneNum);
        } else if (TextUtils.isEmpty(phoneNum)) {
            registeGetMessage.setClickable(true);
            ToastUtil.showToast(registeGetMessage.getContext(), "请输入手机号");
        } else {
            registeGetMessage.setClickable(true);
            ToastUtil.showToast(registeGetMessage.getContext(), "请输入正确的手机号");
        }
    }

    /**
     * 判断手机号是否被注册
     *
     * @param phoneNum
     */

    public void isPhoneExite(String phoneNum) {
        // Code "1" means the number is not registered, so no code is sent and the button is
        // re-enabled. Any other code sends the SMS. Request errors re-enable the button and show a
        // toast.
        addSubscription(mApiService.isPhoneExite(phoneNum), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                registeGetMessage.setClickable(true);
                ToastUtil.showToast(registeGetMessage.getContext(), "网络异常，请稍后再试");
            }

            @Override
            public void onNext(RegisteSucessBean o) {

                String s = o.getCode();
                if (TextUtils.equals("1", s)) {//没有注册
                    registeGetMessage.setClickable(true);
                    Toast.makeText(context, "手机号不存在", Toast.LENGTH_SHORT).show();
                } else {//已注册
                    sendPhoneMessage(phoneNum);
                }
            }
        });
    }

    public void sendPhoneMessage(String phoneNum) {//获取验证码
        // Starts the countdown: message 100 reaches the handler one second from now, while the
        // label set below already shows the starting count.
        handler.sendEmptyMessageDelayed(100, 1000);
        registeGetMessage.setBackgroundResource(R.drawable.shape_gray_corner_3);
        registeGetMessage.setText(startCount + "s后重试");
        // The code request itself goes through MessageUtils, which receives this presenter and the
        // view so it can report back.
        MessageUtils.getMessage(this, mView, phoneNum, "1");
    }

    public void setRegisteGetMessage(TextView registeGetMessage, LoginActivity activity) {
        this.registeGetMessage = registeGetMessage;
        // A new handler replaces any earlier one on each call, bound to the given activity and
        // button.
        handler = new MessageHandler(activity, registeGetMessage);
    }

    /**
     * isPasswordLogin decides whether pass is sent as "pwd" or as "verificationCode"; loginPath
     * selects the endpoint.
     */
    public void passwordogIn(final Context cotext, String phoneNum, String pass, String loginPath, boolean isPasswordLogin) {//登录
        Map<String, String> map = new HashMap<>(2);
        map.put("phoneNo", phoneNum);
        if (isPasswordLogin) {
            map.put("pwd", pass);
        } else {
            map.put("verificationCode", pass);
        }
        // Without a current location fix both coordinates stay 0 and are sent as "0.0", since a
        // double concatenated with "" prints that way.
        double currentAddressLat = 0;
        double currentAddressLon = 0;
        if (SystemContant.currentPoint != null) {
            currentAddressLat = SystemContant.currentPoint.latitude;
            currentAddressLon = SystemContant.currentPoint.longitude;
        }
        map.put("currentAddressLat", currentAddressLat + "");
        map.put("currentAddressLon", currentAddressLon + "");

        // Only the key names are logged, so the password or code is not written to the log.
        LogUtils.e("aaa---", "passwordogIn==" + JSON.toJSONString(map.keySet()));
        addSubscription(mApiService.passwordLogin(loginPath, map), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError(JsonHelper.toJson(e));
                LogUtils.e("sss", "eee---" + JsonHelper.toJson(e));
            }

            @Override
            public void onNext(RegisteSucessBean registeSucessBean) {
                LogUtil.e("registeSucessBean", "code=" + registeSucessBean.getCode());
                // A failed login that returns no data makes the chained getData().getToken()
                // throw; the catch then shows the server's msg and ends the view's wait.
                try {
                    String token = registeSucessBean.getData().getToken();
                    Utils.saveToken(cotext, token);
                    // The profile request starts here and returns asynchronously, so the steps
                    // below run before its result arrives.
                    getUserInfo(token);
                    HttpUtils.instance = null;
                    RegisteSucessBean.DataBean dataBean = registeSucessBean.getData();
                    // The eb_u/eb_p pair logs in to Hyutil with no callback and is then stored
                    // through saveUBean.
                    Hyutil.hyLogin(dataBean.getEb_u(), dataBean.getEb_p(), null);
                    Utils.saveUBean(cotext, dataBean.getEb_u(), dataBean.getEb_p());
                    ActiveUserUtil.userActive();
                } catch (Exception e) {
                    Toast.makeText(cotext, registeSucessBean.getMsg(), Toast.LENGTH_SHORT).show();
                    mView.onOver();
                    LogUtil.e("Exception", JSON.toJSONString(e));
                }
            }
        });
    }

    public void getUserInfo(String token) {
        addSubscription(mApiService.getUserInfo(token),
                new Subscriber<UserInfoBean>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava 1 a subscriber gets either onCompleted or onError, so onOver
                        // runs only after a successful stream; the error path ends through
                        // mView.onError instead.
                        mView.onOver();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(JsonHelper.toJson(e));
                        LogUtils.e(TAG, JSON.toJSONString(e));
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        LogUtil.e("sss", "userInfoBean--" + JSON.toJSONString(userInfoBean));
                        // onRequestSucess is called after caching and the login event. Any
                        // exception is reported to the view through onError.
                        try {
                            InittalkingdataUtil.onLogin(userInfoBean.getData().getPhone(), userInfoBean.getData().getNickname());
                            // The cache is opened with the stored LoginActivity even when the
                            // login started from passwordogIn, so setContext must already have
                            // been called.
                            UserInfoCache userInfoCache = UserInfoCache.getUserInfoCache(context);
                            userInfoCache.setDataBean(userInfoBean.getData());
                            userInfoCache.save();
                            MyEventBusModel myEventBusModel = new MyEventBusModel();
                            myEventBusModel.isLoginSuccess = true;
                            EventBus.getDefault().post(myEventBusModel);
                            mView.onRequestSucess(userInfoBean);
                        } catch (Exception e) {
                            mView.onError(JsonHelper.toJson(e));
                        }
                    }
                });
    }

    /**
     * 第三方登录
     */
    public void thirdLogin(final Map<String, String> map) {
        // Turns the platform profile map into the server's request. The gender text maps "男" to
        // "1" and "女" to "2"; anything else, including a missing key, becomes "3".
        ThirdLoginRequestBean login = new ThirdLoginRequestBean();
        String gender;
        String gender1 = map.get("gender");
        String iconurl = map.get("iconurl");
        String name = map.get("name");
        String uid = map.get("uid");
        if (TextUtils.equals("男", gender1)) {
            gender = "1";
        } else if (TextUtils.equals("女", gender1)) {
            gender = "2";
        } else {
            gender = "3";
        }
        login.setGender(gender);
        login.setIconurl(iconurl);
        login.setType(loginType);
        login.setName(name);
        login.setUid(uid);
        // Location falls back in order: the current fix, then the cached profile's lat/lon, then
        // 0, 0.
        double currentAddressLat = 0;
        double currentAddressLon = 0;
        if (SystemContant.currentPoint != null) {
            currentAddressLat = SystemContant.currentPoint.latitude;
            currentAddressLon = SystemContant.currentPoint.longitude;
        } else if (UserInfoCache.getUserInfoCache(context).dataBean != null) {
            currentAddressLat = UserInfoCache.getUserInfoCache(context).dataBean.getLat();
            currentAddressLon = UserInfoCache.getUserInfoCache(context).dataBean.getLon();
        }
        login.setLat(currentAddressLat);
        login.setLon(currentAddressLon);
        LogUtils.e("aaa---", "thirdLogin==" + JSON.toJSONString(login));
        // The reply is taken as a raw String and read by hand in parseObjectDate.
        addSubscription(mApiService.thirdLogin(login), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                // The loading dialog is dismissed on failure as well, so it never stays on screen.
                onNetWorkOver();
            }

            @Override
            public void onNext(String o) {
                // Dismissed before parsing, so the dialog is already gone when parsing opens
                // another activity.
                onNetWorkOver();
                LogUtils.e(TAG, "thirdLogin response received");
                parseObjectDate(o, map);
            }
        });
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void onNetWorkOver() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reacts to the server code: "1" completes the login, "6" shows the server's msg, "7" sends
     * the user to bind a phone, and any other code shows a generic failure. Parsing errors are
     * only logged.
     */
    public void parseObjectDate(String
                                        jsonDate, Map<String, String> map) {
        try {
            JSONObject jsonObject = new JSONObject(jsonDate);
            String code = jsonObject.getString("code");
            // getString also converts a numeric code, so both 1 and "1" take this branch.
            if (TextUtils.equals("1", code)) {
                JSONObject dateJsonObject = jsonObject.getJSONObject("data");
                String token = dateJsonObject.getString("token");
                String name = dateJsonObject.getString("eb_u");
                String pwd = dateJsonObject.getString("eb_p");
                Utils.saveToken(context, token);
                getUserInfo(token);
                Hyutil.hyLogin(name, pwd, null );
                Utils.saveUBean(context, name, pwd);
                // The login success event is posted from getUserInfo's onNext.
            } else if (TextUtils.equals("6", code)) {
                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                mView.onOver();
            } else if (TextUtils.equals("7", code)) {//第三方登录-绑定手机号
                // Code 7 passes the platform identity from the SDK map to BindPhoneActivity and
                // closes the login screen.
                Intent intent = new Intent(context, BindPhoneActivity.class);
                intent.putExtra("thirdType", loginType);
                intent.putExtra("thirdNickname", map.get("name"));
                intent.putExtra("thirdOpenId", map.get("openid"));
                intent.putExtra("thirdUserId", map.get("uid"));
                context.startActivity(intent);
                context.finish();
            } else {
                Toast.makeText(context, "登陆失败", Toast.LENGTH_SHORT).show();
                mView.onOver();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, JSON.toJSONString(e));
        }
    }

    /**
     * Shows the icon only when the text is exactly 11 characters long; 10 or 12 characters hide
     * it.
     */
    public void addListener(EditText editText, final ImageView imageView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 11) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Hands the message-check map to ChargeMsgUtils along with this presenter, the view and the
     * API service.
     */
    public void chargeMsg(Map<String, String> hashMap) {
        ChargeMsgUtils.chargeMessage(this, mView, hashMap, mApiService);
    }


}
