/*
 * Renders rows of service items from SellServiceBottomData in a list adapter built on
 * BaseListAdapter, or a single placeholder row when the data is flagged as empty. setData reads
 * the given list to choose between placeholder mode and normal rows, then refreshes the list.
 * getView either inflates the placeholder at the stored height, or reuses a tagged ViewHolder and
 * calls initBottomRecycle. initBottomRecycle fills in the texts, the icon, the score, distance and
 * order count and a horizontal media strip, and wires clicks that open profile, detail, login or
 * chat screens or post a follow event. The mode flag and height, written in setData and read on
 * every getView, are the state shared between these steps.
 */
package com.pribezo.meteordog.SellServiceModuleNew.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.sellServiceModule.adapter.SellServicePicAdapter;
import com.pribezo.meteordog.sellServiceModule.bean.SearchServiceData;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:购买首页底部item列表adapter
 */

public class SellMainAdapter extends BaseListAdapter<SellServiceBottomData.DataBean.ItemsBean> {


    public static final int ONE_SCREEN_COUNT = 8;
    public static final int ONE_REQUEST_COUNT = 10;
    /**
     * Kept alongside the base class's mContext; listeners below use one or the other to start
     * activities.
     */
    private Context context;
    /**
     * When true, getView draws only the placeholder layout, whatever the position.
     */
    private boolean isNoData;
    /**
     * Placeholder height in pixels, taken from the marker item and applied as the row's layout
     * height.
     */
    private int mHeight;

    public SellMainAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    public SellMainAdapter(Context mContext, List<SellServiceBottomData.DataBean.ItemsBean> mList) {
        super(mContext, mList);
        this.context = mContext;
    }

    /**
     * The list must hold at least one element, since both branches read element 0. Only a
     * one-element list whose item reports isNoData switches to placeholder mode. Any other list
     * resets the flag, so a later non-empty result returns to normal rows.
     */
    public void setData(List<SellServiceBottomData.DataBean.ItemsBean> mList) {
        isNoData = false;
        if (mList.size() == 1 && mList.get(0).isNoData()) {
            LogUtils.e("setData", "true==" + mList.get(0).isNoData());
            isNoData = mList.get(0).isNoData();
            mHeight = mList.get(0).getHeight();
        } else {
            LogUtils.e("setData", "false==" + mList.get(0).isNoData());

        }
        notifyDataSetChanged();
    }

    /**
     * Returns size new blank beans; a size of zero or below gives an empty list.
     */
    public List<SellServiceBottomData.DataBean.ItemsBean> createEmptyList(int size) {
        List<SellServiceBottomData.DataBean.ItemsBean> mList = new ArrayList<>();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                mList.add(new SellServiceBottomData.DataBean.ItemsBean());
            }
        }
        return mList;
    }

    /**
     * Empties the list held by the base class in place, then redraws, so the list must already
     * exist.
     */
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // In placeholder mode a view is inflated on every call and never tagged, so it carries no
        // ViewHolder.
        if (isNoData) {
            LogUtils.e("getView", "getView---noData");
            convertView = mInflater.inflate(R.layout.item_no_data_layout, null);
            // AbsListView.LayoutParams makes the placeholder fill the width with exactly mHeight
            // as its height.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
            RelativeLayout rootView = (RelativeLayout) ButterKnife.findById(convertView, R.id.rl_root_view);
            rootView.setLayoutParams(params);
        } else {
            // Only a LinearLayout convertView is treated as a data row carrying a ViewHolder tag;
            // any other view, or null, leads to a fresh inflate with a new tagged holder.
            if (convertView == null || !(convertView instanceof LinearLayout)) {
                LogUtils.e("getView", "getView---hasData");
                convertView = mInflater.inflate(R.layout.item_bottom_service_demand_info, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // With an empty list the row is returned unfilled, so getItem is never called on a
            // missing position.
            if (mList == null || mList.size() <= 0) {
                return convertView;
            }
            final SellServiceBottomData.DataBean.ItemsBean itemsBean = getItem(position);
            if (itemsBean != null) {
                initBottomRecycle(holder, position, itemsBean);
            }
        }
        return convertView;
    }


    /**
     * All listeners are set again on every bind because rows are recycled: each closure captures
     * this position's itemsBean and userBean, replacing those of the row's previous item.
     */
    public void initBottomRecycle(ViewHolder viewHolder, final int position, final SellServiceBottomData.DataBean.ItemsBean itemsBean) {
        final SellServiceBottomData.DataBean.ItemsBean.UserBean userBean = itemsBean.getUser();
        //各种文字之类的值
        if (userBean != null) {
            //头像
            ImageUtils.getInatances().loadCircle(context, "https://statics.example/" + userBean.getAvatarUrl(), viewHolder.imge_head_photo);//头像
            // isSelf is put only when logged in, true when the cached user id equals the item
            // owner's id. A logged-out tap still opens the profile with uId and skinId.
            viewHolder.imge_head_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    if (Utils.isLogin(context)) {
                        if (UserInfoCache.getUserInfoCache(context).dataBean.getId() == userBean.getId()) {
                            intent.putExtra("isSelf", true);
                        } else {
                            intent.putExtra("isSelf", false);
                        }
                    }
                    intent.putExtra("uId", userBean.getId());
                    intent.putExtra("skinId", String.valueOf(userBean.getSkinId()));
                    context.startActivity(intent);

                }
            });
            viewHolder.text_nickName.setText(userBean.getNickname());//昵称
            // Types 1, 2 and 4 show the icon with their drawable. Type 3 hides the view while
            // still setting its image, and any other value leaves the icon as the recycled row had
            // it.
            switch (itemsBean.getUserIconType()) {
                case 1:
                    //男
                    viewHolder.imageView_sex.setVisibility(View.VISIBLE);
                    viewHolder.imageView_sex.setImageResource(R.drawable.icon_man_2x);
                    break;
                case 2:
                    //女
                    viewHolder.imageView_sex.setVisibility(View.VISIBLE);
                    viewHolder.imageView_sex.setImageResource(R.drawable.icon_women_2x);
                    break;
                case 3:
                    //企业
                    viewHolder.imageView_sex.setVisibility(View.GONE);
                    viewHolder.imageView_sex.setImageResource(R.mipmap.icon_enterprise_organization2x);
                    break;
                case 4:
                    //团体
                    viewHolder.imageView_sex.setVisibility(View.VISIBLE);
                    viewHolder.imageView_sex.setImageResource(R.mipmap.icon_enterprise_organization2x);
                    break;
            }
            // The raw score is divided by 10 as a float, so 45 shows as "流星值:4.5分". The span from
            // index 4 to length-1 colours only the number, between the 4-character prefix and the
            // final "分".
            String liuxingzhi = "流星值:" + userBean.getMeteorScore() / 10F + "分";
            Utils.setSpanTextColor(mContext, liuxingzhi, viewHolder.text_liuxingzhi, 4, liuxingzhi.length() - 1, R.color.text_blue);
        } else {
            // Resets the user views so a recycled row does not keep the previous owner's avatar,
            // name, icon or score.
            Utils.clearUserViews(viewHolder.imge_head_photo, viewHolder.text_nickName, viewHolder.imageView_sex, viewHolder.text_liuxingzhi);
        }
        if (!TextUtils.isEmpty(itemsBean.getDistance())) {
            viewHolder.text_distance.setVisibility(View.VISIBLE);
            String distance = "距离:" + itemsBean.getDistance();
            // The prefix "距离:" is 3 characters, so the colour span runs from index 3 to the end
            // and covers the whole distance text.
            Utils.setSpanTextColor(mContext, distance, viewHolder.text_distance, 3, distance.length(), R.color.text_blue);
        } else {
            viewHolder.text_distance.setVisibility(View.GONE);//距离
        }
        viewHolder.text_text_content.setText(itemsBean.getTitle());
        viewHolder.text_content.setText(itemsBean.getDesc());//服务描述
        // The category parent and price type are dereferenced without checks, so both must be
        // present on every item.
        viewHolder.tv_title.setText(itemsBean.getCategoryParent().getName());//服务类型
        viewHolder.tv_service_price.setText(itemsBean.getPriceType().getDesc());
        if (itemsBean.getBillCount() != 0) {
            viewHolder.tv_service_count.setVisibility(View.VISIBLE);
            String count = "服务:" + itemsBean.getBillCount() + "单";
            // With a count of 12 the text is "服务:12单", and the span from 3 to length-1 colours
            // just "12". A count of 0 hides the view instead.
            Utils.setSpanTextColor(mContext, count, viewHolder.tv_service_count, 3, count.length() - 1, R.color.text_price_orange);//服务单数
        } else {
            viewHolder.tv_service_count.setVisibility(View.GONE);//服务单数
        }
        List<SellServiceBottomData.DataBean.ItemsBean.MediasBean> mediasList = new ArrayList<>();
        // addAll needs a non-null medias list; each entry is then rebuilt with only its type and
        // url carried over.
        mediasList.addAll(itemsBean.getMedias());//媒体列表
        //SellServicePicAdapter使用SearchServiceData.ItemsBean.MediasBean
        //所以将购买的MediasBean数据封装到SearchServiceData中
        List<SearchServiceData.ItemsBean.MediasBean> mediasBeanList = new ArrayList<>();
        for (int i = 0; i < mediasList.size(); i++) {
            SearchServiceData.ItemsBean.MediasBean mediasBean = new SearchServiceData.ItemsBean.MediasBean();
            mediasBean.setType(mediasList.get(i).getType());
            mediasBean.setUrl(mediasList.get(i).getUrl());
            mediasBeanList.add(mediasBean);
        }
        //设置底部的图片样式
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A new horizontal layout manager and adapter are attached on every bind, so the strip
        // always shows this item's media.
        SellServicePicAdapter sellServicePicAdapter = new SellServicePicAdapter(context, mediasBeanList);
        // Turning off nested scrolling keeps the horizontal strip from taking part in the parent's
        // nested scroll handling.
        viewHolder.recyclerView.setNestedScrollingEnabled(false);
        viewHolder.recyclerView.setAdapter(sellServicePicAdapter);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the detail screen with the service id and the fixed activityType
                // "service".
                Intent intent = new Intent(context, ServiceDetailsActivity.class);
                intent.putExtra("serviceId", itemsBean.getId());
                intent.putExtra("activityType", "service");
                context.startActivity(intent);

            }
        });
        viewHolder.layout_into_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a user ignore shop, chat and follow taps.
                if (userBean == null) return;
                Intent intent = new Intent(mContext, PersonalCenterActivity.class);
                if (Utils.isLogin(mContext)) {
                    if (UserInfoCache.getUserInfoCache(mContext).dataBean.getId() == userBean.getId()) {
                        intent.putExtra("isSelf", true);
                    } else {
                        intent.putExtra("isSelf", false);
                    }
                }
                intent.putExtra("uId", userBean.getId());
                intent.putExtra("skinId", String.valueOf(userBean.getSkinId()));
                mContext.startActivity(intent);
            }
        });
        viewHolder.layout_into_hello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userBean == null) return;
                // Chat requires login: logged-out users are sent to LoginActivity and nothing else
                // happens.
                if (!Utils.isLogin(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                // Chat opens only with another user, and passes the chat username, the nickname
                // and the raw avatar path without the prefix used when loading the image. Tapping
                // one's own row shows a toast instead.
                if (UserInfoCache.getUserInfoCache(mContext).dataBean.getId() != userBean.getId()) {
                    Intent intentChat = new Intent(mContext, ChatActivity.class);
                    intentChat.putExtra("userId", userBean.getEasemobUsername());
                    intentChat.putExtra("nickName", userBean.getNickname());
                    intentChat.putExtra("avatar", userBean.getAvatarUrl());
                    mContext.startActivity(intentChat);
                } else {
                    Toast.makeText(mContext, "不可跟自己聊天呦", Toast.LENGTH_SHORT).show();
                }

            }
        });
        viewHolder.layout_into_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userBean == null) return;
                if (!Utils.isLogin(context)) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    // When logged in, follow is not handled here: an EventBusModel carrying the
                    // owner's id is posted on the default EventBus for a subscriber to act on.
                    EventBusModel model = new EventBusModel();
                    model.attentionUserId = userBean.getId();
                    EventBus.getDefault().post(model);
                }
            }
        });
        // Stores the row position under the layout resource id as key, so whoever handles this
        // view can read it back with getTag and the same id.
        viewHolder.btn_buyService.setTag(R.layout.item_bottom_service_demand_info, position);
    }

    /**
     * Field names and types must match those assigned in SellMainAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        @BindView(R.id.itemView)
        LinearLayout itemView;
        @BindView(R.id.imge_head_photo)
        ImageView imge_head_photo;
        @BindView(R.id.layout_into_shop)
        LinearLayout layout_into_shop;
        @BindView(R.id.layout_into_hello)
        LinearLayout layout_into_hello;
        @BindView(R.id.layout_into_focus)
        LinearLayout layout_into_focus;
        @BindView(R.id.text_nickName)
        TextView text_nickName;
        @BindView(R.id.imageView_sex)
        ImageView imageView_sex;
        @BindView(R.id.btn_buyService)
        LinearLayout btn_buyService;
        @BindView(R.id.text_liuxingzhi)
        TextView text_liuxingzhi;
        @BindView(R.id.text_distance)
        TextView text_distance;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.text_text_content)
        TextView text_text_content;
        @BindView(R.id.text_content)
        TextView text_content;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_service_count)
        TextView tv_service_count;
        @BindView(R.id.tv_service_price)
        TextView tv_service_price;

        /**
         * ButterKnife.bind fills every annotated field from view at construction, so a holder is
         * usable as soon as it is tagged.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
