/*
 * Binds each DynamicBean of a release grid to a tile that has a content image, a close button and
 * a video badge, and forwards taps to one DynamicDeListener. A bean flagged isAdd becomes the
 * placeholder tile that asks for new media. Other beans show either a video thumbnail from a local
 * path or a network image. The listener is read when a tap happens, so setListener may be called
 * before or after binding.
 */
package com.pribezo.meteordog.ReleaseService.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.DynamicBean;
import com.pribezo.meteordog.ReleaseService.callback.DynamicDeListener;
import com.pribezo.meteordog.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DynamicAdapter extends CommonAdapter<DynamicBean> {
    /**
     * Optional; every tap handler checks it for null, so taps made before setListener are ignored.
     */
    DynamicDeListener deListener;
    public DynamicAdapter(Context context, int layoutId, List<DynamicBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(final ViewHolder holder, final DynamicBean dynamicBean, final int position) {
        ImageView content_iv=  holder.getView(R.id.release_dynamic_item_add_iv);
        ImageView close_iv=  holder.getView(R.id.release_dynamic_close_iv);
        ImageView isvideo_iv=  holder.getView(R.id.add_view_isvideo);
        // The add tile gets a fixed placeholder drawable and no close button, since it has nothing
        // to delete.
        if(dynamicBean.isAdd()){
            content_iv.setImageResource(R.drawable.recommend_pic);
             close_iv.setVisibility(View.GONE);
        }else{
            close_iv.setVisibility(View.VISIBLE);
            if(dynamicBean.isVideo()){

                // Videos load a thumbnail from the bean's local path rather than from a URL.
                ImageUtils.getInatances().imageLoadThumb(content_iv.getContext(),dynamicBean.getUrlBean().getLocalUrl(),content_iv);
            }else{

                // Images are fetched by putting a fixed host prefix before the bean's wifi URL, so
                // getWifiUrl has to return a path relative to that host.
                ImageUtils.getInatances().imageLoad(content_iv.getContext(),"https://assets.example/" +dynamicBean.getUrlBean().getWifiUrl(),content_iv);
            }

        }
        // The badge follows isVideo alone, whatever isAdd says.
        if(dynamicBean.isVideo()){
            isvideo_iv.setVisibility(View.VISIBLE);
        }else{
            isvideo_iv.setVisibility(View.GONE);
        }
        // position is the value captured at bind time and is passed as it is to deleteItem and
        // playVideo.
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deListener != null) {
                    deListener.deleteItem(position,dynamicBean);
                }
            }
        });
        isvideo_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deListener != null) {
                    deListener.playVideo(position);
                }
            }
        });
        content_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the content of the add tile asks for new media and tapping an image
                // opens it through watchPic. Tapping a video's content does nothing here, because
                // playback goes through the badge.
                if(dynamicBean.isAdd()){
                    if (deListener != null) {
                        deListener.add();
                    }
                }else{
                    if(!dynamicBean.isVideo() && deListener != null) {
                        deListener.watchPic(position);
                    }
                }
            }
        });

    }


    public void setListener(DynamicDeListener deListener) {
        this.deListener = deListener;
    }
}
