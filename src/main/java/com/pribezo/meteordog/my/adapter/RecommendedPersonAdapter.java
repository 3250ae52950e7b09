/*
 * Binds each recommended person to a list row through CommonAdapter's convert callback. The row
 * shows a circular avatar loaded from a fixed URL prefix plus the avatar path, the nickname, the
 * score scaled down by ten and the creation date, and hides the gender, service type and price
 * views. Tapping the row opens the person's personal center page.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.bean.RecommenderItemsBean;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;
import java.util.List;

public class RecommendedPersonAdapter extends CommonAdapter<RecommenderItemsBean> {

    /**
     * Kept so the row click handler can build and start its Intent.
     */
    private Context context;

    public RecommendedPersonAdapter(Context context, int layoutId, List<RecommenderItemsBean> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, final RecommenderItemsBean bean, int position) {
        try {
            ImageView icon = holder.getView(R.id.focus_icon);

            ImageView gender = (ImageView) holder.getView(R.id.focus_gender);
            gender.setVisibility(View.GONE);
            ImageUtils.getInatances().loadCircle(icon.getContext(),
                    "https://static.example/" + bean.getAvatarUrl(), icon);
            holder.setText(R.id.focus_nickName, bean.getNickname());
            // The score is divided by ten as a float before it becomes text, so a score of 45
            // shows as "4.5".
            holder.setText(R.id.focus_star_value, bean.getMeteorScore() / 10f + "");

            String date = GetDateUtil.dateToStr(new Date(bean.getCreateTime()));
            holder.setText(R.id.focus_lacation, date);

            holder.getView(R.id.focus_service_type).setVisibility(View.GONE);
            holder.getView(R.id.focus_service_price).setVisibility(View.GONE);

        } catch (Exception e) {
            // Any exception while filling the row is only logged. The click listener below is
            // still attached, because it sits outside the try.
            LogUtils.i("eee", "----" + e);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注详情
                Intent intent=new Intent(context, PersonalCenterActivity.class);
                // The receiving page reads the person's id under the "uId" key.
                intent.putExtra("uId",bean.getId());
                context.startActivity(intent);
            }
        });
    }
}
