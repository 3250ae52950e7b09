/*
 * Runs the phone-number change flow against the API service and reports results to the
 * CallBackListener view. getMessage requests a verification code for a number and type, and locks
 * the given TextView for a 60-second resend countdown once that request completes. chargeMsg hands
 * code checking to ChargeMsgUtils. updatePhnone submits both numbers with their codes.
 * submitShowDialog shows a notice whose confirm button logs the user out and opens LoginActivity.
 * The dialog is built once and kept in a field, so later calls reuse it.
 */
package com.pribezo.meteordog.my.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.bean.MessageBean;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.ChargeMsgUtils;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogOutUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class OldPhoneNoPresenter extends BasePresenter<CallBackListener> {

    public OldPhoneNoPresenter(CallBackListener view) {
        super(view);
    }

    /**
     * The countdown starts in onCompleted, so it runs whenever the request stream finishes
     * normally, even when the reply carries a code other than "1". After onError the button stays
     * usable. type is sent as its decimal string, for example 2 becomes "2".
     */
    public void getMessage(String phoneNum, final TextView textView, int type) {
        LogUtils.i("ggg", "getmessage");
        Map<String, String> map = new HashMap<>(2);
        map.put("phoneNo", phoneNum);
        map.put("type", String.valueOf(type));
        addSubscription(mApiService.getMessage(map), new Subscriber<MessageBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
                countdownTimer(textView);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("message");
            }

            @Override
            public void onNext(MessageBean o) {
                // A reply with isSuccess false is dropped silently. On success, code "1" passes
                // the whole bean to the view, and any other code shows the server's message in a
                // toast.
                if (o.isSuccess()) {
                    if (o.getCode().equals("1"))
                        mView.onRequestSucess(o);
                    else
                        ToastUtil.toastShort(o.getMsg());
                }
            }
        });
    }

    /**
     * Locks the text view for 60 seconds and shows the remaining whole seconds on each tick. With
     * 59400 ms left, integer division gives 59. On finish the view is re-enabled and the default
     * label is restored.
     */
    private void countdownTimer(final TextView textView) {
        textView.setEnabled(false);
        textView.setClickable(false);
        // The timer is 60000 ms long and ticks every 1000 ms. It is a local variable, so nothing
        // in this class can cancel it once started.
        CountDownTimer timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setClickable(true);
                textView.setText("获取验证码");
            }
        };
        timer.start();
    }

    /**
     * The map is passed on unchanged, together with this presenter, the view and the API service.
     */
    public void chargeMsg(Map<String, String> map) {
        ChargeMsgUtils.chargeMessage(this, mView, map, mApiService);
    }

    /**
     * One request carries both the old and the new number, each with its own code. The view hears
     * only about code 1. Errors are logged and shown in a toast.
     */
    public void updatePhnone(String oldNo, String oldCode, String newPhnoe, String newCode) {
        // These four keys form the whole request body. Each code must match the number beside it.
        Map<String, String> map = new HashMap<>();
        map.put("oldPhoneNo", oldNo);
        map.put("oldVerificationCode", oldCode);
        map.put("newPhoneNo", newPhnoe);
        map.put("newVerificationCode", newCode);
        LogUtils.i("---", "updatephone");
        addSubscription(mApiService.updatePhone(map), new Subscriber<BaseBean<String>>() {
            // Completion does nothing, so in this method onOver is reached only through onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i("sss", "eeee--" + e);
                ToastUtil.toastShort("更换失败");
                mView.onOver();

            }

            @Override
            public void onNext(BaseBean<String> o) {
                LogUtils.i("sss", "---" + o);
                // A null reply or one with isSuccess false ends without any feedback to the view.
                if (o != null && o.isSuccess()) {
                    if (o.getCode() == 1) {
                        mView.onRequestSucess(o.getData());
                    } else {
                        ToastUtil.toastShort(o.getMsg());
                    }
                }
            }
        });
    }
 /**
  * Created on the first call and then reused. The confirm listener captures the activity from that
  * first call, so later calls keep acting on that activity.
  */
 CustomDialog dialog;
    public void submitShowDialog(final Activity activity) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        if (dialog == null) {
            dialog = builder.cancelTouchout(false)
                    .style(R.style.Dialog)
                    .view(R.layout.layout_wish_price_result_layout)
                    .widthDimenRes(Utils.getScreenWith(activity)*5 /7)
                    .addViewOnclick(R.id.tv_sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The steps run in order: dismiss, LogOutUtils.logOut, start
                            // LoginActivity, then finish the current activity.
                            dialog.dismiss();
                            LogOutUtils.logOut(activity);
                            Intent intent = new Intent(activity, LoginActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    })
                    .build();
        }
        // The background and the texts below are applied again on every call, after show, and
        // override whatever the layout defines.
        dialog.show();

        RelativeLayout rlContent = (RelativeLayout) dialog.findViewById(R.id.parent_rl);
       rlContent.setBackground(null);

        TextView textContent = (TextView) dialog.findViewById(R.id.tv_wish_result);
        textContent.setGravity(Gravity.CENTER);
        textContent.setText("手机号已经修改成功,请重新登录");
       TextView textTitle = (TextView) dialog.findViewById(R.id.title);
        textTitle.setText("温馨提示");
        TextView textSure = (TextView) dialog.findViewById(R.id.tv_sure);
        textSure.setText("确定");
    }
}
