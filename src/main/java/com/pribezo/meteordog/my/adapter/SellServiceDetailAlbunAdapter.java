/*
 * A plain RecyclerView adapter over the given MediasBean list. It inflates one picture cell per
 * entry and chooses the image source and play mark by the bean's type.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.my.responseBean.MediasBean;

import java.util.List;

/**
 * Album strip of a demand: a picture, or for type 2 (video) its snapshot with a play mark.
 */
public class SellServiceDetailAlbunAdapter extends RecyclerView.Adapter<SellServiceDetailAlbunAdapter.ViewHolder> {
    private Context context;
    private List<MediasBean> list;

    public SellServiceDetailAlbunAdapter(Context context, List<MediasBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediasBean bean = list.get(position);
        // Only type 2 counts as video; every other type is loaded as a picture from the static
        // host.
        if (bean.getType() == 2) {
            // The snapshot address is built from the snapshot host, the video url and a fixed
            // frame-file suffix.
            holder.image.setImageURI("http://vod.example/snapshot/" + bean.getUrl() + "00001.jpg");
            // Visibility is set in both branches because holders are reused across entries, and a
            // stale play mark would otherwise remain.
            holder.video.setVisibility(View.VISIBLE);
        } else {
            holder.image.setImageURI("https://statics.example/" + bean.getUrl());
            holder.video.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        View video;

        public ViewHolder(View view) {
            super(view);
            image = (SimpleDraweeView) view.findViewById(R.id.pic_image);
            video = view.findViewById(R.id.pic_video);
        }
    }
}
