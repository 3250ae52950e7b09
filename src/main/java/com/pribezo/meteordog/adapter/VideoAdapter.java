/*
 * Binds a user's video list into rows, each with a thumbnail and delete, replace and play buttons.
 * Taps go to one OnclickBtn callback with the tapped VideosBean and a V_DELETE, V_REPLACE or
 * V_PALY code. The adapter itself is the click listener for every button. onBindViewHolder tags
 * each button with the bean, under a key equal to that button's own view id. onClick reads the
 * bean back with getTag(view.getId()) and switches on the same id. Binding also writes the current
 * position into each bean.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.my.bean.PersonPageInitBean;
import com.pribezo.meteordog.utils.ImageUtils;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    List<PersonPageInitBean.DataBean.VideosBean> datas;
    private Context context;
    OnclickBtn onclickBtn;

    public VideoAdapter(Context context, List<PersonPageInitBean.DataBean.VideosBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setListener(OnclickBtn onclickBtn) {
        this.onclickBtn = onclickBtn;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item root's layout params are not resolved against the
        // RecyclerView.
        View v = View.inflate(context, R.layout.item_myvideo_layout, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PersonPageInitBean.DataBean.VideosBean bean = datas.get(position);
        // Each bind stores the adapter position in the bean, and that same bean is what the
        // callback receives.
        bean.setPosition(position);
        //有本地路径时加载本地缩略图
        if (!TextUtils.isEmpty(bean.getLocalUrl())) {
            ImageUtils.getInatances().imageLoadThumb(context, bean.getLocalUrl(), viewHolder.getVideoImg());
        } else {
            String url = "http://video.example/snapshot/" + bean.getMediaUrl() + "00001.jpg";
            ImageUtils.getInatances().imageLoad(context, url, viewHolder.getVideoImg());
        }
        //给按钮打上标记
        viewHolder.getBtnDel().setTag(R.id.btnDel, bean);
        viewHolder.getBtnReplace().setTag(R.id.btnReplace, bean);
        viewHolder.getBtnPlay().setTag(R.id.btnPlay, bean);
        viewHolder.getBtnPlay().setOnClickListener(this);
        viewHolder.getBtnDel().setOnClickListener(this);
        viewHolder.getBtnReplace().setOnClickListener(this);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View view) {
        // A clicked view whose id matches no case, or a button with no bean tag, produces no
        // callback.
        PersonPageInitBean.DataBean.VideosBean bean = (PersonPageInitBean.DataBean.VideosBean) view.getTag(view.getId());
        switch (view.getId()) {
            case R.id.btnDel:
                // Nothing is reported until setListener has been called.
                if (onclickBtn != null && bean != null) {
                    onclickBtn.onclick(bean, V_DELETE);
                }
                break;
            case R.id.btnReplace:
                if (onclickBtn != null && bean != null) {
                    onclickBtn.onclick(bean, V_REPLACE);
                }
                break;
            case R.id.btnPlay:
                if (onclickBtn != null && bean != null) {
                    onclickBtn.onclick(bean, V_PALY);
                }
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private Button btnDel;//删除
        private Button btnReplace;//替换
        private ImageView videoImg;
        private ImageView btnPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            videoImg = (ImageView) itemView.findViewById(R.id.videoImg);
            btnDel = (Button) itemView.findViewById(R.id.btnDel);
            btnReplace = (Button) itemView.findViewById(R.id.btnReplace);
            btnPlay = (ImageView) itemView.findViewById(R.id.btnPlay);
        }

        public Button getBtnDel() {
            return btnDel;
        }

        public Button getBtnReplace() {
            return btnReplace;
        }

        public ImageView getVideoImg() {
            return videoImg;
        }

        public ImageView getBtnPlay() {
            return btnPlay;
        }
    }

    /**
     * Type codes passed to OnclickBtn.onclick, one for each button.
     */
    public static final int V_DELETE = 1;
    public static final int V_REPLACE = 2;
    public static final int V_PALY = 3;

    public interface OnclickBtn {
        void onclick(PersonPageInitBean.DataBean.VideosBean bean, int type);

    }
}
