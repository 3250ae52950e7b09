/*
 * Loading dialog that shows a frame animation and an optional status line for an upload. onCreate
 * inflates the layout, keeps the dialog open when the user touches outside it, and starts the
 * animation drawn as the ImageView's background. The text methods change the status line and need
 * onCreate to have run, because textView is only assigned there. Pressing the back key closes the
 * hosting Activity.
 */
package com.pribezo.meteordog.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.BaseDialog;

import pl.droidsonroids.gif.GifImageView;

public class LoadingFileDialog extends BaseDialog {



    private TextView textView;
    private GifImageView gifImageView;
    private ImageView loading_imageview;
    private Window window = null;

    public LoadingFileDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading,
                null);
        setContentView(view);
        //点击屏幕，加载框不消失
        setCanceledOnTouchOutside(false);
        loading_imageview = (ImageView) findViewById(R.id.loading_imageview);
        textView = (TextView) findViewById(R.id.text);

        // The ImageView's background in the layout has to be an AnimationDrawable, or this cast
        // fails.
        AnimationDrawable animationDrawable = (AnimationDrawable) loading_imageview.getBackground();
        animationDrawable.start();
    }


    public void startLoad(){
        textView.setVisibility(View.VISIBLE);
        textView.setText("开始上传");

    }
    public void myLoading(){
        textView.setText("上传中...");

    }

    public void pleaseWait(){
        textView.setVisibility(View.VISIBLE);
        textView.setText("请稍候...");
    }

    public void endLoad(String msg){
        textView.setText(msg);
        // The message is set but the line is hidden right after it, so it stays invisible until
        // startLoad or pleaseWait shows the line again.
        textView.setVisibility(View.GONE);
    }
    /**
     * 拦截返回键的
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //取消dialog则关闭该Activity
            Activity a= (Activity) context;
            // context must be an Activity here, or the cast throws. The method returns false for
            // every key, so the event is reported as not consumed.
            a.finish();
        }
        return false;
    }



}
