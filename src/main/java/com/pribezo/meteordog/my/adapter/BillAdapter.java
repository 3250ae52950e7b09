/*
 * Binds account log entries from mDatas to rows of the bill layout and forwards taps. Each bind
 * loads the avatar as a circle from a fixed host prefix joined to the entry's avatar_url, fills
 * the title, nickname and formatted amount, and attaches a click handler for that row's bean.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.my.OnItemClickLisnter;
import com.pribezo.meteordog.my.responseBean.BillResponseBean;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;

import java.util.List;

/**
 * Bill rows: the other party's avatar and name, the bill title and its amount (fen, shown in
 * yuan). A tap hands the row's bean to the listener.
 */
public class BillAdapter extends BaseRecyclerViewAdapter<BillResponseBean.DataBean.AccountLogsBean> {
    /**
     * Optional; it may stay null, and taps are then ignored.
     */
    private OnItemClickLisnter<BillResponseBean.DataBean.AccountLogsBean> lisnter;

    public BillAdapter(Context context, List<BillResponseBean.DataBean.AccountLogsBean> datas) {
        super(context, datas);
    }

    /**
     * Can be called before or after rows are bound, since each click reads the field at that
     * moment.
     */
    public void setLisnter(OnItemClickLisnter<BillResponseBean.DataBean.AccountLogsBean> lisnter) {
        this.lisnter = lisnter;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bill_adapter, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        // Final so the click handler below hands over this row's bean.
        final BillResponseBean.DataBean.AccountLogsBean bean = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageUtils.getInatances().loadCircle(mContext, "https://statics.example/" + bean.getAvatar_url(), viewHolder.icon);
        viewHolder.title.setText(bean.getTitle());
        viewHolder.nickName.setText(bean.getNickname());
        viewHolder.amount.setText(FenAndYuan.fenToYuan(bean.getAmount()) + "元");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each tap, so a listener set or cleared later applies to rows already
                // shown.
                if (lisnter != null) {
                    lisnter.onItemCLick(bean);
                }
            }
        });
    }

    /**
     * Holds the four views, looked up once per inflated row so onBind does not search the layout
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView nickName;
        TextView amount;

        public ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.bill_icon);
            title = (TextView) view.findViewById(R.id.bill_title);
            nickName = (TextView) view.findViewById(R.id.bill_nick_name);
            amount = (TextView) view.findViewById(R.id.bill_amount);
        }
    }
}
