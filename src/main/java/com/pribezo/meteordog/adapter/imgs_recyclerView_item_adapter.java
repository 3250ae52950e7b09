/*
 * Shows a sell-service item's media as a grid of thumbnails and reports taps through
 * OnItemClickListener with the tapped position. Images are drawn from the asset host. Videos are
 * drawn from a snapshot URL and show a play marker. The row layout is chosen from the size of the
 * whole list, not per item, so every cell in one adapter uses the same layout. The position is
 * stored as the item view's tag during binding and read back in onClick, with the adapter acting
 * as the click listener for all item views.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.SellserviceResult;
import com.pribezo.meteordog.utils.SimpleDraweeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class imgs_recyclerView_item_adapter extends RecyclerView.Adapter
implements View.OnClickListener{

    private Context context;
    /**
     * Holds only the most recently inflated item view; each onCreateViewHolder call replaces it.
     */
    private View view;
    private OnItemClickListener mOnItemClickListener = null;

    private List<SellserviceResult.DataBean.ItemsBean.MediasBean> imageList;


    public imgs_recyclerView_item_adapter(Context context, List<SellserviceResult.DataBean.ItemsBean.MediasBean> imageList) {
        this.context = context;
        this.imageList = imageList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Layout by count: 0 to 2 items use the single layout, exactly 4 uses the four-cell
        // layout, and 3 or 5 and more use the default grid layout.
        if(imageList.size()<3){
            view = LayoutInflater.from(context).inflate(R.layout.imgs_recycler_view_item_one,null);
        }else if(imageList.size()==4){
            view = LayoutInflater.from(context).inflate(R.layout.imgs_recycler_view_item_4,null);

        }else{
            view = LayoutInflater.from(context).inflate(R.layout.imgs_recycler_view_item,null);

        }
      view.setOnClickListener(this);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Type 1 is an image, shown with the play marker hidden. Any other type is treated as a
        // video, shown by its first snapshot with the marker visible.
        if(imageList.get(position).getType()==1) {
            Uri picUri = Uri.parse("https://assets.example/" + imageList.get(position).getUrl());
            SimpleDraweeUtils.showThumb(picUri,viewHolder.imgs_recyclerView_item);
            viewHolder.img_pic_movie.setVisibility(View.GONE);
        }else{
            Uri picuri = Uri.parse("http://video.example/snapshot/"+imageList.get(position).getUrl()+"00001.jpg");
            SimpleDraweeUtils.showThumb(picuri,viewHolder.imgs_recyclerView_item);
            viewHolder.img_pic_movie.setVisibility(View.VISIBLE);
        }
        // Rewritten on every bind so a recycled view reports the position it now shows.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private SimpleDraweeView imgs_recyclerView_item;
        private ImageView img_pic_movie;
        public ViewHolder(View itemView) {
            super(itemView);
            imgs_recyclerView_item = (SimpleDraweeView) itemView.findViewById(R.id.imgs_recyclerView_item);
            img_pic_movie = (ImageView) itemView.findViewById(R.id.img_pic_movie);
        }

        public SimpleDraweeView getImgs_recyclerView_item() {
            return imgs_recyclerView_item;
        }

        public ImageView getImg_pic_movie() {
            return img_pic_movie;
        }
    }

    /**
     * Receives the clicked item view and the adapter position taken from its tag.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
