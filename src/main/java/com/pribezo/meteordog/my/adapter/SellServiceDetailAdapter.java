/*
 * Maps a flat list of SellServiceDetailAdapterBean rows onto two holder types. getItemViewType
 * picks the type from the bean's type string, and onCreate inflates the matching layout. onBind
 * casts the holder back and fills it from either the header's data bean or the row's comment bean.
 * Each comment bean carries the total that the first comment row prints.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.my.bean.SellServiceDetailAdapterBean;
import com.pribezo.meteordog.my.responseBean.SellServiceDetailBean;
import com.pribezo.meteordog.my.responseBean.SellServiceDetailCommentBean;
import com.pribezo.meteordog.utils.ImageUtils;

import java.util.List;

/**
 * Detail of one of my services: a "head" row with its title and description, then one row per
 * comment. The first comment row also shows the comment count.
 */
public class SellServiceDetailAdapter extends BaseRecyclerViewAdapter<SellServiceDetailAdapterBean> {
    private static final int HEADER = 0;
    private static final int ITEM = 1;

    public SellServiceDetailAdapter(Context context, List<SellServiceDetailAdapterBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemViewType(int position) {
        // Only a type equal to "head" gives a header; any other value, null included, gives a
        // comment row.
        return TextUtils.equals(mDatas.get(position).getType(), "head") ? HEADER : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == HEADER) {
            return new HeadlerHolder(inflater.inflate(R.layout.item_sell_service_detail_adapter, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.adapter_sellservice_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        SellServiceDetailAdapterBean bean = mDatas.get(position);
        // Header text is set only when both the data bean and its service are present; otherwise
        // the holder keeps whatever text it had.
        if (getItemViewType(position) == HEADER) {
            HeadlerHolder headlerHolder = (HeadlerHolder) holder;
            SellServiceDetailBean.DataBean dataBean = bean.getDataBean();
            if (dataBean != null && dataBean.getService() != null) {
                headlerHolder.title.setText(dataBean.getService().getTitle());
                headlerHolder.desc.setText(dataBean.getService().getDesc());
            }
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The count heads the first comment row, meaning position 0 or a row whose predecessor
            // is not a comment. Example: rows head, c1, c2 show the count on c1, whose predecessor
            // is the header, and hide it on c2.
            if (position == 0 || getItemViewType(position - 1) != ITEM) {
                viewHolder.commentCount.setVisibility(View.VISIBLE);
                viewHolder.commentCount.setText("评论(" + bean.getTotalCount() + ")");
            } else {
                // The count is hidden explicitly because a reused holder may still show it from an
                // earlier row.
                viewHolder.commentCount.setVisibility(View.GONE);
            }
            SellServiceDetailCommentBean.DataBean.ItemsBean commentBean = bean.getCommentBean();
            // The comment's avatar path is appended to a fixed static host before loading it as a
            // circle.
            ImageUtils.getInatances().loadCircle(mContext, "https://statics.example/" + commentBean.getAvatarUrl(), viewHolder.icon);
            viewHolder.comment.setText(commentBean.getContent());
            // The score is divided by 10.0, so a stored 45 shows as 4.5 followed by the unit text.
            viewHolder.score.setText(commentBean.getScore() / 10.0 + "分");
            viewHolder.createTime.setText(commentBean.getCreateTime());
        }
    }

    class HeadlerHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView desc;

        public HeadlerHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.sell_service_detail_title);
            desc = (TextView) view.findViewById(R.id.sell_service_detail_desc);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView createTime;
        TextView score;
        TextView commentCount;
        TextView comment;

        public ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.icon);
            createTime = (TextView) view.findViewById(R.id.createTime);
            score = (TextView) view.findViewById(R.id.score);
            commentCount = (TextView) view.findViewById(R.id.comment_count);
            comment = (TextView) view.findViewById(R.id.comment);
        }
    }
}
