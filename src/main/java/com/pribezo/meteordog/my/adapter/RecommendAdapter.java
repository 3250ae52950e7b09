/*
 * Binds each service bean into a row and forwards both button taps to one optional listener, told
 * apart by the type code. The list itself is not changed; removing or updating rows after a
 * callback is left to the listener's owner. Price text comes from converting the bean's fen amount
 * with FenAndYuan.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.my.responseBean.SellServiceInnerBean;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.Utils;

import java.util.List;

/**
 * My recommended services: title and price, a delete button (type 0) and, unless the service is
 * already the main one (isRecommend 1), a button to make it the main one (type 1). Both report
 * (position, type, bean).
 */
public class RecommendAdapter extends BaseRecyclerViewAdapter<SellServiceInnerBean> {
    private OnOpRecommendLisntener lisntener;

    public interface OnOpRecommendLisntener {
        void onClick(int position, int type, SellServiceInnerBean serviceInnerBean);
    }

    public RecommendAdapter(Context context, List<SellServiceInnerBean> datas) {
        super(context, datas);
    }

    public void setLisntener(OnOpRecommendLisntener lisntener) {
        this.lisntener = lisntener;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_recommend_item_layout, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position) {
        // position and bean are captured as finals for the click listeners, so a callback reports
        // the values from the latest bind of that row.
        final SellServiceInnerBean bean = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(bean.getTitle());
        // An empty conversion result skips both branches and leaves the price view as it was.
        String price = FenAndYuan.fenToYuan(bean.getPrice());
        if (!TextUtils.isEmpty(price)) {
            // A converted price of exactly "0" shows a fixed label in the alternate colour instead
            // of an amount. Any other value shows the amount, a unit text and the name from
            // getPriceTypeMap.
            if ("0".equals(price)) {
                viewHolder.price.setText("公益");
                Utils.setPriceTextViewColor(mContext, viewHolder.price, true);
            } else {
                viewHolder.price.setText(price + "元/" + bean.getPriceTypeMap().getName());
                Utils.setPriceTextViewColor(mContext, viewHolder.price, false);
            }
        }
        // Only isRecommend exactly 1 hides the make-main button; any other value shows it.
        viewHolder.btn.setVisibility(bean.getIsRecommend() == 1 ? View.GONE : View.VISIBLE);
        // Listeners are set again on every bind so that a reused holder reports its current row
        // and bean.
        viewHolder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisntener != null) {
                    lisntener.onClick(position, 1, bean);
                }
            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisntener != null) {
                    lisntener.onClick(position, 0, bean);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView price;
        View btn;
        View delete;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            price = (TextView) view.findViewById(R.id.price_value);
            btn = view.findViewById(R.id.btn);
            delete = view.findViewById(R.id.recommend_del);
        }
    }
}
