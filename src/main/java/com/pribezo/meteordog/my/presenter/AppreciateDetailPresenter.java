/*
 * Loads appreciation wish info for an order number, and supplies a random praise line for display.
 * getInfo forwards the reply's data whenever the reply itself is non-null, even if that data is
 * null. Errors are not reported.
 */
package com.pribezo.meteordog.my.presenter;

import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.my.bean.AppreciateWishBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;

import rx.Subscriber;

public class AppreciateDetailPresenter extends BasePresenter<CallBackListener>{
    public AppreciateDetailPresenter(CallBackListener mView) {
        super(mView);
    }

    public void getInfo(String orderNo) {
        addSubscription(mApiService.getAppreciateWishInfo(orderNo), new Subscriber<BaseBean<AppreciateWishBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<AppreciateWishBean> appreciateWishBeanBaseBean) {
                if(appreciateWishBeanBaseBean != null){
                    mView.onRequestSucess(appreciateWishBeanBaseBean.getData());
                }
            }
        });
    }
    /**
     * Math.random is in [0,1), so the index stays in 0..6. For example, 0.99 * 7 = 6.93 gives
     * index 6.
     */
    public String getRandomStr() {
        String str[] = {"明明可以靠脸吃饭，却偏偏要靠才华！","我对你的敬仰犹如滔滔江水连绵不绝，又如黄河泛滥一发不可收拾！",
                "气场两米八！","不扶墙就服你！","老哥，稳！","666","请收下我的膝盖！"};
        int i = (int)(Math.random()*str.length);
        return str[i];
    }
}
