/*
 * Builds and shows dialogs in a common style at two thirds of the screen width. It keeps the
 * latest one in a weak static reference so findViewById and setListener can reach its views
 * afterward. It also dismisses or lazily creates a LoadingDialog, and makes the status and
 * navigation bars transparent.
 */
package com.pribezo.meteordog.my;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.utils.Utils;

public class ViewUtils {

    /**
     * Holds only the last dialog shown by one of these methods, and each show replaces it. Being
     * weak, it doesn't keep a dismissed dialog or its context from being collected.
     */
    private static WeakReference<CustomDialog> dialog;

    public static CustomDialog showRecommendDialog(String titleStr, Context mContext, View.OnClickListener listener) {

        // Width uses integer math with the multiply first, so a 1080 px screen gives 720. Both
        // buttons share one listener, which must tell them apart by view id.
        CustomDialog dialog = new CustomDialog.Builder(mContext)
                .cancelTouchout(false)
                .style(R.style.Dialog)
                .view(R.layout.dialog_recommend_layout)
                .widthDimenRes(Utils.getScreenWith(mContext) * 2 / 3)
                .addViewOnclick(R.id.sure, listener)
                .addViewOnclick(R.id.cancle, listener)
                .build();
        ViewUtils.dialog = new WeakReference<>(dialog);
        dialog.show();

        TextView title = (TextView) dialog.findViewById(R.id.title);

        title.setText(titleStr);
        return dialog;
    }

    public static CustomDialog showUpdateDialog(Context context, String titleStr, String descriptionStr, View.OnClickListener listener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        CustomDialog dialog = builder.cancelTouchout(false)
                .style(R.style.Dialog)
                .view(R.layout.dialog_update_layout)
                .widthDimenRes(Utils.getScreenWith(context) * 2 / 3)
                .addViewOnclick(R.id.sure, listener)
                .addViewOnclick(R.id.cancle, listener)
                .build();
        ViewUtils.dialog = new WeakReference<>(dialog);
        dialog.show();
        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(titleStr);
        TextView description = (TextView) dialog.findViewById(R.id.description);
        description.setText(descriptionStr);
        return dialog;
    }

    /**
     * The caller supplies the layout and no click handlers are attached; setListener can wire them
     * afterward.
     */
    public static CustomDialog showCommonDialog(int layout, Context context) {
        CustomDialog dialog = new CustomDialog.Builder(context)
                .cancelTouchout(false)
                .style(R.style.Dialog)
                .view(layout)
                .widthDimenRes(Utils.getScreenWith(context) * 2 / 3)
                .build();
        ViewUtils.dialog = new WeakReference<>(dialog);
        dialog.show();
        return dialog;
    }

    /**
     * Looks in the last recorded dialog; if none was shown or it was collected, current is null
     * and this throws NullPointerException.
     */
    public static View findViewById(int id) {
        CustomDialog current = dialog == null ? null : dialog.get();
        return current.findViewById(id);
    }

    /**
     * Applies one listener to every id. An id missing from the dialog yields null and
     * setOnClickListener throws, as does a null element when unboxed.
     */
    public static void setListener(View.OnClickListener listener, Integer... ids) {
        for (Integer id : ids) {
            ViewUtils.findViewById(id).setOnClickListener(listener);
        }
    }
    /**
     * Dismisses only a dialog that exists and is showing, so it may be called whether or not
     * loading is in progress.
     */
    public static void onNetWorkOver(LoadingDialog injectDialog){
        if (injectDialog != null && injectDialog.isShowing()) {
            injectDialog.dismiss();
        }
    }
    /**
     * Callers must keep the returned dialog, because reassigning the parameter doesn't change the
     * caller's variable.
     */
    public static LoadingDialog initDialog(LoadingDialog injectDialog, Context context){
        if (injectDialog == null) {
            injectDialog = new LoadingDialog(context);
        }
        return injectDialog;
    }


    /**
     * 透明状态栏
     */
    public static void hideSystemBar(Activity context) {
        // Below API 21 nothing happens; the bar color setters exist only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = context.getWindow();
            View decorView = window.getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            // Both bars turn transparent, so the content laid out behind them shows through.
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

    }
}
