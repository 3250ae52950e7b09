/*
 * Shows a dialog built from otherlogin_layout whose sure_login button starts LoginActivity and
 * dismisses the stored dialogs. showMessageDialog builds a CustomDialog two-thirds of the screen
 * wide and titled with the given text. showdialog builds an AlertDialog with the system-alert
 * window type. Both methods overwrite the static context, so the shared Listener always uses the
 * context from the most recent call.
 */
package com.pribezo.meteordog.ReleaseService;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.utils.Utils;

public class OtherLoginDialog {
    /**
     * These static fields keep the last dialog shown by each method, and the references remain
     * after dismissal.
     */
    private static AlertDialog alertDialog;
    private static Context context;
    private static CustomDialog dialog;
    public static CustomDialog showMessageDialog(String title,Context ac) {
        context=ac;
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        Listener listener=new Listener();
            dialog = builder.cancelTouchout(false)
                    .style(R.style.Dialog)
                    .view(R.layout.otherlogin_layout)
                    .widthDimenRes(Utils.getScreenWith(context) * 2 / 3)
                    .addViewOnclick(R.id.sure_login, listener)
                    .build();
        // Without an Activity, an overlay window type is used (the alert type before Android 8), so
        // the dialog is not bound to an activity window token.
        if (!(context instanceof Activity)) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
         TextView title_tv= (TextView) dialog.findViewById(R.id.title);
        // The title view can only be found after show has created the dialog's content.
        title_tv.setText(title);
        return dialog;
    }
    public static void showdialog(Context cn){
        context=cn;
        AlertDialog.Builder builder=new AlertDialog.Builder(cn);
        View view=View.inflate(context,R.layout.otherlogin_layout,null);
        builder.setView(view);
        alertDialog = builder.create();
        // The window type is set before show.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alertDialog.show();
        TextView login_tv= (TextView) view.findViewById(R.id.sure_login);
        Listener listener=new Listener();
        login_tv.setOnClickListener(listener);
    }
    private static class Listener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.sure_login:
                    Intent i=new Intent(context, LoginActivity.class);
                    // Needed because the stored context may not be an Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    // Both fields are checked, because either show method may have set its dialog.
                    if (dialog!=null){
                        dialog.dismiss();
                    }
                    if (alertDialog!=null){
                        alertDialog.dismiss();
                    }
                    break;
            }
        }
    }

}
