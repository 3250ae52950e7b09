/*
 * Fetches the user's focus-count data and passes the bean to the view's onRequestSucess; errors
 * are dropped, so when the request fails the view hears nothing.
 */
package com.pribezo.meteordog.my.presenter;

import com.pribezo.meteordog.my.responseBean.UserFocusNoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;

import rx.Subscriber;

public class PersonPresenter extends BasePresenter<CallBackListener> {
    public PersonPresenter(CallBackListener view) {
        super(view);
    }

    public void doNetWork() {
        addSubscription(mApiService.getFocusNum(), new Subscriber<UserFocusNoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(UserFocusNoBean bean) {
                mView.onRequestSucess(bean);
            }
        });
    }
}
