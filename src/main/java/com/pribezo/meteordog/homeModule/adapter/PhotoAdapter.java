/*
 * Inflates item_pic_adapter for each string in the list and loads that string into the Fresco view
 * as an image URI. The video marker of the shared row layout is hidden in every holder, since
 * every entry here is a picture.
 */
package com.pribezo.meteordog.homeModule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribezo.meteordog.R;

import java.util.List;

/**
 * Picture grid of an advert: each entry is a full image address and is shown as is.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    private List<String> list;
    private Context context;

    public PhotoAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The string goes to Fresco unchanged and is parsed as a URI.
        holder.image.setImageURI(list.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so later changes show only after a notify call.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;

        public ViewHolder(View view) {
            super(view);
            image = (SimpleDraweeView) view.findViewById(R.id.pic_image);
            // Hidden once, when the holder is created, because this adapter never shows video.
            view.findViewById(R.id.pic_video).setVisibility(View.GONE);
        }
    }
}
