/*
 * Runs the main screen's network calls: version check, position upload with token refresh, follow
 * or unfollow, and a user-activity report. Each call goes through addSubscription with mApiService
 * from BasePresenter. Most results return to the view through onRequestSucess, onError or onOver.
 * The position upload keeps a loading dialog and a Context in fields, and resetToken reuses that
 * Context to save a new token. The update dialog is held so that onClick can close it.
 */
package com.pribezo.meteordog;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.api.versonUtils.VersonUtils;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.responseBean.VersonCodeBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * 主页公共的一些网络操作
 * 包括检测版本更新、上传位置、关注用户等
 */

public class MainPresenter extends BasePresenter<CallBackListener> implements View.OnClickListener {
    private final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() +
            File.separator + "lxg.apk";
    private CustomDialog dialog;

    public MainPresenter(CallBackListener view) {
        super(view);

    }

    /**
     * Passes this presenter as the click listener, so the dialog's button clicks come back to
     * onClick.
     */
    public void showVersonDialog(Context context, int updateStatus, String descriptionStr, String url) {
        dialog = VersonUtils.showVersonDialog(context, updateStatus, descriptionStr, url, this);
    }

    @Override
    public void onClick(View v) {
        // Only the sure button starts a download, using the URL stored as its tag under R.id.sure.
        // Every click, on sure or any other view, then closes the dialog if it is showing.
        switch (v.getId()) {
            case R.id.sure:
                VersonUtils.getVersonUtils().onLoad((String) v.getTag(R.id.sure), v.getContext());
                break;

        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 从网络中查询版本号
     */
    public void quaryVersonCode() {

        // The reply goes to the view unchanged; MainActivity checks its code and version.
        addSubscription(mApiService.quaryVerson(), new Subscriber<VersonCodeBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onError(JsonHelper.toJson(throwable));
            }

            @Override
            public void onNext(VersonCodeBean registeBean) {

                mView.onRequestSucess(registeBean);
            }
        });
    }

    private Context context;
    private LoadingDialog loadingDialog;

    /**
     * 上传当前的用户位置信息
     */
    public void requestCurrentPostion(Context context, String token, double lon, double lat) {
        // Kept for resetToken, which can run later from onNext of this request.
        this.context = context;
        // Every call dismisses any dialog still showing, then creates and shows a new one,
        // replacing the field. The first callback to find it showing dismisses it and clears the field.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        // The token, lon and lat go out as the request parameters; an empty token is sent as it
        // is.
        map.put("token", token);
        map.put("lon", lon);
        map.put("lat", lat);
        LogUtils.e("requestCurrentPostion", "lon=" + lon + ", lat=" + lat);
        try {
            addSubscription(mApiService.currentPostion(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    LogUtils.e("requestCurrentPostion", "onError===\n" + JsonHelper.toJson(throwable));
                }

                @Override
                public void onNext(String registeBean) {

                    try {
                        // The body is parsed as JSON, and optInt gives 0 when code is absent. A
                        // code of 201004 starts resetToken before the dialog closes. A parse
                        // failure is only logged, leaving the dialog for onCompleted or onError to
                        // close.
                        JSONObject jsonObject = new JSONObject(registeBean);
                        int code = jsonObject.optInt("code");
                        if (code == 201004) {
                            //重置token
                            resetToken();
                        }
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        LogUtils.e("requestCurrentPostion", "onNext===\n" + registeBean);
                    } catch (Exception e) {
                        LogUtils.e("requestCurrentPostion", "onNext===\n" + registeBean + "\n" + JsonHelper.toJson(e));
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing the request are logged and not
            // passed to the view.
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }

    }

    private void resetToken() {
        // Failures are ignored. On success, a non-empty token is saved using the Context from the
        // most recent requestCurrentPostion call.
        addSubscription(mApiService.reset_token(), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RegisteSucessBean registeSucessBean) {
                String token = registeSucessBean.getData().getToken();
                if (!TextUtils.isEmpty(token)) {
                    Utils.saveToken(context, token);
                }
            }
        });
    }


    /**
     * 关注或取消关注用户
     */
    public void requestAttentionPeopleNetwork(boolean isAttention, String attentionUserId) {
        // isAttention picks the endpoint path: true gives "attention", false gives
        // "canncel_attention".
        String path = "attention";
        if (!isAttention) {
            path = "canncel_attention";
        }

        try {
            addSubscription(mApiService.attentionPeople(path, attentionUserId), new Subscriber<String>() {
                @Override
                public void onCompleted() {

                    mView.onOver();
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onError(JsonHelper.toJson(throwable));
                }

                @Override
                public void onNext(String response) {
                    // The raw String body is passed on; MainActivity's onRequestSucess has no
                    // branch for a String.
                    mView.onRequestSucess(response);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, JsonHelper.toJson(e));
        }
    }

    public void user_active() {
        // Only the response code is passed on, boxed as an Integer, which is how MainActivity
        // tells this result apart from the others.
        addSubscription(mApiService.user_active(), new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onError(JsonHelper.toJson(throwable));
            }

            @Override
            public void onNext(BaseBean<String> response) {
                mView.onRequestSucess(response.getCode());
            }
        });
    }
}
