/*
 * Fills a RecyclerView list of reservation items, one row per DemandReservationBean item. onCreate
 * inflates the row layout and onBind fills it with the requester's avatar, nickname, gender icon,
 * age, score and distance, followed by the demand's category, title, price with unit, and
 * confirmation status. Tapping the avatar opens PersonalCenterActivity for the demand's user.
 * Tapping the row goes through this adapter's onClick, which reads the position and status stored
 * as view tags in onBind and forwards them to the BtnClickListener given to setListener.
 */
package com.pribezo.meteordog.buyServiceModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.adapter.BaseRecyclerViewHolder;
import com.pribezo.meteordog.buyServiceModule.bean.DemandReservationBean;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.Utils;

import java.util.List;

public class MyReservationAdapter extends BaseRecyclerViewAdapter<DemandReservationBean.DataBean.ItemsBean> implements View.OnClickListener {

    private LayoutInflater inflater;
    private Context context;

    public MyReservationAdapter(Context context, List list) {
        super(context, list);
        // The context is kept for image loading, starting activities and price colouring.
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        // The item is read from the base class's list at the bound position, so that list and the
        // RecyclerView's positions must stay in step.
        final DemandReservationBean.DataBean.ItemsBean itemsBean = mDatas.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        //用户头像加载
        ImageUtils.getInatances().loadCircle(context, "https://statics.example/" + itemsBean.getUserResult().getAvatarUrl(), viewHolder.circleImageView_ivAvatar);
        // A new listener is attached on every bind, capturing this row's item, so a recycled
        // holder never opens the previous item's user.
        viewHolder.circleImageView_ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                // When nobody is logged in, no isSelf extra is added, and the receiving screen
                // gets its default. The uId extra is always added.
                if (Utils.isLogin(context)) {
                    if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(itemsBean.getDemandUserId())) {
                        intent.putExtra("isSelf", true);
                    } else {
                        intent.putExtra("isSelf", false);
                    }
                }
                intent.putExtra("uId", itemsBean.getDemandUserId());
                context.startActivity(intent);
            }
        });
        //用户昵称加载
        viewHolder.tv_user_name.setText(itemsBean.getUserResult().getNickname());

        //用户信息赋值
        //用户性别设置
        int sex = itemsBean.getUserResult().getSex();
        // Every branch sets the visibility as well as the icon because holders are recycled. Sex 1
        // shows the man icon, 2 the woman icon, 3 hides the view, and any other value shows the
        // enterprise icon.
        if (sex == 1) {
            viewHolder.tv_user_gender.setVisibility(View.VISIBLE);
            viewHolder.tv_user_gender.setImageResource(R.mipmap.icon_man2x);
        } else if (sex == 2) {
            viewHolder.tv_user_gender.setVisibility(View.VISIBLE);
            viewHolder.tv_user_gender.setImageResource(R.mipmap.icon_women2x);
        } else if (sex == 3) {//企业认证
            viewHolder.tv_user_gender.setVisibility(View.GONE);
            viewHolder.tv_user_gender.setImageResource(R.mipmap.icon_enterprise_organization2x);
        } else {
            viewHolder.tv_user_gender.setVisibility(View.VISIBLE);
            viewHolder.tv_user_gender.setImageResource(R.mipmap.icon_enterprise_organization2x);
        }

        viewHolder.tv_user_birthday_time.setText(itemsBean.getUserResult().getAge() + "岁");
        // Multiplying by 1.0f before dividing forces floating division for integer scores, so a
        // score of 45 shows as "流星值:4.5分" rather than 4.
        viewHolder.tv_user_liuxingzhi.setText("流星值:" + itemsBean.getUserResult().getMeteorScore() * 1.0f / 10 + "分");
        // An empty or null distance hides the view, so a recycled row does not keep an older
        // distance.
        if (!TextUtils.isEmpty(itemsBean.getUserResult().getDistance()))
        {
            viewHolder.tv_distance.setText(itemsBean.getUserResult().getDistance());
            viewHolder.tv_distance.setVisibility(View.VISIBLE);
        } else viewHolder.tv_distance.setVisibility(View.GONE);

        viewHolder.activity_title.setText(itemsBean.getDemandResult().getCategoryParent().getName() + ":");
        viewHolder.activity_content.setText(itemsBean.getDemandResult().getTitle());

        String type = "次";
        // Maps the price type to the unit after "元/": 1 次, 2 小时, 3 天, 4 件. Any other value falls
        // back to 次.
        int priceType = itemsBean.getDemandResult().getPriceType();
        if (priceType == 1) {
            type = "次";
        } else if (priceType == 2) {
            type = "小时";
        } else if (priceType == 3) {
            type = "天";
        } else if (priceType == 4) {
            type = "件";
        } else {
            type = "次";
        }
        // The price is held in fen and converted to yuan for display. A result of "0" is shown as
        // 公益 instead of a price. An empty result clears the price text.
        if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(itemsBean.getDemandResult().getPrice()))) {
            if ("0".equals(FenAndYuan.fenToYuan(itemsBean.getDemandResult().getPrice()))) {
                viewHolder.activity_price.setText("公益");
                Utils.setPriceTextViewColor(context, viewHolder.activity_price, true);
            } else {
                // For example, if fenToYuan returns "12" and priceType is 2, the text is "12元/小时".
                viewHolder.activity_price.setText(FenAndYuan.fenToYuan(itemsBean.getDemandResult().getPrice()) + "元/" + type);
                Utils.setPriceTextViewColor(context, viewHolder.activity_price, false);
            }
        } else {
            viewHolder.activity_price.setText("");
        }

        int checkedStatus = itemsBean.getIsCheck(); //0表示未确认
        // Only 0 counts as unconfirmed; any other value shows 已确认.
        if (checkedStatus == 0) {
            viewHolder.tv_status.setText("未确认");
        } else {
            viewHolder.tv_status.setText("已确认");
        }

        // The adapter itself handles every row click, so the per-row data travels in the tags set
        // next.
        viewHolder.itemView.setOnClickListener(this);

        // View.setTag with a key needs a resource id, so the layout id and the status view id
        // serve as two distinct keys for the position and the status.
        viewHolder.itemView.setTag(R.layout.adapter_my_reservation_layout, position);
        viewHolder.itemView.setTag(R.id.tv_status, checkedStatus);


    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        View mainView = inflater.inflate(R.layout.adapter_my_reservation_layout, null);
        return new ViewHolder(mainView);
    }

    @Override
    public void onClick(View v) {
        // Both tags are set in onBind before this listener is attached, so the unboxing casts find
        // Integer values. When no listener is set, the click is ignored.
        int position = (int) v.getTag(R.layout.adapter_my_reservation_layout);
        int checkedStatus = (int) v.getTag(R.id.tv_status);
        if (listener != null) {
            listener.onBtnClick(position, checkedStatus);
        }

    }

    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.circleImageView_ivAvatar)
        ImageView circleImageView_ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_user_gender)
        ImageView tv_user_gender;
        @BindView(R.id.tv_user_birthday_time)
        TextView tv_user_birthday_time;
        @BindView(R.id.tv_user_liuxingzhi)
        TextView tv_user_liuxingzhi;
        @BindView(R.id.tv_distance)
        TextView tv_distance;

        @BindView(R.id.activity_title)
        TextView activity_title;
        @BindView(R.id.activity_content)
        TextView activity_content;
        @BindView(R.id.activity_price)
        TextView activity_price;

        @BindView(R.id.img_click_zan)
        ImageView img_click_zan;
        @BindView(R.id.tv_click_zan_count)
        TextView tv_click_zan_count;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops row clicks from being forwarded.
     */
    public void setListener(BtnClickListener listener) {
        this.listener = listener;
    }

    public BtnClickListener listener;//自定义点击事件的接口

    //自定义点击事件的接口
    public interface BtnClickListener {
        /**
         * flag receives the row's isCheck value, where 0 means unconfirmed.
         */
        void onBtnClick(int position, int flag);
    }

}
