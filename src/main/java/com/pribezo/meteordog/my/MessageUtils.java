/*
 * Asks the presenter's API service to send a verification SMS, passing phoneNo and type as the
 * options. A failure reaches the listener only as the text "message". A reply is just logged as
 * JSON, so the listener is never told of success.
 */
package com.pribezo.meteordog.my;

import com.pribezo.meteordog.bean.MessageBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class MessageUtils {
    public static void getMessage(BasePresenter presenter, final CallBackListener callBackListener, String phoneNum, String type) {

        Map<String, String> options = new HashMap<>(2);
        options.put("phoneNo", phoneNum);
        options.put("type", type);


        presenter.addSubscription(presenter.getmApiService().getMessage(options), new Subscriber<MessageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The throwable is dropped; only the fixed text reaches the listener.
                callBackListener.onError("message");
            }

            @Override
            public void onNext(MessageBean messageBean) {


                LogUtils.e(getClass().getSimpleName(), JsonHelper.toJson(messageBean));

            }
        });
    }
}
