package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribezo.meteordog.R;

import java.util.List;

/**
 * Media thumbnails of one list item: a picture, or for type 2 (video) its snapshot with a play
 * mark. A tap reports the position together with the whole media list. The picture adapters of
 * the lists differ only in the media bean they show: each names it and reads its type and url.
 */
public abstract class MediaPicAdapter<T> extends RecyclerView.Adapter<MediaPicAdapter.ViewHolder> {
    private Context context;
    private List<T> list;
    private PicClickLictener<T> picClickLictener;

    public interface PicClickLictener<T> {
        void picClick(int position, List<T> mediasBeanList);
    }

    protected MediaPicAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract int type(T bean);

    protected abstract String url(T bean);

    public void setPicClickLictener(PicClickLictener<T> picClickLictener) {
        this.picClickLictener = picClickLictener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        T bean = list.get(position);
        if (type(bean) == 2) {
            holder.image.setImageURI("http://video.example/snapshot/" + url(bean) + "00001.jpg");
            holder.video.setVisibility(View.VISIBLE);
        } else {
            holder.image.setImageURI("https://assets.example/" + url(bean));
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        ImageView video;

        ViewHolder(View view) {
            super(view);
            image = (SimpleDraweeView) view.findViewById(R.id.pic_image);
            video = (ImageView) view.findViewById(R.id.pic_video);
        }
    }
}
