/*
 * Binds each evaluation item to a recycler-view row showing its title, avatar, price, content,
 * score and date, and picks the date and the button state by bussineType, which is 1 or 2.
 * Clicking the row opens the detail screen, and clicking the button opens the rating editor. Both
 * listeners use the item and position captured when the row was bound. The type field is read only
 * when the row is clicked, so a setType call changes how later row clicks behave.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.my.activity.EvaluateActivity;
import com.pribezo.meteordog.my.activity.EvaluteDetailActivity;
import com.pribezo.meteordog.my.bean.MyevaluteData;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyEvaluteadapter extends CommonAdapter<MyevaluteData.ItemsBean> {

    Context context;
    /**
     * Defaults to 1, which stops rated rows from opening the detail screen in mode 1. Only a value
     * other than 1 lets them open it.
     */
    int type = 1;
    /**
     * Mode 1 shows the rate or modify button. Mode 2 hides it and shows the rating date.
     */
    int bussineType;

    public MyEvaluteadapter(Context context, int layoutId, List<MyevaluteData.ItemsBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    /**
     * The three-argument constructor leaves bussineType at 0, so neither mode branch runs.
     */
    public MyEvaluteadapter(Context context, int layoutId, List<MyevaluteData.ItemsBean> datas, int businessType) {
        super(context, layoutId, datas);
        this.context = context;
        bussineType = businessType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, final MyevaluteData.ItemsBean data, final int position) {
        holder.setText(R.id.title, data.getTitle());
        ImageView imageView = holder.getView(R.id.avator_iv);

        //价格
        int price = data.getPrice();
        // Stays empty when the item has no price-type map, so the label ends right after "元/".
        String typeprice = "";
        if (data.getPriceTypeMap() != null) {
            typeprice = data.getPriceTypeMap().getName();
        }
        // The price is in fen and is converted to yuan. An empty result leaves the price view
        // untouched. A result of "0" shows 公益 with the color flag set to true, and any other
        // amount shows the yuan value, the unit and the type name.
        if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(price)))
            if ("0".equals(FenAndYuan.fenToYuan(price))) {
                holder.setText(R.id.price, "公益");
                Utils.setPriceTextViewColor(context, (TextView) holder.getView(R.id.price), true);
            } else {
                holder.setText(R.id.price, FenAndYuan.fenToYuan(price) + "元/" + typeprice);
                Utils.setPriceTextViewColor(context, (TextView) holder.getView(R.id.price), false);
            }

        if (!EmptyUtil.isEmpty(data.getAvatarUrl())) {
            ImageUtils.getInatances().loadCircle(imageView.getContext(), "https://statics.example/" + data.getAvatarUrl(), imageView);

        }

        // Content is set to an empty string rather than skipped, so a recycled row does not keep
        // text from an earlier item.
        if (!EmptyUtil.isEmpty(data.getContent())) {
            holder.setText(R.id.evalute_content, data.getContent());
        } else {
            holder.setText(R.id.evalute_content, "");
        }

        if (data.getScore() != 0) {
            // The score is stored in tenths, so 45 is shown as "4.5分". A score of 0 clears the
            // field.
            holder.setText(R.id.evalute_value, data.getScore() / 10.0 + "分");
        } else {
            holder.setText(R.id.evalute_value, "");
        }

        TextView textView = holder.getView(R.id.evalute_btn_tv);
        if (bussineType == 1) {

            //已评价
            if (data.getIsRating() == 1) {
                textView.setText("修改评价");
                holder.setText(R.id.evalute_date, Utils.formatDatamonth(data.getRatingTime()));
                holder.getView(R.id.have_been_evalute_ll).setVisibility(View.VISIBLE);

                if (data.getIsUpdate() == 1) {
                    //不可修改
                    textView.setVisibility(View.GONE);
                } else {
                    //可修改
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                // An unrated item shows its finish time instead, and it hides the rated block.
                textView.setText("评价");
                textView.setVisibility(View.VISIBLE);
                holder.getView(R.id.have_been_evalute_ll).setVisibility(View.GONE);
                holder.setText(R.id.evalute_date, Utils.formatDatamonth(data.getFinishTime()));
            }
        }

        // Mode 2 always hides the button and shows the rating time, whatever isRating is.
        if (bussineType == 2) {
            textView.setVisibility(View.GONE);
            holder.setText(R.id.evalute_date, Utils.formatDatamonth(data.getRatingTime()));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EvaluteDetailActivity.class);
                intent.putExtra("orderNo", data.getOrderNo());
                intent.putExtra("avatar", data.getAvatarUrl());
                intent.putExtra("ratingId", data.getId());
                intent.putExtra("title", data.getTitle());
                // The price extra joins the yuan value and the type name with a slash, for example
                // "12/次", and it drops "元" unlike the row label.
                intent.putExtra("price", FenAndYuan.fenToYuan(data.getPrice()) + "/"
                        + (data.getPriceTypeMap() != null ? data.getPriceTypeMap().getName() : ""));
                // In mode 2 every row click opens the detail screen. In mode 1 only rated items
                // open it, and only when type is not 1.
                if ((data.getIsRating() == 1 && type != 1 && bussineType == 1) || bussineType == 2) {

                    context.startActivity(intent);

                }
            }
        });

        // The button text is read once here, after the mode branches have set it, and it decides
        // later whether ratingId goes into the intent.
        final String text = textView.getText().toString();
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String payUserId = data.getPayUserId();
                String myId = UserInfoCache.getUserInfoCache(context).getDataBean().getId();
                Intent intent = new Intent(context, EvaluateActivity.class);
                intent.putExtra("orderNo", data.getOrderNo());
                intent.putExtra("isFix", true);
                // Sends the position the row had at bind time, not its position at the moment of
                // the click.
                intent.putExtra("position", position);
                if (text.equals("修改评价")) {

                    LogUtils.i("sss", "修改评价");
                    intent.putExtra("ratingId", data.getId());
                }

                // When the payer is not the current cached user, the editor gets the ISBUYERID
                // flag set to true.
                if (!payUserId.equals(myId)) {
                    intent.putExtra(EvaluateActivity.ISBUYERID, true);
                }

                context.startActivity(intent);
            }
        });
    }
}
