/*
 * Shows a loading dialog whose frame animation starts as soon as onCreate inflates the layout.
 * setText changes its message, and pressing back finishes the hosting activity.
 */
package com.pribezo.meteordog.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribezo.meteordog.R;

import pl.droidsonroids.gif.GifImageView;

public class LoadingDialog extends BaseDialog implements DialogInterface.OnDismissListener{

   private ImageView loading_imageview;
    private TextView textView;

    private Window window = null;
    private GifImageView gifImageView;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        setContentView(view);
        // This overrides the base constructor's setting, so a touch outside does dismiss this
        // dialog.
        setCanceledOnTouchOutside(true);
        loading_imageview = (ImageView) findViewById(R.id.loading_imageview);
        textView = (TextView) findViewById(R.id.text);

        // The layout must give this image an AnimationDrawable background, or the cast throws.
        AnimationDrawable animationDrawable =  (AnimationDrawable) loading_imageview.getBackground();
        animationDrawable.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        }

    /**
     * This works only after onCreate has run, because textView is assigned there.
     */
    public void setText(String msg){
        textView.setText(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The dialog must have been built with an Activity context for this cast. Returning
            // false leaves the key event unconsumed.
            Activity activity = (Activity)context;
            activity.finish();
        }
        return false;
    }
}
