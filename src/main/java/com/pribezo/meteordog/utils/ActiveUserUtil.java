/*
 * Sends the user_active request through HttpPresenterUtil.http, and userActive returns nothing, so
 * the caller learns nothing of the outcome. The Subscriber logs an error as JSON and a reply by
 * its code, and ignores completion.
 */
package com.pribezo.meteordog.utils;

import com.pribezo.meteordog.ReleaseService.bean.BaseBean;

import rx.Subscriber;

/**
 * Tells the server the user is active (user/user_active); the answer is only logged.
 */
public class ActiveUserUtil {
    public static void userActive() {
        HttpPresenterUtil.http(HttpPresenterUtil.mApiService.user_active(), new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("ActiveUserUtil", JsonHelper.toJson(e));
            }

            @Override
            public void onNext(BaseBean<String> response) {
                LogUtils.i("ActiveUserUtil", "user_active " + response.getCode());
            }
        });
    }
}
