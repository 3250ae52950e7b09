/*
 * Fills each service row from a SellServiceInnerBean. A row shows the title and a price label
 * built from the converted price and the price type name. It hides the button and delete controls
 * and passes a row tap to the listener set by setListenter. The activity creates a fresh adapter
 * for each load and sets the listener right after construction.
 */
package com.pribezo.meteordog.my.activity.Recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.my.responseBean.SellServiceInnerBean;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.Utils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 *
 * 选择全部服务adapter
 */


public class RecommendSelectedAdapter extends CommonAdapter<SellServiceInnerBean> {

    /**
     * Null until setListenter is called; while it is null, taps are ignored.
     */
    OnclickItemListener onclickItemListener;

    public RecommendSelectedAdapter(Context context, int layoutId, List<SellServiceInnerBean> datas) {
        super(context, layoutId, datas);
    }

    public void setListenter(OnclickItemListener onclickItemListener) {
        this.onclickItemListener = onclickItemListener;
    }

    @Override
    protected void convert(ViewHolder holder, final SellServiceInnerBean sellServiceInnerBean, int position) {
        holder.setText(R.id.title, sellServiceInnerBean.getTitle());
        //价格类型
        String priceTypeName = sellServiceInnerBean.getPriceTypeMap().getName();
        // An empty converted price clears the price text on the row.
        if (TextUtils.isEmpty(FenAndYuan.fenToYuan(sellServiceInnerBean.getPrice()))) {
            holder.setText(R.id.price_value, "");
            Utils.setPriceTextViewColor(mContext, (TextView) holder.getView(R.id.price_value), false);
        } else {
            // A converted price of exactly "0" shows 公益 with the colour flag set to true. Any
            // other value, such as "12.5" with type name 次, shows "12.5元/次".
            if ("0".equals(FenAndYuan.fenToYuan(sellServiceInnerBean.getPrice()))) {
                holder.setText(R.id.price_value, "公益");
                Utils.setPriceTextViewColor(mContext, (TextView) holder.getView(R.id.price_value), true);
            } else {
                holder.setText(R.id.price_value, FenAndYuan.fenToYuan(sellServiceInnerBean
                        .getPrice()) + "元/" + priceTypeName);
                Utils.setPriceTextViewColor(mContext, (TextView) holder.getView(R.id.price_value), false);
            }
        }

        //隐藏按钮和删除按钮
        holder.getView(R.id.btn).setVisibility(View.GONE);
        holder.getView(R.id.recommend_del).setVisibility(View.GONE);

        // A new listener is set on every bind because recycled row views would otherwise report
        // the previous bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickItemListener != null) {
                    onclickItemListener.itemOnClick(sellServiceInnerBean);
                }
            }
        });


    }

    public interface OnclickItemListener {
        public void itemOnClick(SellServiceInnerBean sellServiceInnerBean);
    }

}
