/*
 * Full-screen popup that shows one message with a confirm button over a dimmed background. The
 * constructor stores the text and builds the window at once, putting the text into the layout's
 * message view and making the confirm button dismiss the popup. The caller shows it with
 * PopupWindow's own show methods.
 */
package com.pribezo.meteordog.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribezo.meteordog.R;

/**
 * @类描述 <b>提示信息弹窗</b>
 */
public class PromptPop extends PopupWindow {

    // 上下文
    private Context mContext;
    // content 视图
    private View contentView;

    private String msgString;

    /**
     * @param context    上下文
     * @param msgString  提示内容
     */
    public PromptPop(Context context, String msgString) {
        super(context);
        mContext = context;
        this.msgString = msgString;
        initPopupWindow();
    }

    @SuppressWarnings("deprecation")
    private void initPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // 引入窗口布局
        contentView = inflater.inflate(R.layout.layout_abnormality_msg,
                null);
        TextView tv_msg = (TextView) contentView.findViewById(R.id.tv_msg);
        // The text is fixed when the popup is constructed; msgString is read only here.
        tv_msg.setText(msgString);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        // 设置PopupWindow的内容view
        setContentView(contentView);
        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体不获取焦点
        setFocusable(false);
        // 设置半透明背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.popWindow_animation);


        // 设置按钮的点击事件
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
