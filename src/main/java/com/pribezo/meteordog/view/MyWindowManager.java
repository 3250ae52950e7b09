/*
 * Lazily created singleton that holds at most one FloatControlView. createControlView builds it,
 * and the view adds itself to the window, only when none exists. removeControlView detaches it
 * from the WindowManager and drops the reference, so the next create makes a new one.
 */
package com.pribezo.meteordog.view;

import android.content.Context;
import android.view.WindowManager;

public class MyWindowManager {
    private FloatControlView controlView = null;//控制布局
    private static MyWindowManager instance = null;
    private MyWindowManager(){}
    public static MyWindowManager getInstance()
    {
        if(instance == null){
             instance = new MyWindowManager();
        }
        return instance;
    }
    public void createControlView(Context context){
        if(controlView == null){
            controlView = new FloatControlView(context);
        }
    }
    public void removeControlView(Context context){
        if(controlView != null){
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(controlView);
            controlView = null;
        }
    }
}
