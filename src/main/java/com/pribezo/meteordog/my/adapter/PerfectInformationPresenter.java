/*
 * Validates a profile-completion form and submits it through mApiService.perfectInformation.
 * perfectInformation reads the nickname and birthday and checks them in order: both present,
 * avatar uploaded, nickname at least two characters. The first failure shows a toast. Otherwise it
 * builds a PerfectInformationBean and calls doNetWork, whose subscriber reports back to mView.
 * addListener and setOnTouchListener attach focus and touch handlers to the form's views.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.my.bean.PerfectInformationBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;

import rx.Subscriber;

/**
 * 描述:        完善信息presenter
 */

public class PerfectInformationPresenter extends BasePresenter<CallBackListener> {

    public PerfectInformationPresenter(CallBackListener view) {
        super(view);
    }

    /**
     * Registers the request with addSubscription, together with a subscriber that forwards each
     * outcome to mView.
     */
    private void doNetWork(String token, PerfectInformationBean informationBean) {
        addSubscription(mApiService.perfectInformation(informationBean), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // onOver is called on both ending paths, completion and error, so the view hears
                // the request finished either way.
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onOver();
                // The throwable is serialized to JSON by JsonHelper before it reaches the view.
                mView.onError(JsonHelper.toJson(e));
                LogUtils.e(TAG, JsonHelper.toJson(e));
            }

            @Override
            public void onNext(String str) {
                LogUtils.e(TAG, str);
                // Each emitted response string is passed to the view unparsed.
                mView.onRequestSucess(str);
            }
        });
    }

    /**
     * 完善信息
     *
     * @param context
     * @param token
     * @param nickNameEdt
     * @param sex
     * @param birthdayEdt
     * @param url
     * @param isHaveIcon
     */
    public void perfectInformation(Context context, String token, EditText nickNameEdt,
                                   int sex, TextView birthdayEdt, String url, boolean isHaveIcon, double lat, double log) {
        String nickName = String.valueOf(nickNameEdt.getText());
        String birthday = String.valueOf(birthdayEdt.getText());
        // The empty-field check comes first. For example, nickname "A" with a birthday and an
        // avatar reaches the length check and gets the at-least-2 toast.
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(birthday)) {
            if (!isHaveIcon) {
                Toast.makeText(context, "请上传头像", Toast.LENGTH_SHORT).show();
            } else {
                // The length counts characters, so a single Chinese character fails and two pass.
                if (nickName.length() < 2) {
                    Toast.makeText(context, "请输入至少2个汉字或字母", Toast.LENGTH_SHORT).show();
                } else {
                    PerfectInformationBean bean = new PerfectInformationBean();
                    // The address text is always empty, and the location comes only from lat and
                    // log.
                    bean.setAddress("");
                    bean.setBirthday(birthday);
                    bean.setSex(sex);
                    bean.setNickname(nickName);
                    bean.setAvatarUrl(url);
                    bean.setAddressLat(lat);
                    bean.setAddressLon(log);
                    // If the cached user cannot be read, the phone stays unset and the request is
                    // still sent.
                    try {
                        bean.setPhone(UserInfoCache.getUserInfoCache(context).getDataBean().getPhone());
                    } catch (Exception ex) {

                    }
                    LogUtils.e(TAG, JSON.toJSONString(bean));
                    doNetWork(token, bean);
                }
            }
        } else {
            Toast.makeText(context, "请补全个人信息", Toast.LENGTH_SHORT).show();
        }
    }

    public void addListener(final EditText editText, final ImageView imageView) {
        // The image is hidden while the field has focus and shown again when focus leaves.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void setOnTouchListener(final EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally.
                editText.setFocusable(true);
                return false;
            }
        });
    }
}
