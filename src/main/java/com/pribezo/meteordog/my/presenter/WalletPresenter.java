/*
 * Fetches the account balance and passes the bean to the view when the code is 1; otherwise the
 * server message goes to onError. It also shows a one-button message dialog, for which the
 * presenter is the click listener. It picks a text size for the balance string by its length.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.responseBean.AccountBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;

import rx.Subscriber;

public class WalletPresenter extends BasePresenter<CallBackListener> implements View.OnClickListener {
    public WalletPresenter(CallBackListener view) {
        super(view);
    }
    private CustomDialog dialog;
    public void getBalance() {
        addSubscription(mApiService.getBlance(), new Subscriber<AccountBean>() {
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
            public void onNext(AccountBean accountBean) {
                LogUtils.e(TAG, JSON.toJSONString(accountBean));
                // The code is compared as an int here, unlike the string "1" check in the other
                // presenters.
                if (accountBean.getCode() == 1) {
                    mView.onRequestSucess(accountBean);
                } else {
                    mView.onError(accountBean.getMsg());
                }

            }
        });
    }


    /**
     * The first call builds the dialog with this message and hides its cancel button. Later calls
     * only show the existing dialog again, so the message argument takes effect only on the first
     * call.
     */
    public void showErrorMsgDialog(Context context, String message) {
        if (dialog == null) {
            dialog = ViewUtils.showRecommendDialog(message, context, this);
            View cancle = ViewUtils.findViewById(R.id.cancle);
            cancle.setVisibility(View.GONE);
        } else {
            dialog.show();
        }

    }


    /**
     * Any click in the dialog just dismisses it.
     */
    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Sizes are in sp and depend on the string length. More than 9 characters gives 25, 8 or fewer
     * gives 40, and exactly 9 gives 30. For example, "123456.78" has 9 characters and gets 30.
     */
    public void setTextSize(TextView balanceView, String money) {
        if(money.length() > 9){
            balanceView.setTextSize(25);
        }else if(money.length() <= 8){
            balanceView.setTextSize(40);
        }else {
            balanceView.setTextSize(30);

        }
    }
}
