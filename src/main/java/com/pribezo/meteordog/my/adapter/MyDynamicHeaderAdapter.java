/*
 * Shows thumbnails for a post's media list, one cell per media item, with a play marker on videos.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.my.bean.Mydynamicbean;
import com.pribezo.meteordog.utils.SimpleDraweeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyDynamicHeaderAdapter  extends CommonAdapter<Mydynamicbean.ListBean.ItemsBean.MediasBean> {


    public MyDynamicHeaderAdapter(Context context, int layoutId, List<Mydynamicbean.ListBean.ItemsBean.MediasBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Mydynamicbean.ListBean.ItemsBean.MediasBean s, int position) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.imgs_recyclerView_item);
        ImageView iv = (ImageView) holder.getView(R.id.img_pic_movie);
        // Type 1 is an image, and every other type takes the video branch.
        if (s.getType() == 1) {

            // Image urls are relative and joined to the static host. The play marker is hidden
            // because a reused cell may have shown a video before.
            SimpleDraweeUtils.showThumb("https://statics.example/" + s.getUrl(), simpleDraweeView);
            iv.setVisibility(View.GONE);
        } else {
            // videos show a snapshot frame with the play marker
            Uri picuri = Uri.parse("http://vod.example/snapshot/" + s.getUrl()+"00001.jpg");
            // The snapshot url appends 00001.jpg right after the media url, so a url of abc/ gives
            // snapshot/abc/00001.jpg on the video host.
            SimpleDraweeUtils.showThumb(picuri, simpleDraweeView);
            iv.setVisibility(View.VISIBLE);

        }
    }
}
