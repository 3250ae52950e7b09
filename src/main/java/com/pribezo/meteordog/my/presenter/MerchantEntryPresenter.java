/*
 * Sends a merchant form through mApiService.merchantSubmit and passes the outcome to the screen
 * given at construction. onNext hands over the reply, onError hands over the error as JSON text,
 * and onCompleted signals the end.
 */
package com.pribezo.meteordog.my.presenter;

import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.my.activity.MerchantEntryActivity;
import com.pribezo.meteordog.my.bean.MerchantSubmitBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.JsonHelper;

import rx.Subscriber;

/**
 * Sends the merchant entry form (business_info/apply) and hands the reply to the screen.
 */
public class MerchantEntryPresenter extends BasePresenter<CallBackListener<BaseBean<String>>> {

    public MerchantEntryPresenter(MerchantEntryActivity view) {
        super(view);
    }

    public void submit(MerchantSubmitBean bean) {
        addSubscription(mApiService.merchantSubmit(bean), new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {
                // In RxJava 1 a stream ends in either onCompleted or onError, so onOver is not
                // called after an error.
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is turned into JSON text by JsonHelper, so the screen receives a
                // string, not the exception.
                mView.onError(JsonHelper.toJson(e));
            }

            @Override
            public void onNext(BaseBean<String> result) {
                mView.onRequestSucess(result);
            }
        });
    }
}
