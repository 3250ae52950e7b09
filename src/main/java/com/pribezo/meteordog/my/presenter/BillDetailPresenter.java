/*
 * Fetches a bill's detail by order number and reports it to the view. onNext passes the bean when
 * code is 1 and an empty error otherwise. onError reports an empty error and logs the throwable.
 * onCompleted calls onOver, so one request can produce both onError and onOver.
 */
package com.pribezo.meteordog.my.presenter;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.my.responseBean.BillDetailBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;

import rx.Subscriber;

public class BillDetailPresenter extends BasePresenter<CallBackListener> {

    public BillDetailPresenter(CallBackListener mView) {
        super(mView);
    }

    public void doNetWork(String orderno) {
        LogUtils.i("---","orderno--"+orderno);
        addSubscription(mApiService.getLogDetail(orderno), new Subscriber<BillDetailBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                // The message is empty, so the text shown is left to the view.
                mView.onError("");
                LogUtils.e(TAG, JSON.toJSONString(e));
            }

            @Override
            public void onNext(BillDetailBean billDetailBean) {
                LogUtils.e(TAG, JSON.toJSONString(billDetailBean));
                // Only code 1 counts as success; any other code goes to onError with an empty
                // message.
                if(billDetailBean.getCode()==1) {
                    mView.onRequestSucess(billDetailBean);

                }else{
                    mView.onError("");
                }
            }
        });
    }

}
