/*
 * Shows local videos with a thumbnail, an mm:ss duration and a single-choice check icon. Selection
 * lives in each VideoInfoBean's selected flag and in selectPosition, which holds the selected
 * index, or the list size when nothing is chosen. onClick updates both, refreshes the affected
 * rows and reports the choice to the listener set through getInfo; tapping a row itself starts
 * playback.
 */
package com.pribezo.meteordog.ReleaseService.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.PlayerActivity;
import com.pribezo.meteordog.ReleaseService.bean.VideoInfoBean;
import com.pribezo.meteordog.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class VideolistAdapter extends CommonAdapter<VideoInfoBean> implements View.OnClickListener {
    Context context;
    private List<VideoInfoBean> totalLIst;
    private int selectPosition;//视频选中的
    private boolean isscrolling;

    public VideolistAdapter(Context context, int layoutId, List<VideoInfoBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        totalLIst = datas;
        // datas.size() is never a valid index, so it stands for no selection; onClick checks
        // selectPosition < size before clearing a previous choice.
        selectPosition = datas.size();//set to a size over index
    }

    /**
     * While this is true, convert skips thumbnail loading; refresh rebinds every row, so
     * thumbnails can load once this is set back to false.
     */
    public void setscrolling(boolean iscrolling) {
        this.isscrolling = iscrolling;
    }

    @Override
    protected void convert(ViewHolder holder, final VideoInfoBean videoInfoBean, final int position) {
        ImageView imageView = holder.getView(R.id.video_image);
        ImageView cb = holder.getView(R.id.video_cb);
        cb.setTag(new Integer(position));
        if (videoInfoBean.getPath() != null && !isscrolling) {
            ImageUtils.getInatances().imageLoadThumb(imageView.getContext(), videoInfoBean.getPath(), imageView);
        }

        if (videoInfoBean.isSelected()) {
            cb.setSelected(true);
            cb.setImageResource(R.mipmap.pictures_selected);
        } else {
            cb.setSelected(false);
            cb.setImageResource(R.mipmap.picture_unselected);
        }
        holder.setText(R.id.video_durtion, timeParse(videoInfoBean.getDurtion()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                play(videoInfoBean);
            }
        });
        cb.setOnClickListener(this);
        // onClick reads the position back from this keyed tag and casts it to int.
        cb.setTag(R.id.video_image, position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag(R.id.video_image);
        ImageView imageView = (ImageView) v;
        // Tapping the selected icon clears the choice without calling the listener. Tapping
        // another icon first clears any previous choice and reports null, then selects and reports
        // the new bean; for example, with item 2 selected, tapping item 5 sends null and then item
        // 5's bean. The listener must already be set through getInfo.
        if (v.isSelected()) {
            imageView.setSelected(false);
            selectPosition = totalLIst.size();
            totalLIst.get(position).setSelected(false);
            notifyItemChanged(position);
        } else {
            imageView.setSelected(true);
            if (selectPosition < totalLIst.size()) {
                totalLIst.get(selectPosition).setSelected(false);
                notifyItemChanged(selectPosition);
                listener.getvideoInfo(null);
            }
            selectPosition = position;
            totalLIst.get(position).setSelected(true);
            notifyItemChanged(position);
            listener.getvideoInfo(totalLIst.get(position));
        }
    }

    /**
     * Converts milliseconds to zero-padded mm:ss with seconds rounded, and a round-up to 60
     * carries into the minute: 119600 ms gives 1 min and 60 s, which becomes "02:00", while 5000
     * ms gives "00:05".
     */
    private String timeParse(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = duration % 60000;
        long second = Math.round((float) seconds / 1000);
        if (second >= 60) {
            minute += 1;
            second -= 60;
        }
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        time += second;
        return time;
    }

    private void play(VideoInfoBean videoInfoBean) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String path = videoInfoBean.getPath();
            String bpath = "file://" + path;
            Uri uri = Uri.parse(bpath);
            intent.setDataAndType(uri, "video/*");
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(context, PlayerActivity.class);
            intent.putExtra("url", videoInfoBean.getPath());
            context.startActivity(intent);
        }
    }

    public interface CallbackVideoInfoListener {
        void getvideoInfo(VideoInfoBean videoInfoBean);
    }

    CallbackVideoInfoListener listener;

    public void getInfo(CallbackVideoInfoListener listener) {
        this.listener = listener;
    }


}
