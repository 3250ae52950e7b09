/*
 * Checks an SMS verification code through the given ApiService and turns the reply into a single
 * listener callback. The presenter's addSubscription receives the request and the subscriber. A
 * reply code of "1" hands the bean to onRequestSucess; any other code, or a failed request, calls
 * onError with fixed text.
 */
package com.pribezo.meteordog.my;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.api.ApiService;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.Map;

import rx.Subscriber;

public class ChargeMsgUtils {
    public static void chargeMessage(BasePresenter basePresenter, final CallBackListener callBackListener, Map<String, String> options, ApiService mApiService) {

        basePresenter.addSubscription(mApiService.veificationSms(options), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("ChargeMsgUtils", JSON.toJSONString(e));

                LogUtils.i("---","eeee---"+e);
                // The throwable is only logged; the listener gets fixed text, not the cause.
                callBackListener.onError("校验验证码失败");
            }

            @Override
            public void onNext(RegisteSucessBean sucessBean) {

                String code = sucessBean.getCode();
                LogUtils.i("---","code---"+code);
                // TextUtils.equals treats a null code as unequal to "1", so a missing code counts
                // as wrong.
                if (TextUtils.equals(code, "1")) {
                    callBackListener.onRequestSucess(sucessBean);
                }else {
                    callBackListener.onError("验证码不正确");
                }


            }
        });
    }
}
