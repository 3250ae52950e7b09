/*
 * Gives the app's dialogs a shared base. The constructor applies a dialog style, drops the title
 * bar and stops outside touches from cancelling. setContentView binds annotated fields to the
 * given view and centres the window with no dimming. A subclass can then call windowDeploy to
 * offset the window, or initWindow to widen it to the screen with a dim behind it.
 */
package com.pribezo.meteordog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.utils.Utils;

public class BaseDialog extends Dialog {

    public Context context;

    Window dialogWindow;
    WindowManager.LayoutParams lp;

    public BaseDialog(Context context) {
        super(context, R.style.dialog_prompt);
        this.context = context;
        // Android requires a window feature to be requested before any content is set, so this
        // must stay in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this, view);
        windowDeploy(0, 0);
    }


    public void windowDeploy(int x, int y) {
        dialogWindow = getWindow();
        dialogWindow.setDimAmount(0f);
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.gravity = Gravity.CENTER; // 可设置dialog的显示位置
        wl.x = x; // x小于0左移，大于0右移
        wl.y = y; // y小于0上移，大于0下移
        dialogWindow.setAttributes(wl);
    }

    public void initWindow() {
        dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        lp = dialogWindow.getAttributes();
        lp.alpha = 1.0f; // 透明度
        lp.dimAmount = 0.6f; // 黑暗度
        // Only the width is replaced; the height keeps whatever value the window's attributes
        // already hold.
        lp.width = Utils.getScreenWith(context);
        dialogWindow.setAttributes(lp);
    }
}
