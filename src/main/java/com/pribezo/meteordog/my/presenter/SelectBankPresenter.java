/*
 * Looks up bank codes for the given bank name and passes the whole response bean to the view
 * without checking it. Errors call onError with an empty string, and onOver follows a normal
 * completion.
 */
package com.pribezo.meteordog.my.presenter;

import com.pribezo.meteordog.my.bean.SelectBankBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;

import rx.Subscriber;

public class SelectBankPresenter extends BasePresenter<CallBackListener> {

    public SelectBankPresenter(CallBackListener mView) {
        super(mView);
    }

    public void doNetWork(String bankName) {
        addSubscription(mApiService.getBankCodeList(bankName), new Subscriber<SelectBankBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("");

            }

            @Override
            public void onNext(SelectBankBean selectBankBean) {
                mView.onRequestSucess(selectBankBean);
            }
        });
    }
}
