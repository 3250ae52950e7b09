/*
 * Binds sell-service items to list rows showing the poster, the service title and price, the like
 * state and count, the order count, and a three-column grid of all its medias. onBind fills each
 * row from the item at its position and stores that position on the buy button. A buy tap comes
 * back to this adapter's onClick and goes on to the ButtonClickLictener set by the caller. Row
 * taps open the service details. Media taps come back through picClick, which opens the image
 * viewer over the whole media list.
 */
package com.pribezo.meteordog.sellServiceModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.adapter.BaseRecyclerViewHolder;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.sellServiceModule.bean.SearchServiceData;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SellServiceBottomNewAdapter extends BaseRecyclerViewAdapter<SellServiceBottomData.DataBean.ItemsBean> implements View.OnClickListener, SellServicePicAdapter.PicClickLictener {


    private LayoutInflater inflater;
    /**
     * Optional; while it is null, buy button taps are ignored.
     */
    private ButtonClickLictener buttonClickLictener;

    private Context context;

    /**
     * Can be set before or after binding, since onClick reads the field at tap time.
     */
    public void setButtonClickLictener(ButtonClickLictener buttonClickLictener) {
        this.buttonClickLictener = buttonClickLictener;
    }

    public SellServiceBottomNewAdapter(Context context, List datas) {
        super(context, datas);
        inflater = LayoutInflater.from(context);
        this.context = context;

    }

    class ViewHolder extends BaseRecyclerViewHolder {

        //用户头像

        @BindView(R.id.circleImageView_ivAvatar)
        ImageView
                circleImageView_ivAvatar;

        //用户名
        @BindView(R.id.tv_user_name)
        TextView
                tv_user_name;

        //性别图标
        @BindView(R.id.tv_user_gender)
        ImageView
                tv_user_gender;

        //年龄

        @BindView(R.id.tv_user_birthday_time)
        TextView
                tv_user_birthday_time;

        //流星值
        @BindView(R.id.tv_user_liuxingzhi)
        TextView tv_user_liuxingzhi;

        //距离
        @BindView(R.id.tv_distance)
        TextView
                tv_distance;

        //发布的活动名称
        @BindView(R.id.activity_title)
        TextView
                activity_title;

        /**
         * Shows the item's title, after the category label in activity_title.
         */
        @BindView(R.id.activity_content)
        TextView activity_content;
        //价格
        @BindView(R.id.activity_price)
        TextView
                activity_price;

        //单位
        @BindView(R.id.activity_price_unit)
        TextView activity_price_unit;

        //图片的recyclerView

        @BindView(R.id.sell_service_recyclerView)
        RecyclerView
                sell_service_recyclerView;

        //点赞的layout
        @BindView(R.id.relativeLayout_click_zan)
        RelativeLayout relativeLayout_click_zan;


        //点赞的对号
        @BindView(R.id.img_click_zan)
        ImageView img_click_zan;

        //点赞多少
        @BindView(R.id.tv_click_zan_count)
        TextView tv_click_zan_count;

        //服务多少单
        @BindView(R.id.tv_service_count)
        TextView tv_service_count;


        //购买服务


        @BindView(R.id.img_buyservice)
        ImageView
                img_buyservice;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);
        final SellServiceBottomData.DataBean.ItemsBean itemsBean = mDatas.get(position);
        final SellServiceBottomData.DataBean.ItemsBean.UserBean userBean = itemsBean.getUser();

        if (userBean != null) {
            // The avatar goes to ImageUtils.getInatances() with the raw avatar value, not a
            // prefixed URL as in the recommendation adapter.
            ImageUtils.getInatances().imageLoad(context, userBean.getAvatarUrl(),
                    viewHolder.circleImageView_ivAvatar);

            viewHolder.circleImageView_ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Tapping the avatar opens a fixed web address with ACTION_VIEW, not the
                    // poster's page, so the device needs an activity that can view web links.
                    Uri uri = Uri.parse("https://www.baidu.com/");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(it);
                }
            });
            viewHolder.tv_user_name.setText(userBean.getNickname());
            // Sex 1 shows the male icon and 2 the female icon; any other value, such as 0, falls
            // to the enterprise icon. The icon is set as the background, which is why the empty
            // case below clears it with 0.
            int sex = userBean.getSex();
            if ((sex == 1)) {
                viewHolder.tv_user_gender.setBackgroundResource(R.mipmap.icon_man2x);

            } else if (sex == 2) {
                viewHolder.tv_user_gender.setBackgroundResource(R.mipmap.icon_women2x);

            } else {
                viewHolder.tv_user_gender.setBackgroundResource(R.mipmap.icon_enterprise_organization2x);

            }

            viewHolder.tv_user_birthday_time.setText(userBean.getAge() + "岁");

            // The score is shown as stored, so 47 reads 流星值：47 分, while the recommendation adapter
            // divides it by ten.
            viewHolder.tv_user_liuxingzhi.setText("流星值：" + userBean.getMeteorScore() + " 分");


        } else {
            // Glide.clear cancels any Glide request still tied to the avatar view, so a load
            // started for the previous item cannot land on this row after it is cleared.
            Glide.clear(viewHolder.circleImageView_ivAvatar);
            viewHolder.circleImageView_ivAvatar.setImageDrawable(null);
            viewHolder.tv_user_name.setText("");
            viewHolder.tv_user_gender.setBackgroundResource(0);
            viewHolder.tv_user_birthday_time.setText("");
            viewHolder.tv_user_liuxingzhi.setText("");
        }
        // Distance is set as it is, with no empty check, so an empty value leaves a blank but
        // still visible view.
        viewHolder.tv_distance.setText(itemsBean.getDistance());

        // getCategoryParent and getPriceType are dereferenced for every item, so both must be
        // non-null.
        viewHolder.activity_title.setText(mDatas.get(position).getCategoryParent().getName() + ":");//获取发布活动标题

        viewHolder.activity_content.setText(mDatas.get(position).getTitle());
        viewHolder.activity_price.setText(mDatas.get(position).getPriceType().getDesc());
        //点赞
        int is_like = mDatas.get(position).getIsLike();

        // Only 0 means not liked; any other value shows the selected icon.
        if (is_like == 0) {
            viewHolder.img_click_zan.setBackgroundResource(R.mipmap.icon_zan_normal_2x);
        } else {
            viewHolder.img_click_zan.setBackgroundResource(R.mipmap.icon_zan_selected2x);
        }

        viewHolder.tv_click_zan_count.setText(mDatas.get(position).getLikeCount() + "");

        // A bill count of 12 reads 服务 12 单.
        viewHolder.tv_service_count.setText("服务" + " " + mDatas.get(position).getBillCount() + " " + "单");

        // The medias are copied into SearchServiceData beans, the type SellServicePicAdapter and
        // picClick take, so the picture adapter never holds the item's own list.
        List<SearchServiceData.ItemsBean.MediasBean> mediasList = new ArrayList<>();
        for (SellServiceBottomData.DataBean.ItemsBean.MediasBean media : mDatas.get(position).getMedias()) {
            SearchServiceData.ItemsBean.MediasBean mediasBean = new SearchServiceData.ItemsBean.MediasBean();
            mediasBean.setType(media.getType());
            mediasBean.setUrl(media.getUrl());
            mediasList.add(mediasBean);
        }

        // A fresh grid manager and picture adapter are created on each bind. Nested scrolling is
        // turned off so the inner grid does not take scroll events from the outer list.
        viewHolder.sell_service_recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        SellServicePicAdapter sellServicePicAdapter = new SellServicePicAdapter(context, mediasList);
        viewHolder.sell_service_recyclerView.setNestedScrollingEnabled(false);
        viewHolder.sell_service_recyclerView.setAdapter(sellServicePicAdapter);
        sellServicePicAdapter.setPicClickLictener(this);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, ServiceDetailsActivity.class);
                intent.putExtra("serviceId", itemsBean.getId());
                intent.putExtra("activityType", "service");

                context.startActivity(intent);

            }
        });
        //购买服务的点击事件
        viewHolder.img_buyservice.setOnClickListener(this);
        // The position is stored under a resource id key, which setTag with an int key requires,
        // so onClick can read it back. Rebinding a recycled row overwrites it.
        viewHolder.img_buyservice.setTag(R.layout.item_sell_service_bottom_new, position);

        // onCreate inflates with a null parent, which drops the layout's own params; these give
        // the row full width and content height.
        viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sell_service_bottom_new, null);
        return new ViewHolder(view);
    }

    public interface ButtonClickLictener {
        void buttonClick(int position);
    }

    /**
     * Only the buy buttons register this listener, and each carries its position under the layout
     * id tag. The click is passed on only when a listener is set.
     */
    @Override
    public void onClick(View v) {
        //购买服务
        int position = (int) v.getTag(R.layout.item_sell_service_bottom_new);
        if (buttonClickLictener != null) {
            buttonClickLictener.buttonClick(position);
        }
    }


    @Override
    public void picClick(int position, List<SearchServiceData.ItemsBean.MediasBean> mediasBeanList) {


        // Every media url is collected whatever its type, so the viewer gets the full list and
        // starts at the tapped position.
        ArrayList<String> imageUrllist = new ArrayList<>();

        for (int i = 0; i < mediasBeanList.size(); i++) {
            imageUrllist.add(mediasBeanList.get(i).getUrl());
        }
        Intent intent = new Intent(context, WatchImageActivity.class);
        intent.putStringArrayListExtra("imageUrllist", imageUrllist);
        intent.putExtra("position", position);
        context.startActivity(intent);

    }
}
