/*
 * Asks the server to refund the bond online and reports the result to the view. Only code "1"
 * counts as success. Any other code, and any transport error, calls onError with an empty string,
 * so the view cannot tell these failures apart. onOver fires after a normal completion.
 */
package com.pribezo.meteordog.my.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;

import rx.Subscriber;

public class RetirementGuaranteeFundPresenter extends BasePresenter<CallBackListener> {
    public RetirementGuaranteeFundPresenter(CallBackListener registeViewListener) {
        super(registeViewListener);
    }

    public void doNetWork() {
        addSubscription(mApiService.refundBondOnLine(), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                mView.onError("");
            }


            @Override
            public void onNext(RegisteSucessBean bean) {
                LogUtils.e(TAG, JSON.toJSONString(bean));
                String code = bean.getCode();
                // TextUtils.equals also handles a null code, which is treated as a failure.
                if (TextUtils.equals("1", code)) {
                    mView.onRequestSucess("");
                } else {
                    mView.onError("");

                }
            }
        });
    }
}
