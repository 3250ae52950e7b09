/*
 * Edits a user's personal details and fills profile views. Sex and birthday choices come from a
 * popup and a date dialog. They are written into the shared dataBean and userInfoCache, then sent
 * to the server through doNetWork, whose outcome goes to the CallBackListener view. initView must
 * run before saveSex or result, since both use dataBean and userInfoCache. Label and resume
 * requests fill given TextViews on success, and label results are also stored in UserLableCache.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.CustomPopupWindow;
import com.pribezo.meteordog.my.bean.PerfectInformationBean;
import com.pribezo.meteordog.my.responseBean.ResumeListBean;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.responseBean.UserLable;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.stroage.impl.UserLableCache;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;
import com.limxing.library.OnConfirmeListener;

import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

public class PersonalInfoPresenter extends BasePresenter<CallBackListener> implements OnConfirmeListener {


    /**
     * Option views inside the popup, looked up again on each showGender call and read by the
     * popup's click listener.
     */
    private TextView man, women;
    /**
     * Chosen sex code: 0 until an option is picked, then 1 or 2; it keeps its last value across
     * calls.
     */
    private int sex;
    /**
     * Text for the sex, seeded from the gender view and replaced by the picked option's text.
     */
    private String genderString;
    /**
     * Built on the first showGender call and reused afterwards.
     */
    private CustomPopupWindow popupWindow;
    UserInfoCache userInfoCache;
    /**
     * Birthday view kept by showBirthday so that result can update it later.
     */
    private TextView birthday;
    UserInfoBean.DataBean dataBean;
    /**
     * Color resource for the selected option; the other option gets C_595757.
     */
    int genderColor = R.color.topTitleColor;

    public PersonalInfoPresenter(CallBackListener mView) {
        super(mView);
    }

    public void initView(UserInfoCache userInfoCache, UserInfoBean.DataBean dataBean) {
        this.userInfoCache = userInfoCache;
        this.dataBean = dataBean;

    }


    /**
     * Shows the sex chooser at the bottom of the screen and highlights the option that matches the
     * gender view's current text.
     */
    public void showGender(final Context context, final TextView gender) {
        genderString = String.valueOf(gender.getText());
        // The listener is created only here, so it keeps the context and gender view passed on the
        // first call.
        if (popupWindow == null) {
            popupWindow = new CustomPopupWindow.Builder(context).setContentView(R.layout.choose_gendler_layout).setFouse(true).setOutSideCancel(true).
                    setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setwidth(Utils.getScreenWith(context)).builder()
                    .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                switch (v.getId()) {
                                                    case R.id.man:
                                                        // Picking an option recolors both views, sets sex
                                                        // and its text, and saves at once.
                                                        man.setTextColor(context.getResources().getColor(genderColor));
                                                        women.setTextColor(context.getResources().getColor(R.color.C_595757));
                                                        sex = 1;
                                                        genderString = "男";
                                                        saveSex(gender);
                                                        break;
                                                    case R.id.women:
                                                        women.setTextColor(context.getResources().getColor(genderColor));
                                                        man.setTextColor(context.getResources().getColor(R.color.C_595757));
                                                        sex = 2;
                                                        genderString = "女";
                                                        saveSex(gender);
                                                        break;
                                                }
                                            }
                                        },
                            R.id.man, R.id.women);
        }

        // The layout holds two panels; only the sex panel is shown here.
        popupWindow.findView(R.id.shopView).setVisibility(View.GONE);
        popupWindow.findView(R.id.sexView).setVisibility(View.VISIBLE);
        // Looked up after the popup is built, so the listener, which reads these fields, finds
        // them set before any click.
        man = (TextView) popupWindow.findView(R.id.man);
        women = (TextView) popupWindow.findView(R.id.women);
        // When the text matches neither option, both views keep their current colors.
        if (!TextUtils.isEmpty(genderString)) {
            if (TextUtils.equals("男", genderString)) {
                man.setTextColor(context.getResources().getColor(genderColor));
                women.setTextColor(context.getResources().getColor(R.color.C_595757));
            } else if (TextUtils.equals("女", genderString)) {
                women.setTextColor(context.getResources().getColor(genderColor));
                man.setTextColor(context.getResources().getColor(R.color.C_595757));

            }
        }
        popupWindow.showAtLocation(R.layout.activity_info_center_layout, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Does nothing while sex is 0. Otherwise it sends the request first, then closes the popup,
     * updates the bean and cache, and changes the label. None of these steps wait for the server's
     * reply.
     */
    public void saveSex(TextView gender) {
        if (sex != 0) {
            PerfectInformationBean informationBean = new PerfectInformationBean();
            informationBean.setSex(sex);
            doNetWork(informationBean);
            popupWindow.dismiss();
            dataBean.setSex(String.valueOf(sex));
            userInfoCache.save();
            gender.setText(genderString);
        }

    }

    /**
     * Opens the date dialog preset with the stored birthday, and this presenter receives the
     * chosen date in result. Any exception while opening is swallowed.
     */
    public void showBirthday(Context context, TextView birthday) {
        this.birthday = birthday;
        try {
            String birthdayStr = dataBean.getBirthday();
            Utils.showAlertDialog(context, birthdayStr, this);
        } catch (Exception e) {

        }


    }

    /**
     * Receives the chosen date string. If Utils.chargeBirthday accepts it, the view, the bean's
     * birthday, the age from Utils.getAge and the cache are updated before the request is sent.
     * Otherwise only a toast is shown.
     */
    @Override
    public void result(String birStr) {
        boolean can = Utils.chargeBirthday(birStr);
        if (can) {
            PerfectInformationBean informationBean = new PerfectInformationBean();
            informationBean.setBirthday(birStr);
            birthday.setText(birStr);
            dataBean.setBirthday(birStr);
            int age = Utils.getAge(birStr);
            dataBean.setAge(age);
            userInfoCache.save();
            doNetWork(informationBean);
        } else {
            Toast.makeText(birthday.getContext(), "出生日期不能大于当前日期", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Sends the bean as built by the caller. Both completion and error end with mView.onOver. An
     * error passes the throwable serialized as JSON, and each response string goes to
     * onRequestSucess.
     */
    public void doNetWork(PerfectInformationBean informationBean) {
        LogUtils.e(TAG, JSON.toJSONString(informationBean));
        addSubscription(mApiService.perfectInformation(informationBean), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onOver();
                mView.onError(JsonHelper.toJson(e));
                LogUtils.e(TAG, JsonHelper.toJson(e));
            }

            @Override
            public void onNext(String integerBaseBean) {
                LogUtils.e(TAG, integerBaseBean);

                mView.onRequestSucess(integerBaseBean);
            }
        });
    }

    /**
     * Fetches the user's labels and shows them only when the response code is 1. Failures are only
     * logged, and the view is left as it was.
     */
    public void getUserLable(String userId, final TextView tagView, final Context context) {
        addSubscription(mApiService.getUserLable(userId), new Subscriber<UserLable>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("LablePresenter", "Per<----" + JSON.toJSONString(e));

            }

            @Override
            public void onNext(UserLable o) {
                LogUtils.e("LablePresenter", "Per<----" + JSON.toJSONString(o));
                if (o.getCode() == 1) {
                    setTag(tagView, context, o.getData());
                }

            }
        });
    }

    /**
     * Joins label names with commas, so names a, b, c give "a,b,c", and stores the list in the
     * label cache. A null or empty list deletes the cache and sets the view to an empty string.
     */
    public void setTag(TextView tagView, Context context, List<UserLable.DataBean> dataBeanList) {
        String txt = "";
        UserLableCache cache = UserLableCache.getUserLableCache(context);
        if (dataBeanList != null && dataBeanList.size() > 0) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                UserLable.DataBean dataBean = dataBeanList.get(i);
                if (i != dataBeanList.size() - 1) {
                    txt += dataBean.getLableName() + ",";
                } else {
                    txt += dataBean.getLableName();
                }
            }
            cache.setData(dataBeanList);
            cache.save();
        } else {
            cache.del();
        }

        tagView.setText(txt);

    }

    /**
     * 获取个人简介
     */
    public void getResumeList(final TextView textView) {
        // Maps the response to its resume entries. An exception thrown here reaches onError, which
        // does nothing.
        addSubscription(mApiService.getResumeList().map(new Func1<ResumeListBean, List<ResumeListBean.DataBean.ResumeBean>>() {
            @Override
            public List<ResumeListBean.DataBean.ResumeBean> call(ResumeListBean resumeListBean) {
                return resumeListBean.getData().getResume();
            }
        }), new Subscriber<List<ResumeListBean.DataBean.ResumeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<ResumeListBean.DataBean.ResumeBean> resumeBeen) {
                if (resumeBeen != null) {
                    for (ResumeListBean.DataBean.ResumeBean been : resumeBeen) {
                        // Only entries of type 4 are shown. If several match, the last one's
                        // content stays in the view.
                        if (been.getResumeType() == 4) {
                            setGravity(textView, been.getContent());
                        }
                    }
                }
            }
        });

    }

    /**
     * Sets the text, then picks the alignment in a posted runnable, because getLineCount reflects
     * the new text only after layout. A single line aligns right, and more lines align left.
     */
    public void setGravity(final TextView textView, String content) {
        textView.setText(content);
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (textView.getLineCount() == 1) {
                    textView.setGravity(Gravity.RIGHT);
                } else {
                    textView.setGravity(Gravity.LEFT);
                }
            }
        });
    }

}
