/*
 * Loads the chat screen's top content. getNetData requests it by msgId through the inherited api
 * service and subscription helper. It passes each reply, unchecked, to the view's onRequestSucess,
 * and ignores errors and completion.
 */
package com.pribezo.meteordog.chat;

import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.chat.bean.IMOnlineTopBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;

import rx.Subscriber;

public class ChatPrestener extends BasePresenter<CallBackListener> {

    public ChatPrestener(CallBackListener view) {
        super(view);
    }


    public void getNetData(int msgId) {
        addSubscription(mApiService.imTopContent(msgId), new Subscriber<BaseBean<IMOnlineTopBean>>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<IMOnlineTopBean> o) {

                mView.onRequestSucess(o);
            }
        });
    }


}
