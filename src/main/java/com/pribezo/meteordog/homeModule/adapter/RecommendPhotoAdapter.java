package com.pribezo.meteordog.homeModule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.homeModule.bean.RecommendServiceBean;

import java.util.List;

/**
 * Media thumbnails of one list item: a picture, or for type 2 (video) its snapshot with a play
 * mark. A tap reports the position together with the whole media list.
 */
public class RecommendPhotoAdapter extends RecyclerView.Adapter<RecommendPhotoAdapter.ViewHolder> {
    private Context context;
    private List<RecommendServiceBean.DataBean.ItemsBean.MediasBean> list;
    private PicClickLictener picClickLictener;

    public interface PicClickLictener {
        void picClick(int position, List<RecommendServiceBean.DataBean.ItemsBean.MediasBean> mediasBeanList);
    }

    public RecommendPhotoAdapter(Context context, List<RecommendServiceBean.DataBean.ItemsBean.MediasBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setPicClickLictener(PicClickLictener picClickLictener) {
        this.picClickLictener = picClickLictener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RecommendServiceBean.DataBean.ItemsBean.MediasBean bean = list.get(position);
        if (bean.getType() == 2) {
            holder.image.setImageURI("http://video.example/snapshot/" + bean.getUrl() + "00001.jpg");
            holder.video.setVisibility(View.VISIBLE);
        } else {
            holder.image.setImageURI("https://assets.example/" + bean.getUrl());
            holder.video.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picClickLictener != null) {
                    picClickLictener.picClick(position, list);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        ImageView video;

        public ViewHolder(View view) {
            super(view);
            image = (SimpleDraweeView) view.findViewById(R.id.pic_image);
            video = (ImageView) view.findViewById(R.id.pic_video);
        }
    }
}
