/*
 * Binds album item views that each open a bottom popup of capture options when tapped. setAblum
 * has to run before any tap, because it supplies the activity, the popup labels, the anchor view
 * and a CameraUtil. The tapped ImageView is remembered so that setBitmap can later show the
 * captured or picked image in it.
 */
package com.pribezo.meteordog.ReleaseService.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.utils.CameraUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ReleaseServiceablumAdapter extends CommonAdapter<String> {
    private Activity ac;
    private ImageView iv;
    String[] data_str;
    BottomTabPopWindow pop;
    CameraUtil util;
    View view;

    public ReleaseServiceablumAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        // The bound string s is not used; every item behaves the same way.
        holder.getView(R.id.release_service_album_item_iv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Remembered so that setBitmap writes into the item tapped last; before any tap,
                // setBitmap has no target.
                ReleaseServiceablumAdapter.this.iv = (ImageView) v;
                // A new popup is built on each tap and stored in pop so the option handler can
                // dismiss it.
                pop = new BottomTabPopWindow(ac, data_str,
                        new RecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                LogUtils.i("---", "position" + " ---" + position);
                                // Position 1 takes a photo, 2 opens the album and 3 only closes
                                // the popup. Any other position, such as 0, leaves the popup open.
                                switch (position) {
                                    case 1:

                                        if (util != null) {
                                            util.Photograph();
                                        }
                                        pop.dismiss();
                                        break;
                                    case 2:

                                        if(util!=null){
                                             util.album();
                                        }
                                        pop.dismiss();
                                        break;
                                    case 3:
                                        pop.dismiss();
                                        break;

                                }
                            }
                        });
                // Anchored to the view passed to setAblum, not to the tapped item, with bottom,
                // horizontally centred gravity.
                pop.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);

            }
        });
    }
    public void setBitmap(Bitmap b){
        iv.setImageBitmap(b);
    }
    public void setAblum(String[] data, Activity ac, View view){
        this.ac = ac;
        this.view = view;
        data_str = data;
        util = new CameraUtil(ac);
    }
}
