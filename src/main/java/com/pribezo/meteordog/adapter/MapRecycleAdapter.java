/*
 * Binds sell-service or demand items into CommonAdapter list rows and opens ServiceDetailsActivity
 * on tap. Each row shows the poster's name, score, gender icon and circular avatar, then the
 * distance, category and title, and a price line. setType decides whether a tap is sent as a
 * service or a demand. isSell is read at click time, so calling setType after binding still
 * affects later taps. The CommonAdapter base inflates rows from the layoutId passed to the
 * constructor and calls convert for each row it binds.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.SellserviceResult;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.Utils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MapRecycleAdapter extends CommonAdapter<SellserviceResult.DataBean.ItemsBean> {
    private Context context;

    /**
     * datas is a raw List, so it must hold ItemsBean elements for convert to receive them.
     */
    public MapRecycleAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    /**
     * False by default, so a tap is sent as a demand unless setType(true) has been called.
     */
    boolean isSell;

    public void setType(boolean isSell) {
        this.isSell = isSell;
    }

    @Override
    protected void convert(ViewHolder holder, final SellserviceResult.DataBean.ItemsBean result, int position) {

        // All user fields are skipped when there is no user, so a reused row keeps whatever the
        // previous item set there.
        if (result.getUser() != null) {
            if (result.getUser().getNickname() != null)
                holder.setText(R.id.tv_user_name, result.getUser().getNickname());
            // The score is divided by ten as a float; e.g. a meteor score of 47 shows as 4.7.
            holder.setText(R.id.tv_user_liuxingzhi, "流星值: " + result.getUser().getMeteorScore() * 1.0f / 10 + " 分");
            ImageView iv = holder.getView(R.id.tv_user_gender);
            // Only 1 and 2 set a gender icon. Other values clear the image.
            if (result.getUser().getSex() == 1) {
                iv.setImageResource(R.mipmap.icon_man2x);
            } else if (result.getUser().getSex() == 2) {
                iv.setImageResource(R.mipmap.icon_women2x);
            } else {
                iv.setImageDrawable(null);
            }

            CircleImageView icon = holder.getView(R.id.circleImageView_ivAvatar);
            if (result.getUser().getAvatarUrl() != null)
                ImageUtils.getInatances().loadCircle(context, "https://assets.example/" + result.getUser().getAvatarUrl(), icon);
        }
        if (result.getDistance() != null)
            holder.setText(R.id.tv_distance, result.getDistance());

        if (result.getCategoryParent().getName() != null)
            holder.setText(R.id.activity_title, result.getCategoryParent().getName());
        if (result.getTitle() != null)
            holder.setText(R.id.activity_content, result.getTitle());
        // The price block runs only when there is a price type and a non-empty converted price. A
        // converted price of "0" shows the 公益 label and hides the unit. Any other value shows the
        // amount followed by 元/, plus the unit from Utils.getPriceType.
        if (result.getPriceType() != null && !TextUtils.isEmpty(FenAndYuan.fenToYuan(result.getPrice()))) {
            if ("0".equals(FenAndYuan.fenToYuan(result.getPrice()))) {
                holder.setVisible(R.id.activity_price_unit, false);
                holder.setText(R.id.activity_price, "公益");
                // The color flag is true for the zero-price label and false for both parts of a
                // paid price.
                Utils.setPriceTextViewColor(context, (TextView) holder.getView(R.id.activity_price), true);
            } else {
                holder.setVisible(R.id.activity_price_unit, true);
                holder.setText(R.id.activity_price, FenAndYuan.fenToYuan(result.getPrice()) + "元/");
                holder.setText(R.id.activity_price_unit, Utils.getPriceType(result.getPriceType().getName()));
                Utils.setPriceTextViewColor(context, (TextView) holder.getView(R.id.activity_price), false);
                Utils.setPriceTextViewColor(context, (TextView) holder.getView(R.id.activity_price_unit), false);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent=new Intent(context,ServiceDetailsActivity.class);
                // Service rows send the id as serviceId and demand rows as demandId, each with a
                // matching activityType.
                if (isSell) {
                    intent.putExtra("activityType","service");
                    if(result!=null)
                    intent.putExtra("serviceId", result.getId());
                } else {
                    intent.putExtra("activityType","demand");
                    if(result!=null)
                    intent.putExtra("demandId", result.getId());
                }
                context.startActivity(intent);
            }
        });
    }
}
