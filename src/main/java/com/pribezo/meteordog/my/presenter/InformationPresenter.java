/*
 * Backs a profile-editing screen and third-party account binding. initView stores the EditText and
 * resume type; getResumeList then loads all resume entries, fills the EditText from the one of
 * that type and remembers its id, which fixCenterInformation later sends with the new content and
 * token. authorization checks that the platform's client app is installed, fetches the user's
 * platform profile through the Umeng share SDK, maps it into a BindThirdBean and passes it to
 * bindThird, which reports the outcome by toast. authorization also sets the context and loading
 * dialog that bindThird and onNetWorkOver rely on.
 */
package com.pribezo.meteordog.my.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.bean.BindThirdBean;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.bean.SubmitInformationBean;
import com.pribezo.meteordog.my.responseBean.CenterInformationBean;
import com.pribezo.meteordog.my.responseBean.ResumeListBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Func1;

public class InformationPresenter extends BasePresenter<CallBackListener> {

    private EditText editText;
    private int resumeType;
    /**
     * Id of the matching resume entry, set by getResumeList; it stays null until that response
     * arrives, and fixCenterInformation sends whatever it holds.
     */
    private String resumeId;
    private LoadingDialog loadingDialog;
    /**
     * Set only by authorization; bindThird shows no toast while it is null.
     */
    private Activity context;

    public void initView(EditText editText, int resumeType) {
        this.editText = editText;
        this.resumeType = resumeType;
    }

    public InformationPresenter(CallBackListener view) {
        super(view);
    }


    /**
     * The resumeType parameter goes into the request body, while the stored resumeId is passed as
     * the first argument to centerFixInfo.
     */
    public void fixCenterInformation(int resumeType, String content, String token) {

        SubmitInformationBean submitInformationBean = new SubmitInformationBean();
        submitInformationBean.setContent(content);
        submitInformationBean.setResumeType(resumeType);

        LogUtils.e(TAG, JSON.toJSONString(submitInformationBean));
        addSubscription(mApiService.centerFixInfo(resumeId, token, submitInformationBean), new Subscriber<CenterInformationBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                // The error path calls onOver itself, because RxJava does not call onCompleted
                // after onError.
                mView.onError(JsonHelper.toJson(e));
                mView.onOver();
            }

            @Override
            public void onNext(CenterInformationBean o) {
                mView.onRequestSucess(o);
            }
        });
    }

    public void getResumeList(Context context) {
        // Reduces the response to its resume list before the subscriber runs.
        addSubscription(mApiService.getResumeList().map(new Func1<ResumeListBean, List<ResumeListBean.DataBean.ResumeBean>>() {
            @Override
            public List<ResumeListBean.DataBean.ResumeBean> call(ResumeListBean o) {
                return o.getData().getResume();
            }
        }), new Subscriber<List<ResumeListBean.DataBean.ResumeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.i("asd", e + "");
            }

            @Override
            public void onNext(List<ResumeListBean.DataBean.ResumeBean> s) {
                LogUtil.i("asd", s + "");
                // For every entry whose type equals the one from initView, stores its id and shows
                // its content; if several match, the last one wins.
                if (s != null) {
                    for (ResumeListBean.DataBean.ResumeBean bean : s) {
                        int resumeType = bean.getResumeType();
                        // The outer-class qualifier is needed because the local resumeType shadows
                        // the field.
                        if (resumeType == InformationPresenter.this.resumeType) {
                            resumeId = bean.getId();
                            editText.setText(bean.getContent());
                        }
                    }
                }
            }
        });
    }


    /**
     * 绑定第三方账户
     */
    public void bindThird(BindThirdBean bindThirdBean) {

        addSubscription(mApiService.bindThird(bindThirdBean), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                // Closes the dialog opened in authorization's onComplete before the toast.
                onNetWorkOver();
                if (context != null) {
                    Toast.makeText(context, "绑定失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(RegisteSucessBean o) {
                onNetWorkOver();
                String msg = "";
                String code = o.getCode();
                if (context != null) {
                    // Code "0" gives a failure toast, "1" a success toast plus onRequestSucess,
                    // and "6" shows the server's message; any other code shows an empty toast.
                    if (TextUtils.equals("0", code)) { //失败
                        msg = "绑定失败";
                    } else if (TextUtils.equals("1", code)) { //成功
                        msg = "绑定成功";
                        mView.onRequestSucess("");
                    } else if (TextUtils.equals("6", code)) {
                        msg = o.getMsg();
                    }
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * 第三方授权并绑定账户
     */
    public void authorization(final Activity con, final SHARE_MEDIA share_media, final int loginType) {
        // Stores the activity so bindThird can toast; the dialog is created once and reused on
        // later calls.
        this.context = con;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }

        UMShareAPI mShareAPI = UMShareAPI.get(context);
        UMShareConfig config = new UMShareConfig();
        // Asks the SDK to authorize when fetching user info.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);

        boolean isHaveClient = Utils.isHaveClient(con, mShareAPI, share_media);
        // Without the client, only a toast naming the platform is shown and nothing is requested;
        // platforms other than the three checked get an empty name.
        if (!isHaveClient) {
            String p = "";
            if (share_media == SHARE_MEDIA.WEIXIN) {
                p = "微信";
            } else if (share_media == SHARE_MEDIA.QQ) {
                p = "QQ";
            } else if (share_media == SHARE_MEDIA.SINA) {
                p = "微博";
            }
            Toast.makeText(con, "请安装" + p + "客户端", Toast.LENGTH_SHORT).show();
        } else {
            mShareAPI.getPlatformInfo(context, share_media, new UMAuthListener() {

                @Override
                public void onStart(SHARE_MEDIA platform) {
                    LogUtils.d(TAG, "onStart 授权开始");
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    LogUtils.d(TAG, "onComplete 授权完成");
                    try {
                        // The dialog stays up until bindThird's response or error calls
                        // onNetWorkOver.
                        loadingDialog.show();

                        String gender = data.get("gender");
                        String iconurl = data.get("iconurl");
                        String name = data.get("name");
                        String uid = data.get("uid");

                        // Gender mapping: "男" gives "1", "女" gives "2", and anything else,
                        // including a missing value, gives "3".
                        String g = "3";
                        if (TextUtils.equals("男", gender)) {
                            g = "1";
                        } else if (TextUtils.equals("女", gender)) {
                            g = "2";
                        }

                        BindThirdBean bindThirdBean = new BindThirdBean();
                        bindThirdBean.setGender(g);
                        bindThirdBean.setIconurl(iconurl);
                        bindThirdBean.setName(name);
                        bindThirdBean.setUid(uid);
                        bindThirdBean.setType(loginType);

                        // loginType from the caller is forwarded unchanged as the bind type.
                        bindThird(bindThirdBean);

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    LogUtils.e(TAG, JsonHelper.toJson(t));
                    // A failed or cancelled authorization only closes the dialog; the view gets no
                    // callback.
                    onNetWorkOver();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    LogUtils.e(TAG, "onCancel 授权取消");
                    onNetWorkOver();
                }
            });
        }
    }


    /**
     * 网络请求完毕
     */
    public void onNetWorkOver() {


        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
