/*
 * Binds service recommendation items to list rows, each showing the poster's avatar, name, badge
 * and score, the category, title, distance and price, plus a horizontal strip of at most three
 * media thumbnails. onCreate inflates the row without a parent. onBind fills every view from the
 * item at that position and resets the user views when the item has no user, so recycled rows keep
 * no stale data. A tap on the avatar opens the poster's personal page and a tap on the row opens
 * the service details. A thumbnail tap comes back through picClick, which opens a video player or
 * an image viewer.
 */
package com.pribezo.meteordog.sellServiceModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.JieCaoVideoActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.adapter.BaseRecyclerViewHolder;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.sellServiceModule.bean.SearchServiceData;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务推荐Adapter
 */
public class RecommendServiceAdapter extends BaseRecyclerViewAdapter<SellServiceBottomData.DataBean.ItemsBean> implements RecommendServicePicAdapter.PicClickLictener {


    private LayoutInflater inflater;
    /**
     * Kept for starting activities from the click listeners and from picClick.
     */
    private Context context;


    public RecommendServiceAdapter(Context context, List datas) {
        super(context, datas);
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Field ids must match the lookups that fill these fields; tv_distance, liuxingzhi,
     * activity_title, activity_content and activity_price are bound to ids whose names differ from
     * the fields.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.circleImageView_ivAvatar)
        SimpleDraweeView circleImageView_ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView
                tv_user_name;
        @BindView(R.id.tv_user_gender)
        ImageView
                tv_user_gender;
        @BindView(R.id.jvliSum_tv)
        TextView
                tv_distance;
        @BindView(R.id.liuxingzhiSum_tv)
        TextView
                liuxingzhi;

        @BindView(R.id.tv_title)
        TextView
                activity_title;

        @BindView(R.id.tv_desc)
        TextView activity_content;

        @BindView(R.id.price_tv)
        TextView
                activity_price;
        @BindView(R.id.tv_type)
        TextView
                tv_type;

        @BindView(R.id.recyclerView)
        RecyclerView
                recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);
        final SellServiceBottomData.DataBean.ItemsBean itemsBean = mDatas.get(position);
        final SellServiceBottomData.DataBean.ItemsBean.UserBean userBean = itemsBean.getUser();
        List<SellServiceBottomData.DataBean.ItemsBean.MediasBean> mediasBeanList = mDatas.get(position).getMedias();


        if (userBean != null) {

            // The stored avatar value is appended to a fixed host prefix to form the full image
            // URL.
            viewHolder.circleImageView_ivAvatar.setImageURI("https://static.example/" + userBean.getAvatarUrl());

            viewHolder.circleImageView_ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    // isSelf is added only when someone is logged in: true when the cached user's
                    // id equals the poster's. A logged-out tap sends only uId.
                    if (Utils.isLogin(context)) {
                        if ((UserInfoCache.getUserInfoCache(context).dataBean.getId() == userBean.getId()))
                            intent.putExtra("isSelf", true);
                        else
                            intent.putExtra("isSelf", false);

                    }
                    intent.putExtra("uId", userBean.getId());
                    context.startActivity(intent);
                }
            });
            viewHolder.tv_type.setText(itemsBean.getCategoryParent().getName());
            // Integer division and remainder by 10 show the score with one decimal: 47 gives 47 /
            // 10 = 4 and 47 % 10 = 7, so the text reads 流星值:4.7分.
            viewHolder.liuxingzhi.setText("流星值:" + (userBean.getMeteorScore() / 10) + "." + (userBean.getMeteorScore() % 10) + "分");
            viewHolder.tv_user_name.setText(userBean.getNickname());
            //判断用户标识
            if (itemsBean.getUser().getUserType() == 2) {
                // User type 2 always gets the enterprise badge, whatever its sex value.
                viewHolder.tv_user_gender.setVisibility(View.VISIBLE);
                viewHolder.tv_user_gender.setImageResource(R.mipmap.ent_icon);
            } else {
                // For other user types, sex 1 shows the male icon and 2 the female icon, and any
                // other value hides the badge.
                switch (itemsBean.getUser().getSex()) {
                    case 1:
                        viewHolder.tv_user_gender.setVisibility(View.VISIBLE);
                        viewHolder.tv_user_gender.setImageResource(R.drawable.icon_man_2x);
                        break;
                    case 2:
                        viewHolder.tv_user_gender.setVisibility(View.VISIBLE);
                        viewHolder.tv_user_gender.setImageResource(R.drawable.icon_women_2x);
                        break;
                    default:
                        viewHolder.tv_user_gender.setVisibility(View.GONE);
                        break;
                }
            }

        } else {
            // No user: clear the avatar, its click listener and the user texts, so a recycled row
            // does not keep the previous poster's data or open that poster's page.
            viewHolder.circleImageView_ivAvatar.setImageURI((String) null);
            viewHolder.circleImageView_ivAvatar.setOnClickListener(null);
            // The category is still read here, so getCategoryParent is dereferenced for every
            // item, with or without a user.
            viewHolder.tv_type.setText(itemsBean.getCategoryParent().getName());
            viewHolder.liuxingzhi.setText("");
            viewHolder.tv_user_name.setText("");
            viewHolder.tv_user_gender.setVisibility(View.GONE);
        }
        // Distance is shown only when it is a non-empty string; otherwise the view is hidden so it
        // takes no space.
        if (!TextUtils.isEmpty(itemsBean.getDistance())) {
            viewHolder.tv_distance.setVisibility(View.VISIBLE);
            viewHolder.tv_distance.setText(itemsBean.getDistance() + "");
        } else {
            viewHolder.tv_distance.setVisibility(View.GONE);
        }
        viewHolder.activity_title.setText(mDatas.get(position).getCategoryParent().getName());
        viewHolder.activity_content.setText(mDatas.get(position).getTitle());
        // fenToYuan turns the price into a yuan string. Exactly "0" marks a free item, labelled 公益
        // with the color flag true; any other price shows the price type description instead of
        // the amount.
        if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(mDatas.get(position).getPrice()))) {
            if ("0".equals(FenAndYuan.fenToYuan(mDatas.get(position).getPrice()))) {
                viewHolder.activity_price.setText("公益");
                Utils.setPriceTextViewColor(context, viewHolder.activity_price, true);
            } else {
                viewHolder.activity_price.setText(mDatas.get(position).getPriceType().getDesc());
                Utils.setPriceTextViewColor(context, viewHolder.activity_price, false);
            }
        }

        final List<SearchServiceData.ItemsBean.MediasBean> mediasList = new ArrayList<>();
        // Only the first three medias are shown: subList gives a view of indexes 0 to 2, so an
        // item with five medias shows two fewer.
        if (mediasBeanList.size() > 3) {
            mediasBeanList = mediasBeanList.subList(0, 3);
        }
        // Each media is copied into a SearchServiceData bean, the type that
        // RecommendServicePicAdapter and picClick take.
        for (int i = 0; i < mediasBeanList.size(); i++) {
            SearchServiceData.ItemsBean.MediasBean mediasBean = new SearchServiceData.ItemsBean.MediasBean();
            mediasBean.setUrl(mediasBeanList.get(i).getUrl());
            mediasBean.setType(mediasBeanList.get(i).getType());
            mediasList.add(mediasBean);
        }
        // A new layout manager and picture adapter are built on every bind, so the strip always
        // reflects this row's item, and this adapter receives its thumbnail taps.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        RecommendServicePicAdapter sellServicePicAdapter = new RecommendServicePicAdapter(context, mediasList);
        viewHolder.recyclerView.setAdapter(sellServicePicAdapter);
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
        // Because onCreate inflates without a parent, the row's XML layout params are dropped;
        // these params make the row full width and as tall as its content.
        viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_blank_page_item, null);
        return new ViewHolder(view);
    }


    /**
     * A type 2 media opens the video player with its url as videoId. Any other type opens the
     * image viewer with the urls of the whole list, including any videos in it, starting at the
     * tapped position. An empty or null list does nothing.
     */
    @Override
    public void picClick(int position, List<SearchServiceData.ItemsBean.MediasBean> mediasBeanList) {
        if (mediasBeanList != null && mediasBeanList.size() > 0) {
            //跳媒体
            if (mediasBeanList.get(position).getType() == 2) {

                Intent intent = new Intent(context, JieCaoVideoActivity.class);
                intent.putExtra("videoId", mediasBeanList.get(position).getUrl());
                context.startActivity(intent);

            } else {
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
    }
}
