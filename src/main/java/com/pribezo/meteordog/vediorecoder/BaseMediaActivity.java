/*
 * Base screen that subclasses build on. onCreate installs a shared layout holding a title bar, a
 * content container and a mask overlay, and registers the activity with AppManager; onDestroy
 * removes it again. Later calls to setContentView put the subclass layout inside the container
 * instead of replacing the whole screen, so a subclass must call super.onCreate first. The helper
 * methods set up the title bar's back button, show or hide the mask, start other activities
 * through one chain of show overloads, and hide the soft keyboard.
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

public class BaseMediaActivity extends FragmentActivity implements View.OnClickListener{
    public Context cnt;
    private RelativeLayout rl_mask_history;//返回键蒙层
    private ImageView iv_mask_history;//返回键蒙层图

    LinearLayout ll_content;
    public TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // This calls super.setContentView because this class overrides setContentView to inflate
        // into ll_content, and ll_content is still null at this point.
        super.setContentView(R.layout.activity_base);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        // Fixed title colors; BaseVedioActivity uses the teal for both background and divider.
        titleBar.setBackgroundColor(Color.parseColor("#FE7E6E"));
        titleBar.setDividerColor(Color.parseColor("#2a9bab"));

        //用于关闭指定Activity
        AppManager.getAppManager().addActivity(this);

        rl_mask_history= (RelativeLayout) findViewById(R.id.rl_mask_history);
        iv_mask_history= (ImageView) findViewById(R.id.iv_mask_history);
        iv_mask_history.setOnClickListener(this);
        // cnt is assigned last, and show builds its Intent from cnt, so show works only after
        // onCreate has run.
        cnt = this;
    }

    /**
     * 设置当前界面的标题栏！！
     * @param mActivity
     * @param titleName
     */
    public void setTitleBarLeftBack(final Activity mActivity, String titleName){

        // The back listener finishes mActivity, the activity passed in, which need not be this
        // one.
        titleBar.setTitle(titleName);
        titleBar.setTitleColor(Color.parseColor("#ffffff"));
        titleBar.setLeftVisible(true);
        titleBar.setLeftImageResource(R.mipmap.public_back_btn_down);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    /**
     * Unlike setTitleBarLeftBack, this never calls setLeftVisible, so the back image appears only
     * if the left slot is already visible. When isShowBackBt is false, any earlier left image and
     * listener are left in place.
     */
    public void setStrTitle(final Activity mActivity, String titleStr,boolean isShowBackBt){
        titleBar.setTitle(titleStr);
        titleBar.setTitleColor(Color.parseColor("#ffffff"));
        if(isShowBackBt){
            titleBar.setLeftImageResource(R.mipmap.public_back_btn_down);
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.finish();
                }
            });
        }
    }

    public void maskHistorySetShow(int drawable){
        // The drawable is set as the background, and this activity is registered again as the
        // image's click listener, so taps reach onClick.
        iv_mask_history.setBackgroundResource(drawable);
        rl_mask_history.setVisibility(View.VISIBLE);
        iv_mask_history.setOnClickListener(this);
    }

    public void maskHistorySetNoShow(){
        rl_mask_history.setVisibility(View.GONE);
    }
    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with ll_content as parent but attachToRoot false gives the view the
        // LinearLayout params from its XML, and addView then appends it. Repeated calls stack the
        // layouts one below another.
        View v = inflater.inflate(layoutResID, ll_content, false);
        ll_content.addView(v);
    }

    public TitleBar getTitleBar(){
        return titleBar;
    }

    /**
     * This does nothing here; a subclass that overrides it receives taps on the mask image.
     */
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
        // A flags value of -1 adds no flags and a null bundle adds no extras. requestCode is used
        // only on the for-result path. An animType of 1 applies the open/close transition straight
        // after the start call, where overridePendingTransition takes effect; 0 and any other
        // value keep the default transition.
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
     * Example: show(X.class, false, 0) passes flags -1, then bundle null, then animType 0. The
     * result is a bare Intent passed to startActivity with the default transition.
     */
    public void show(Class<?> cls, boolean isStartActivityForResult, int requestCode){
        show(cls, -1, isStartActivityForResult, requestCode);
    }

    public void hiddleKeyboard() {
        // peekDecorView returns null before the window's decor view exists; in that case there is
        // no window token, so nothing is hidden.
        View localView = getWindow().peekDecorView();
        if (localView != null) {
            Context cnt = this.cnt;
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }
}
