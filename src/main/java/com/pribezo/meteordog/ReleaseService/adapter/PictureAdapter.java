/*
 * Binds a grid of PictureBean thumbnails, each a square image with a select button, and tracks the
 * chosen paths in a PhotoCount. Toggling the button adds or removes the picture's path, dims a
 * picked image, updates the bean's selected flag and reports the new count to onclickItemListener.
 * The cap on picks comes from PicListAdapter.photoCountNum. Until a PicListAdapter has been built,
 * that static field holds 0, so every pick is refused.
 */
package com.pribezo.meteordog.ReleaseService.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.PictureBean;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.vediorecoder.PhotoCount;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class PictureAdapter extends CommonAdapter<PictureBean> {

    onclickItemListener listener;
    Context context;
    ArrayList<PictureBean> datas;
    /**
     * Chooses which over-limit message appears; only the second constructor sets it, so the first
     * constructor leaves it at 0.
     */
    private int type;
    private PhotoCount photoCount;
    /**
     * Side length of each square cell, in pixels.
     */
    private int picWith;
    /**
     * When true, convert skips image loading; only the first constructor sets it, so the second
     * leaves it false.
     */
    private boolean iscrolling;
    public PictureAdapter( Context context, int layoutId, ArrayList<PictureBean> datas,boolean iscrolling) {
        super(context, layoutId, datas);

        this.context=context;
        this.datas=datas;
        photoCount=new PhotoCount();
        // Fits three cells per row: the screen width minus Utils.dip2px(context,50), divided by
        // three. A 1080-pixel screen with 150 for the margin gives 310.
        picWith=(Utils.getScreenWith(context)- Utils.dip2px(context,50))/3;
        this.iscrolling = iscrolling;
    }
    /**
     * 初始化
     *
     * @param context   上下文
     * @param layoutId  布局id
     * @param datas  数据
     * @param type  判断界面
     */
    public PictureAdapter(Context context, int layoutId, ArrayList<PictureBean> datas, int type) {
        super(context, layoutId, datas);
        this.context=context;
        this.datas=datas;
        this.type = type;
        photoCount = new PhotoCount();
        picWith=(Utils.getScreenWith(context)- Utils.dip2px(context,50))/3;
    }


    @Override
    protected void convert(ViewHolder holder, final PictureBean s, int position) {

        final ImageView imageView=holder.getView(R.id.pic_img);
        final ImageButton ib=holder.getView(R.id.id_item_select);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(picWith,picWith));
        if(!iscrolling){

          ImageUtils.getInatances().imageLoad(imageView.getContext(),s.getPath(),imageView);
        }
        holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // At bind time the look comes from the bean's selected flag, which the toggle below keeps
        // in step with PhotoCount's path list.
        ib.setImageResource(R.mipmap.picture_unselected);
        imageView.setColorFilter(null);
        //设置默认是否选择
        if (s.isSelected()) {
            // A selected bean gets the checked icon and a semi-transparent black filter (alpha
            // 0x77) over the image, the same look the toggle applies.
            ib.setImageResource(R.mipmap.pictures_selected);
            imageView.setColorFilter(Color.parseColor("#77000000"));
        } else {
            ib.setImageResource(R.mipmap.picture_unselected);
            imageView.setColorFilter(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                }

            }
        });
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selection is keyed by path: a path already in the list is removed and its bean
                // unmarked.
                if (photoCount.getPhotosPaths().contains(s.getPath())) {
                    photoCount.getPhotosPaths().remove(s.getPath());
                    ib.setImageResource(R.mipmap.picture_unselected);
                    imageView.setColorFilter(null);
                    s.setSelected(false);
                } else {
                    int count = photoCount.getPhotosPaths().size();
                    // The limit is checked before adding. With photoCountNum at 9 the tenth pick
                    // is refused and only a toast appears. Type 0 shows a fixed message advising
                    // at most nine, and other types quote the current limit.
                    if (count >= PicListAdapter.photoCountNum) {
                        if (type == 0){
                                Toast.makeText(context, "一次性上传太多照片的话，加载速度会变慢哦~请您一次上传不超过9张~", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(context, "最多只能选择" + PicListAdapter.photoCountNum + "张图片", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        photoCount.getPhotosPaths().add(s.getPath());
                        imageView.setColorFilter(Color.parseColor("#77000000"));
                        ib.setImageResource(R.mipmap.pictures_selected);
                        s.setSelected(true);
                    }
                }
                // Runs on every tap, including a refused pick, so the listener always gets the
                // current count; it has to be set before the first tap.
                listener.onclickItem(photoCount.getPhotosPaths().size());
            }
        });
    }
    //设置监听
    public void setPicListener(onclickItemListener listener){
        this.listener = listener;
    }
    public   interface onclickItemListener
    {
        void onclickItem(int count);
    }
    /**
     * Both this method and setPicListener replace the same single listener.
     */
    public void onclickcallBack(onclickItemListener listener){
        this.listener  = listener;
    }
}
