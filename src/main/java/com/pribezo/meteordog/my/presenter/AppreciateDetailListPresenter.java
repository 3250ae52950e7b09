/*
 * Requests the appreciation detail records for an order and passes their data to the view. Only a
 * reply with non-null data reaches the view; errors and completion are not reported.
 */
package com.pribezo.meteordog.my.presenter;

import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.my.bean.AppreciateDetailListBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;

import rx.Subscriber;

public class AppreciateDetailListPresenter extends BasePresenter<CallBackListener> {
    public AppreciateDetailListPresenter(CallBackListener mView) {
        super(mView);
    }

    /**
     * path and orderId go unchanged to getAppreciateDetailList.
     */
    public void appreciateDetailListNetWork(String path,String orderId){
        addSubscription(mApiService.getAppreciateDetailList(path,orderId), new Subscriber<BaseBean<AppreciateDetailListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<AppreciateDetailListBean> o) {
                // A reply without data is dropped, so the view hears nothing back.
                if(o != null && o.getData() != null){
                    mView.onRequestSucess(o.getData());
                }
            }
        });
    }
}
