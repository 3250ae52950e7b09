/*
 * Centred prompt that shows a caller-supplied message and confirm-button label, and opens the
 * system settings screen on confirm. The constructor builds everything in initPopupWindow but
 * shows nothing, so callers call show with a parent view afterwards. Both buttons dismiss the
 * window first.
 */
package com.pribezo.meteordog.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribezo.meteordog.R;

/**
 * description：提示去系统设置页进行设置
 */
public class SettingsPop extends PopupWindow {
    private Context mContext;
    private View contentView;
    private String msgString;
    private String set_str;

    public SettingsPop(Context mContext, String msgString, String settingStr) {
        super(mContext);
        this.mContext = mContext;
        this.msgString = msgString;
        this.set_str = settingStr;
        initPopupWindow();
    }


    private void initPopupWindow() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.settingsmap_layout, null);
        TextView tv_msg = (TextView) contentView.findViewById(R.id.tv_msg);
        tv_msg.setText(msgString);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        tv_sure.setText(set_str);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancleset);
        setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the window does not take key focus from the screen beneath it.
        this.setFocusable(false);
        // ARGB colour with alpha 0xb0, giving a semi-opaque black behind the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popWindow_animation);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsPop.this.dismiss();
                // Opens the general Settings screen, not a page tied to the message being shown.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                mContext.startActivity(intent);
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsPop.this.dismiss();
            }
        });
    }

    public void show(View parent) {
        // Centred in the parent's window; parent is used only to find that window.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
