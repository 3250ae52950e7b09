/*
 * Sends a profile-completion request and reports the outcome to the CallBackListener view: onNext
 * signals success, onCompleted signals the end, and onError passes an empty message to the view
 * and logs the exception as JSON.
 */
package com.pribezo.meteordog.my.presenter;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.my.bean.PerfectInformationBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;

import rx.Subscriber;

public class NickNamePresenter extends BasePresenter<CallBackListener> {
    public NickNamePresenter(CallBackListener view) {
        super(view);
    }

    public void doNetWork(PerfectInformationBean perfectDate) {
        addSubscription(mApiService.perfectInformation(perfectDate), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("");
               LogUtils.e(TAG, JSON.toJSONString(e));
            }

            @Override
            public void onNext(String o) {
                // The reply body is ignored, and the view receives an empty string whatever the
                // server returned.
                mView.onRequestSucess("");
            }
        });
    }

}
