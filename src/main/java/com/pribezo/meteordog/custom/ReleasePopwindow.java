/*
 * Full-screen popup that shows itself as soon as it is built, offering sell, buy and dynamic-post
 * actions plus a close button. initPopwindow tints the status bar, inflates the layout, shows the
 * window at the bottom of the anchor and wires all four buttons to one Mylistener. On any click
 * the listener restores a transparent status bar and dismisses the window before routing. Each
 * action sends a logged-out user to login, then a user with an incomplete profile to the profile
 * screen, and only otherwise opens its target screen.
 */
package com.pribezo.meteordog.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.ReleaseDynamicActivity;
import com.pribezo.meteordog.activity.SelectCategoryActivity;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.utils.UserInfoUtils;
import com.pribezo.meteordog.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

public class ReleasePopwindow extends PopupWindow {
    private View contentView;
    private Activity activity;
    View view;

    /**
     * The popup is already showing when the constructor returns; view serves only as the anchor
     * whose window showAtLocation needs.
     */
    public ReleasePopwindow(Activity activity, View view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        initPopwindow();
    }

    private void initPopwindow() {
        // The status bar is tinted to match the popup while it is open, and Mylistener resets it
        // to transparent on any button click.
        StatusBarCompat.setStatusBarColor(activity, activity.getResources().getColor(R.color.blue_title_color));
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.releasepopwindow_layout, null);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.update();
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(android.R.style.Animation_Dialog);
        // Shown before the listeners are attached, which works because the buttons are looked up
        // in the same contentView the window displays.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        LinearLayout sell_iv = (LinearLayout) contentView.findViewById(R.id.release_sell_service_iv);
        LinearLayout buy_iv = (LinearLayout) contentView.findViewById(R.id.release_buy_service_iv);
        LinearLayout dismiss_iv = (LinearLayout) contentView.findViewById(R.id.releasepop_dismiss_iv);
        LinearLayout release_dynamic_iv = (LinearLayout) contentView.findViewById(R.id.release_dynamic_iv);
        Mylistener listener = new Mylistener();
        sell_iv.setOnClickListener(listener);
        buy_iv.setOnClickListener(listener);
        dismiss_iv.setOnClickListener(listener);
        release_dynamic_iv.setOnClickListener(listener);
    }

    class Mylistener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // This runs before the switch, so every button resets the status bar and closes the
            // window, including the close button, which has no case of its own.
            StatusBarCompat.setStatusBarColor(activity, activity.getResources().getColor(R.color.transparence));//设定沉侵式导航栏颜色为透明
            ReleasePopwindow.this.dismiss();
            switch (view.getId()) {
                case R.id.release_sell_service_iv:
                    // Login is checked first and profile completeness second, so for example a
                    // logged-in user with an incomplete profile lands on the profile screen, not
                    // category selection.
                    if (!Utils.isLogin(activity)) {
                        Intent i = new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                    } else {
                        if (!UserInfoUtils.isUserInfoPerfect(activity)) {
                            UserInfoUtils.SkipToPerfectInformation(activity);
                        } else {
                            Intent intent_sell = new Intent(activity, SelectCategoryActivity.class);
                            // "fromJump" tells SelectCategoryActivity whether it was opened for a
                            // sell post ("postedSell") or a buy post ("postedBuy"), the only
                            // difference between these two branches.
                            intent_sell.putExtra("fromJump", "postedSell");
                            activity.startActivity(intent_sell);
                        }
                    }
                    break;
                case R.id.release_buy_service_iv:
                    if (!Utils.isLogin(activity)) {
                        Intent i = new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                    } else {
                        if (!UserInfoUtils.isUserInfoPerfect(activity)) {
                            UserInfoUtils.SkipToPerfectInformation(activity);
                        } else {
                            Intent intent = new Intent(activity, SelectCategoryActivity.class);
                            intent.putExtra("fromJump", "postedBuy");
                            activity.startActivity(intent);
                        }
                    }
                    break;
                case R.id.release_dynamic_iv:
                    if (!Utils.isLogin(activity)) {
                        Intent i = new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                    } else {
                        if (!UserInfoUtils.isUserInfoPerfect(activity)) {
                            //跳转到完善信息
                            UserInfoUtils.SkipToPerfectInformation(activity);
                        } else {
                            // Dynamic posts skip category selection and open
                            // ReleaseDynamicActivity directly, with no extra.
                            Intent intentdynamic = new Intent(activity, ReleaseDynamicActivity.class);
                            activity.startActivity(intentdynamic);
                        }
                    }
                    break;
            }
        }
    }
}
