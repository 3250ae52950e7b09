/*
 * Carries out a withdrawal in two requests. The payment password from a dialog is verified first,
 * and only the code "1" starts the withdrawal of the amount saved by showDialog. initView must be
 * called first, because the dialog builder, keyboard handler and toasts all use the stored
 * Activity. Every path that ends the flow calls onNetWorkOver to dismiss the loading dialog,
 * whether it ends in a verification failure, a parse error or the withdrawal's own result.
 */
package com.pribezo.meteordog.my.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.dialog.CustomPopupWindow;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.PasswordInputView;

import org.json.JSONObject;

import rx.Subscriber;

public class WithdrawalsPresenter extends BasePresenter<CallBackListener> implements View.OnClickListener {
    public WithdrawalsPresenter(CallBackListener view) {
        super(view);
    }

    private CustomDialog dialog;

    private Activity context;

    private CustomPopupWindow popupWindow;

    /**
     * Saved by showDialog and read only after the password has been verified. It stays null if
     * showDialog has not run.
     */
    private Long money;
    private LoadingDialog loadingDialog;
    private PasswordInputView inputView;

    /**
     * If no loading dialog is passed, a new LoadingDialog is created for the activity, so
     * onNetWorkOver always has one to check.
     */
    public void initView(Activity context, LoadingDialog dialog) {
        this.context = context;
        this.loadingDialog = dialog;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
    }


    /**
     * The withdrawal result goes to the view: code "1" calls onRequestSucess(""), and any other
     * code passes the server message to onError. Both onNext and onError dismiss the loading
     * dialog.
     */
    public void doNetWprk(final Long mon) {
        addSubscription(mApiService.withdrawalsMoney(mon), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("");
                onNetWorkOver();
            }

            @Override
            public void onNext(RegisteSucessBean sucessBean) {
                String code = sucessBean.getCode();
                if (TextUtils.equals("1", code)) {
                    mView.onRequestSucess("");
                } else {
                    mView.onError(sucessBean.getMsg());
                }
                onNetWorkOver();
            }
        });

    }


    public void showDialog(Long money) {
        this.money = money;
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // Built once and reused. Its width is 3/4 of the screen, and the sure button is routed to
        // this presenter's onClick.
        if (dialog == null) {
            dialog = builder.cancelTouchout(false).style(R.style.Dialog)
                    .view(R.layout.dialog_pay_pwd_layout)
                    .widthDimenRes(Utils.getScreenWith(context) * 3 / 4)
                    .addViewOnclick(R.id.sure, this)
                    .build();
        }
        dialog.show();
        View viewById = dialog.findViewById(R.id.sure);
        viewById.setTag(R.layout.dialog_pay_pwd_layout, money);
        inputView = (PasswordInputView) dialog.findViewById(R.id.password_view);
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        // Open the soft keyboard once the dialog has been laid out
        handler.sendEmptyMessageDelayed(0,200);
    }

    /**
     * A Handler with no arguments is bound to the Looper of the thread that creates the presenter.
     * Every message, whatever its what value, opens the keyboard for the stored activity.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Utils.showKeyBord(context);
        }
    };


    /**
     * Dismissing the dialog does not clear the password view, so verfyPassword can still read the
     * typed text.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        verfyPassword();
    }

    public void verfyPassword() {
        String pwd = inputView.getOriginText();
        addSubscription(mApiService.verfyPassword(pwd), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // The input is cleared on completion and on error so that the reused dialog opens
                // empty next time.
                inputView.setText("");
            }

            @Override
            public void onError(Throwable e) {
                inputView.setText("");
                mView.onError("");
                onNetWorkOver();
            }

            @Override
            public void onNext(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws if "code" is missing, and the catch below turns that into a
                    // "请求失败" error. Code "6" shows the server message as a toast. Any other code
                    // except "1" only dismisses the loading dialog.
                    String code = jsonObject.getString("code");
                    if (TextUtils.equals("1", code)) {
                        doNetWprk(money);
                    } else if (TextUtils.equals("6",code)) {
                        onNetWorkOver();
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }else {
                        onNetWorkOver();
                    }
                } catch (Exception e) {
                    mView.onError("请求失败");
                    onNetWorkOver();
                }

            }
        });
    }

    public void onNetWorkOver() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
