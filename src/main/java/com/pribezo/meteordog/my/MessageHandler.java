/*
 * Counts down the resend delay on a verification-code button, one message per second, and at zero
 * restores the button's text and clickability. It posts no first message and never disables the
 * button, so the caller must start it.
 */
package com.pribezo.meteordog.my;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.pribezo.meteordog.R;

import java.lang.ref.WeakReference;

public class MessageHandler extends Handler {

    /**
     * Weak, so pending delayed messages don't keep the activity alive; once it is collected, a
     * message does nothing and the countdown stops.
     */
    private final WeakReference<Activity> mActivity;
    int startCount = 59;
    private TextView registeGetMessage;  //获取验证码的按钮
    boolean islogin;


    public MessageHandler(Activity activity, TextView registeGetMessage) {
        mActivity = new WeakReference<Activity>(activity);
        this.registeGetMessage = registeGetMessage;
    }

    public MessageHandler(Activity registeActivity, TextView registeGetMessage, boolean isLogin) {
        mActivity = new WeakReference<Activity>(registeActivity);
        this.registeGetMessage = registeGetMessage;
        this.islogin=isLogin;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);


        if (mActivity.get() != null) {

            // Lowered before display: starting from 59, the first message shows 58s, and the 59th
            // reaches 0 and resets.
            --startCount;

            registeGetMessage.setText(startCount + "s后重试");
            if (startCount > 0) {
                sendEmptyMessageDelayed(100, 1000);
            } else {
                startCount = 59;
                registeGetMessage.setText("获取验证码");
                registeGetMessage.setClickable(true);

                // The two-argument constructor leaves this false, so its button gets the red
                // background back.
                if (!islogin) {
                    registeGetMessage.setBackgroundResource(R.drawable.shape_red_corner_3);// 没登录--验证码按钮--背景红色
                }
            }
        }
    }

}
