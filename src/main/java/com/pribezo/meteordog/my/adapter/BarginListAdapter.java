package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.bean.BargainListResultBean;
import com.pribezo.meteordog.sellServiceModule.activity.WishPriceDetailActivity;
import com.pribezo.meteordog.utils.FenAndYuan;

import java.util.List;

/**
 * Bargain records, one row each: service title, the other party, the bargained price and the
 * status (1 待同意, 2 已拒绝, 3 已同意, 4 已取消). bargainType 1 lists my bargains (the other party is
 * the seller), 2 the received ones (the other party is the buyer). The rows come already filtered
 * by bargainStatus.
 */
public class BarginListAdapter extends BaseRecyclerViewAdapter<BargainListResultBean.DataBean.ListBean.ItemsBean> {
    private int bargainType;

    public BarginListAdapter(List<BargainListResultBean.DataBean.ListBean.ItemsBean> datas, Context context, int bargainType, int bargainStatus) {
        super(context, datas);
        this.bargainType = bargainType;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bargin_list_adapter, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        final BargainListResultBean.DataBean.ListBean.ItemsBean item = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(item.getTitle());
        viewHolder.user.setText((bargainType == 2 ? "买家：" : "卖家：") + item.getNickname());
        viewHolder.price.setText("砍价：" + FenAndYuan.fenToYuan(item.getPrice()) + "元");
        String status = "";
        switch (item.getBargainStatus()) {
            case 1:
                status = "待同意";
                break;
            case 2:
                status = "已拒绝";
                break;
            case 3:
                status = "已同意";
                break;
            case 4:
                status = "已取消";
                break;
        }
        viewHolder.status.setText(status);
        // A row opens its bargain's detail: the seller agrees or refuses there, the buyer changes
        // or cancels.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WishPriceDetailActivity.class);
                intent.putExtra("bargainLogId", item.getId());
                mContext.startActivity(intent);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView user;
        TextView price;
        TextView status;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.bargin_title);
            user = (TextView) view.findViewById(R.id.bargin_user);
            price = (TextView) view.findViewById(R.id.bargin_price);
            status = (TextView) view.findViewById(R.id.bargin_status);
        }
    }
}
