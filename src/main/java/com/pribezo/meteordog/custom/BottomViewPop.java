/*
 * Shows a full-screen popup over a translucent dark background with four choices whose labels come
 * from dataList. A tap is reported to the RecyclerViewItemClickListener as a fixed index: 0 for
 * the video row, 1 for camera, 2 for album and 3 for cancel. The popup never dismisses itself on a
 * tap, so closing it is left to the caller.
 */
package com.pribezo.meteordog.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;

public class BottomViewPop extends PopupWindow implements View.OnClickListener {
    private View mMenuView;
    private boolean isHaveVideo;
    RecyclerViewItemClickListener itemsOnClick;

    public BottomViewPop(final Context cnt, String[] dataList, boolean isHaveVideo, RecyclerViewItemClickListener itmes) {
        super(cnt);
        this.itemsOnClick = itmes;
        this.isHaveVideo = isHaveVideo;
        LayoutInflater inflater = (LayoutInflater) cnt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.bottom_camera_layout, null);
        LinearLayout video_rl = (LinearLayout) mMenuView.findViewById(R.id.video_rl);
        // A true isHaveVideo hides the video row, leaving camera, album and cancel visible; the
        // row's label is still set below.
        if (isHaveVideo) {
            video_rl.setVisibility(View.GONE);
        }
        TextView textView = (TextView) mMenuView.findViewById(R.id.video_tv);
        // dataList needs at least four entries, in the order video, camera, album, cancel; with
        // fewer, ArrayIndexOutOfBoundsException is thrown here.
        textView.setText(dataList[0]);
        TextView camera_tv = (TextView) mMenuView.findViewById(R.id.camera_tv);
        camera_tv.setText(dataList[1]);
        TextView ablum_tv = (TextView) mMenuView.findViewById(R.id.ablum_tv);
        ablum_tv.setText(dataList[2]);
        TextView cancle_tv = (TextView) mMenuView.findViewById(R.id.cancle_tv);
        cancle_tv.setText(dataList[3]);
//设置按钮监听
        video_rl.setOnClickListener(this);
        cancle_tv.setOnClickListener(this);
        camera_tv.setOnClickListener(this);
        ablum_tv.setOnClickListener(this);
//设置弹出窗体的View
        this.setContentView(mMenuView);
//设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
//设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.FILL_PARENT);
//设置弹出窗体可点击
        this.setFocusable(true);
//实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
//设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }

    @Override
    public void onClick(View v) {
        // Each case passes a fixed index with a null view, so the listener can tell the choices
        // apart only by number.
        switch (v.getId()) {
            case R.id.video_rl:
                if (itemsOnClick != null) {
                    itemsOnClick.onItemClick(null, 0);
                }
                break;
            case R.id.camera_tv:
                if (itemsOnClick != null) {
                    itemsOnClick.onItemClick(null, 1);
                }
                break;
            case R.id.ablum_tv:
                if (itemsOnClick != null) {
                    itemsOnClick.onItemClick(null, 2);
                }
                break;
            case R.id.cancle_tv:
                if (itemsOnClick != null) {
                    itemsOnClick.onItemClick(null, 3);
                }
                break;
            default:
                break;
        }

    }
}
