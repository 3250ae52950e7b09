/*
 * Binds the list given at construction, one row per entry, keeping the reference rather than a
 * copy. The caller changes the list and notifies the adapter itself. Each ViewHolder finds its
 * four views once, and bind only sets their content.
 */
package com.pribezo.meteordog.sellServiceModule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.sellServiceModule.bean.ServiceDetailRatingData;
import com.pribezo.meteordog.utils.ImageUtils;

import java.util.List;

/**
 * Comments on a service: the rater's avatar, the comment, its score (tenths, 38 shows "3.8分")
 * and its time.
 */
public class AppraiseAdapter extends RecyclerView.Adapter<AppraiseAdapter.ViewHolder> {
    private Context context;
    /**
     * Used as given. getItemCount follows its size.
     */
    private List<ServiceDetailRatingData.DataBean.ItemsBean> list;

    public AppraiseAdapter(Context context, List<ServiceDetailRatingData.DataBean.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_appraise_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceDetailRatingData.DataBean.ItemsBean bean = list.get(position);
        // The avatar path from the bean is added to a fixed base address and loaded as a circle.
        ImageUtils.getInatances().loadCircle(context, "https://static-files.example/" + bean.getAvatarUrl(), holder.icon);
        holder.comment.setText(bean.getContent());
        // Dividing by 10.0 keeps the tenth: 45 shows "4.5分". Integer division by 10 would drop it
        // and show 4.
        holder.score.setText(bean.getScore() / 10.0 + "分");
        holder.createTime.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks the views up once per holder so binding a recycled row only sets text and image.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView comment;
        TextView score;
        TextView createTime;

        public ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.appraise_icon);
            comment = (TextView) view.findViewById(R.id.appraise_comment);
            score = (TextView) view.findViewById(R.id.appraise_score);
            createTime = (TextView) view.findViewById(R.id.appraise_time);
        }
    }
}
