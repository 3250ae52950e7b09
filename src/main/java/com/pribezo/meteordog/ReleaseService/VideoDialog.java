/*
 * Offers two ways to supply a video: recording one in RecordVideoActivity or picking one in
 * VideoListActivity. Both choices start the activity for a result from the hosting Activity, then
 * dismiss the dialog. The dialog is centered and two thirds of the screen wide.
 */
package com.pribezo.meteordog.ReleaseService;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.callback.DialogCallBack;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.vediorecoder.RecordVideoActivity;

public class VideoDialog extends Dialog {
    DialogCallBack callBack;
    /**
     * An Activity rather than a plain Context, because startActivityForResult needs it and the
     * result is delivered back to that Activity.
     */
    Activity context;


    public VideoDialog(Activity context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public VideoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videodialog_layout);
        setLocation();
        TextView get_tv = (TextView) findViewById(R.id.get_video);
        TextView select_tv = (TextView) findViewById(R.id.select_video);
        get_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RecordVideoActivity.class);
                // Both options use request code 11002, so the host's onActivityResult cannot tell
                // from the request code which option was chosen.
                context.startActivityForResult(intent, 11002);
                // Dismissing after the launch keeps the dialog from still being open when the user
                // returns.
                dismiss();
            }
        });
        select_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoListActivity.class);
                context.startActivityForResult(intent, 11002);
                dismiss();
            }
        });
    }

    private void setLocation() {
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;

        // Same sizing as the confirmation dialog: a screen width of 900 gives 600.
        lp.width = Utils.getScreenWith(context) * 2 / 3;
        win.setAttributes(lp);
    }
}
