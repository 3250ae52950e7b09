/*
 * Centered confirmation dialog, two thirds of the screen wide, with a confirm text and a cancel
 * text. Each tap is forwarded to the DialogCallBack set through callBack. Neither button dismisses
 * the dialog, so closing it is left to the callback.
 */
package com.pribezo.meteordog.ReleaseService;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.callback.DialogCallBack;
import com.pribezo.meteordog.utils.Utils;

public class SelfDialog extends Dialog {
    /**
     * Stays null until callBack is called; taps before then do nothing.
     */
    DialogCallBack callBack;
    /**
     * Kept only so setLocation can measure the screen width.
     */
    Context context;

    public SelfDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public SelfDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public void callBack(DialogCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_dialog_layout);
        // Runs in onCreate, after the content is set, so the size and gravity apply before the
        // dialog first appears.
        setLocation();
        TextView true_tv = (TextView) findViewById(R.id.true_tv);
        TextView cancle_tv = (TextView) findViewById(R.id.cancle_tv);
        true_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.sure();
                }
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.cancle();
                }
            }
        });
    }

    private void setLocation() {
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;

        // Integer arithmetic: a screen width of 1080 gives 1080 * 2 / 3 = 720, and any remainder
        // is dropped.
        lp.width = Utils.getScreenWith(context) * 2 / 3;
        win.setAttributes(lp);
    }
}
