/*
 * Shows one image full screen in a popup over a dimmed background. The constructor stores the
 * image path and builds the window at once. It inflates the preview layout, loads the path into
 * the layout's ImageView through ImageUtils and makes a tap on the image dismiss the popup. show
 * then places it in the centre of the window that holds the given view.
 */
package com.pribezo.meteordog.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.utils.ImageUtils;

/**
 * @类描述 <b>图片预览弹窗</b>
 */
public class ImagePreviewPop extends PopupWindow {

    // 上下文
    private Context mContext;
    // content 视图
    private View contentView;

    /**
     * Image location passed to ImageUtils; the constructor receives it through its position
     * parameter.
     */
    private String path;

    /**
     * @param context  上下文
     * @param position 图片地址
     */
    public ImagePreviewPop(Context context, String position) {
        super(context);
        mContext = context;
        path = position;
        initPopupWindow();
    }

    @SuppressWarnings("deprecation")
    private void initPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // 引入窗口布局
        contentView = inflater.inflate(R.layout.imagepreview_layout,
                null);
        ImageView iv_preview = (ImageView) contentView.findViewById(R.id.pic_preview_iv);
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

        // Loading starts during construction, before the popup is shown.
        ImageUtils.getInatances().imageLoad(iv_preview.getContext(), path, iv_preview);

        iv_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePreviewPop.this.dismiss();
            }
        });
    }

    public void show(View v) {
        // CENTER with offsets 0 and 0 places the popup in the middle of the window that holds v.
        showAtLocation(v, Gravity.CENTER, 0, 0);
    }

}
