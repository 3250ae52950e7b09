package com.pribezo.meteordog.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribezo.meteordog.R;

/**
 * Full-screen notice of an abnormal state (an error message, an item taken off the shelf): the
 * message and a confirm button that closes the notice.
 */
public class AbnormalityPopWindow extends PopupWindow {

    public AbnormalityPopWindow(Context context, String message) {
        super(LayoutInflater.from(context).inflate(R.layout.popwindow_abnormality, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        ((TextView) getContentView().findViewById(R.id.abnormality_message)).setText(message);
        getContentView().findViewById(R.id.abnormality_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
