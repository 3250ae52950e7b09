/*
 * Runs RxJava requests on the I/O scheduler and delivers their results on the main thread.
 * httpCommit uses this to post a service form and pass each outcome to the listener given at
 * construction.
 */
package com.pribezo.meteordog.utils;

import com.pribezo.meteordog.api.ApiRetrofit;
import com.pribezo.meteordog.api.ApiService;
import com.pribezo.meteordog.bean.ReleaseSellServiceBean;
import com.pribezo.meteordog.bean.ReleaseSellServiceResult;
import com.pribezo.meteordog.my.view.CallBackListener;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request off the main thread and reports on it, for screens without a presenter;
 * httpCommit sends a service form and reports the result to the screen's CallBackListener.
 */
public class HttpPresenterUtil {
    /**
     * One service shared by every caller, built when the class loads.
     */
    public static ApiService mApiService = ApiRetrofit.getInstance().getApiService();

    private final CallBackListener<ReleaseSellServiceResult> listener;

    public HttpPresenterUtil(CallBackListener listener) {
        this.listener = listener;
    }

    public static <T> Subscription http(Observable<T> observable, Subscriber<T> subscriber) {
        // The work runs on the I/O pool while the subscriber's callbacks run on the main thread,
        // and the returned Subscription can be unsubscribed to stop them.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void httpCommit(String token, String url, ReleaseSellServiceBean bean) {
        http(mApiService.http(token, url, bean), new Subscriber<ReleaseSellServiceResult>() {
            @Override
            public void onCompleted() {
                listener.onOver();
            }

            @Override
            public void onError(Throwable e) {
                // The listener gets the error as its fastjson text.
                listener.onError(JsonHelper.toJson(e));
            }

            @Override
            public void onNext(ReleaseSellServiceResult result) {
                listener.onRequestSucess(result);
            }
        });
    }
}
