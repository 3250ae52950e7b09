/*
 * Shows one row per PicBean group, with its date, the number of pictures when the list is
 * non-null, and the first picture as a cover. Tapping a row hands that group's picture list to the
 * ClickItemListener. The constructor also stores the selection limit in a static field that
 * PictureAdapter reads when it decides how many pictures may be picked.
 */
package com.pribezo.meteordog.ReleaseService.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.PicBean;
import com.pribezo.meteordog.ReleaseService.bean.PictureBean;
import com.pribezo.meteordog.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PicListAdapter extends CommonAdapter<PicBean> {
    private boolean isScrolling;
    ClickItemListener listener;
    Context context;
    /**
     * Static, so the most recently constructed PicListAdapter sets the limit for every
     * PictureAdapter that reads it.
     */
    public static int photoCountNum;
    public PicListAdapter(Context context, int layoutId, List<PicBean> datas,int countNum) {
        super(context, layoutId, datas);
        photoCountNum= countNum;
        this.context = context;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }
    public void setadapterListener(ClickItemListener listener){
        this.listener = listener;
    }
    @Override
    protected void convert(final ViewHolder holder, final PicBean picBean, int position) {
        if(picBean.getPicbean()!=null) {
            // For example, a date with five pictures renders as the date, two spaces, then (5).
            holder.setText(R.id.pic_item_date, picBean.getDate() + "  (" + picBean.getPicbean().size() + ")");
        }else{
            holder.setText(R.id.pic_item_date, picBean.getDate());
        }
        ImageView imageView = holder.getView(R.id.pic_img);
        // A null or empty group loads no cover, so the view keeps the image it already had.
        if(picBean.getPicbean()!=null&&picBean.getPicbean().size()>0) {
            ImageUtils.getInatances().imageLoad(imageView.getContext(), picBean.getPicbean().get(0).getPath(), imageView);
        }
        holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener has to be set before the first tap; the group list is passed as it
                // is and may be null.
                listener.onclickItem(picBean.getPicbean());
            }
        });
    }
    public interface ClickItemListener{
        void onclickItem(ArrayList<PictureBean> beans);
    }
}
