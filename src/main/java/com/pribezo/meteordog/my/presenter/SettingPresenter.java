/*
 * Backs the settings screen: it submits profile information, queries the latest app version and
 * shows the version dialog. The presenter is also the dialog's click listener. showVersonDialog
 * keeps the dialog in a field so that onClick can dismiss it after any click. A click on the
 * confirm button also hands the button's tag to VersonUtils.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.view.View;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.api.versonUtils.VersonUtils;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.bean.PerfectInformationBean;
import com.pribezo.meteordog.my.responseBean.VersonCodeBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;

import rx.Subscriber;

public class SettingPresenter extends BasePresenter<CallBackListener> implements View.OnClickListener {
    public SettingPresenter(CallBackListener view) {
        super(view);
    }

    /**
     * Set by showVersonDialog and replaced on each call. It stays null until that method has run.
     */
    CustomDialog dialog;
    public void doNetWork(PerfectInformationBean informationBean) {
        // The response is only logged. Errors reach the view through onError, and onOver runs
        // only when the request completes.
        addSubscription(mApiService.perfectInformation(informationBean), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JsonHelper.toJson(e));
                mView.onError(JsonHelper.toJson(e));
            }

            @Override
            public void onNext(String s) {
                LogUtils.e(TAG, s);
            }
        });
    }


    /**
     * Failures of the version query are swallowed: onError and onCompleted are empty. The view
     * gets no onOver or onError call, only onRequestSucess with the bean if one arrives.
     */
    public void quaryVersonCode() {
        addSubscription(mApiService.quaryVerson(), new Subscriber<VersonCodeBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(VersonCodeBean versonCodeBean) {
                mView.onRequestSucess(versonCodeBean);

            }
        });
    }

    public void showVersonDialog(Context context, int updateStatus, String descriptionStr, String url) {
        dialog = VersonUtils.showVersonDialog(context, updateStatus, descriptionStr, url, this);
    }


    /**
     * Every click dismisses the dialog if it is showing. Only the sure button also passes the
     * string tag stored on it under the R.id.sure key, together with the view's context, to
     * VersonUtils.onLoad.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                VersonUtils utils = VersonUtils.getVersonUtils();
                utils.onLoad((String) v.getTag(R.id.sure), v.getContext());
                break;

            default:
                break;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
