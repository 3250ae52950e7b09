/*
 * Builds a floating control overlay that adds itself to the WindowManager while it is being
 * constructed and can be dragged around the screen. The constructor inflates the layout and takes
 * the shared window params from MyApplication. It then places and adds the window in
 * initLayoutParams, and wires touch and click handling in initEvent. Dragging the inner layout
 * stores an offset on press, and updateViewPosition recomputes the window's x and y on every move.
 * Tapping the image shows a toast.
 */
package com.pribezo.meteordog.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dataBase.MyApplication;

public class FloatControlView extends LinearLayout implements View.OnClickListener {
    private View ll_float_control = null;
    private ImageView img_find_person = null;
    private Context context = null;
    // 悬浮窗口的布局属性
    private WindowManager.LayoutParams windowManagerParams = null;
    //窗口管理器
    private static WindowManager windowManager = null;
    //记录当前手指位置在屏幕上的横坐标值
    private float x;
    //记录当前手指位置在屏幕上的纵坐标值
    private float y;
    //记录手指按下时在屏幕上的横坐标值
    private float mTouchStartX;
    //记录手指按下时在屏幕上的纵坐标值
    private float mTouchStartY;


    public FloatControlView(Context context) {
        super(context);
        //获得窗口布局属性
        windowManagerParams = ((MyApplication) getContext().getApplicationContext()).getWindowParams();
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.float_control_view, this);
        ll_float_control = findViewById(R.id.ll_float_control);
        img_find_person = (ImageView) findViewById(R.id.img_find_person);
        // Must be assigned before initLayoutParams, which reads the display size and adds the view
        // through it.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initLayoutParams();
        initEvent();
    }

    private void initLayoutParams() {
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        // TYPE_PHONE puts the view in a system-level window above other apps, which requires the
        // overlay permission.
        windowManagerParams.type = WindowManager.LayoutParams.TYPE_PHONE;  // 设置window type
        // 不获取焦点，且窗口外的触摸事件交给后面的窗口
        windowManagerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With right and bottom gravity, x and y count inward from the right and bottom edges, so
        // larger values move the window left and up.
        windowManagerParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        // For example, a screen 1080 wide and a declared layout width of 100 give x 880, so the
        // window starts 880 pixels in from the right edge.
        windowManagerParams.x = screenWidth - ll_float_control.getLayoutParams().width * 2; // 悬浮窗口初始位置
        windowManagerParams.y = screenHeight / 2 - ll_float_control.getLayoutParams().height * 2; //悬浮窗口中间偏下
        windowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;  // 悬浮窗口长度
        windowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;  //悬浮窗口高度
        windowManagerParams.format = PixelFormat.TRANSLUCENT;
        // 显示自定义悬浮窗口
        windowManager.addView(FloatControlView.this, windowManagerParams);
    }

    private void initEvent() {
        img_find_person.setOnClickListener(this);
        ll_float_control.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The offset keeps mTouchStartX - x equal to the window position at the
                        // moment of the press. For example, params.x 880 and rawX 900 give an
                        // offset of 1780, so a move to rawX 950 sets x to 830. Every press measures
                        // from the current window position, so the window does not jump on a drag.
                        mTouchStartX = event.getRawX() + windowManagerParams.x;
                        mTouchStartY = event.getRawY() + windowManagerParams.y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        x = event.getRawX();
                        y = event.getRawY();
                        updateViewPosition();
                        break;

                }
                // Returning true keeps the move events coming to this listener after the press.
                return true;
            }
        });
    }

    /**
     * 更新小悬浮窗view在屏幕中的位置。
     */
    private void updateViewPosition() {
        // Subtracting follows the right and bottom anchoring: a finger moving right lowers x,
        // which moves the window right.
        windowManagerParams.x = (int) (mTouchStartX - x);
        windowManagerParams.y = (int) (mTouchStartY - y);
        windowManager.updateViewLayout(FloatControlView.this, windowManagerParams);  //刷新显示
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_find_person:
                Toast.makeText(context, "找人", Toast.LENGTH_SHORT).show();
                break;
        }

    }
}
