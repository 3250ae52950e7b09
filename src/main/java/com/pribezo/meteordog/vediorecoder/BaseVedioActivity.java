/*
 * Base screen with the same setup as BaseMediaActivity: onCreate wraps every subclass in a common
 * layout with a title bar, a content container and a mask overlay, and tracks the activity in
 * AppManager until onDestroy. It differs only in using one teal for the title background and
 * divider, and icon_back as the back image. The overridden setContentView inflates into the
 * container, so it needs super.onCreate to have run. Launching screens goes through show overloads
 * that fill in defaults and end in the six-argument form.
 */
package com.pribezo.meteordog.vediorecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pribezo.meteordog.R;

public class BaseVedioActivity extends FragmentActivity implements View.OnClickListener{
    public Context cnt;
    private RelativeLayout rl_mask_history;//返回键蒙层
    private ImageView iv_mask_history;//返回键蒙层图

    LinearLayout ll_content;
    public TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The super call is required here; the overridden setContentView would add to ll_content,
        // which has not been looked up yet.
        super.setContentView(R.layout.activity_base);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        titleBar.setBackgroundColor(Color.parseColor("#2a9bab"));
        titleBar.setDividerColor(Color.parseColor("#2a9bab"));

        //用于关闭指定Activity
        AppManager.getAppManager().addActivity(this);

        rl_mask_history= (RelativeLayout) findViewById(R.id.rl_mask_history);
        iv_mask_history= (ImageView) findViewById(R.id.iv_mask_history);
        // This listener is set again in maskHistorySetShow.
        iv_mask_history.setOnClickListener(this);
        // show reads cnt for its Intent, so calling it before this assignment would pass a null
        // context.
        cnt = this;
    }

    /**
     * 设置当前界面的标题栏！！
     * @param mActivity
     * @param titleName
     */
    public void setTitleBarLeftBack(final Activity mActivity, String titleName){

        // The back button's listener finishes the given mActivity, not necessarily this activity.
        titleBar.setTitle(titleName);
        titleBar.setTitleColor(Color.parseColor("#ffffff"));
        titleBar.setLeftVisible(true);
        titleBar.setLeftImageResource(R.mipmap.icon_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    /**
     * setLeftVisible is not called here, so the back image shows only if the left slot was already
     * visible. Passing false leaves the previous left image and listener unchanged.
     */
    public void setStrTitle(final Activity mActivity, String titleStr,boolean isShowBackBt){
        titleBar.setTitle(titleStr);
        titleBar.setTitleColor(Color.parseColor("#ffffff"));
        if(isShowBackBt){
            titleBar.setLeftImageResource(R.mipmap.icon_back);
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.finish();
                }
            });
        }
    }

    public void maskHistorySetShow(int drawable){
        iv_mask_history.setBackgroundResource(drawable);
        rl_mask_history.setVisibility(View.VISIBLE);
        iv_mask_history.setOnClickListener(this);
    }

    public void maskHistorySetNoShow(){
        // GONE removes the overlay from layout as well as hiding it.
        rl_mask_history.setVisibility(View.GONE);
    }
    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so the root view keeps its XML LinearLayout params; addView then
        // appends it after any earlier content.
        View v = inflater.inflate(layoutResID, ll_content, false);
        ll_content.addView(v);
    }

    public TitleBar getTitleBar(){
        return titleBar;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        //用于关闭指定Activity
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 界面跳转
     * @param cls: 跳转的目的地
     * @param flags: -1表示不加flag,
     * @param isStartActivityForResult:有返回值则传递true
     * @param requestCode:没有返回值则传递0,
     * @param bundle
     * @param animType 0表示默认动画
     */
    public void show(Class<?> cls, int flags, boolean isStartActivityForResult, int requestCode, Bundle bundle, int animType){
        // -1 is the flag value meaning "add none", because 0 would still go through addFlags. The
        // bundle is optional. startActivityForResult is used only when requested, with the
        // caller's requestCode. Only animType 1 changes the transition, and it does so right after
        // the start call.
        Intent intent = new Intent(cnt, cls);
        if(flags != -1){
            intent.addFlags(flags);
        }
        if(bundle != null){
            intent.putExtras(bundle);
        }
        if(isStartActivityForResult){
            startActivityForResult(intent, requestCode);
        }else {
            startActivity(intent);
        }

        if(animType != 0){
            if(animType == 1){
                //右进左出
                this.overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
            }
        }
    }
    public void show(Class<?> cls, int flags, boolean isStartActivityForResult, int requestCode, Bundle bundle){
        show(cls, flags, isStartActivityForResult, requestCode, bundle, 0);
    }
    public void show(Class<?> cls, int flags, boolean isStartActivityForResult, int requestCode){
        show(cls, flags, isStartActivityForResult, requestCode, null);
    }
    /**
     * Example: show(X.class, true, 5) uses flags -1, no bundle and animType 0, so it calls
     * startActivityForResult(intent, 5) with the default transition.
     */
    public void show(Class<?> cls, boolean isStartActivityForResult, int requestCode){
        show(cls, -1, isStartActivityForResult, requestCode);
    }

    public void hiddleKeyboard() {
        // When peekDecorView returns null the window has no decor view yet, so there is no token
        // and the hide step is skipped.
        View localView = getWindow().peekDecorView();
        if (localView != null) {
            Context cnt = this.cnt;
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }
}
