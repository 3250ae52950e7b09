/*
 * Fills each row of a service list from a SearchServiceData item and wires the row's taps.
 * onCreate inflates the row layout. onBind then writes the owner's avatar, name, badges and score,
 * the distance, title, price and order count. It builds a nested grid of at most six media items
 * and sets the focus and buy-button states. Taps open the service, the owner's profile, a chat or
 * login, toggle following through EventBus posts, or route media taps to picClick. The buy button
 * reaches the registered ButtonClickLictener through onClick, using the position stored as the
 * button's tag.
 */
package com.pribezo.meteordog.sellServiceModule.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.JieCaoVideoActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.adapter.BaseRecyclerViewHolder;
import com.pribezo.meteordog.adapter.CategoryDetailsPicAdapter;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.sellServiceModule.bean.SearchServiceData;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 品类详情适配器
 */

public class CategoryDetailsAdapter extends BaseRecyclerViewAdapter<SearchServiceData.ItemsBean> implements View.OnClickListener, CategoryDetailsPicAdapter.PicClickLictener {
    /**
     * Used to start activities and build intents; the same object is handed to the base class,
     * which exposes it as mContext.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Passed through unchanged to the service-detail screen and to the buy-button callback.
     */
    private String activityType;
    public void setButtonClickLictener(ButtonClickLictener buttonClickLictener) {
        this.buttonClickLictener = buttonClickLictener;
    }
    /**
     * Optional; while it is null, buy-button taps are ignored.
     */
    private ButtonClickLictener buttonClickLictener;

    /**
     * Receives the row position captured at bind time plus this adapter's activityType.
     */
    public interface ButtonClickLictener {
        void buttonClick(int position, String activityType);
    }

    /**
     * The list is handed to the base adapter and read back as mDatas; the inflater is created once
     * here for every onCreate.
     */
    public CategoryDetailsAdapter(Context context, List data,String activityType) {
        super(context, data);
        this.context = context;
        this.activityType = activityType;
        inflater = LayoutInflater.from(context);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onBind(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final SearchServiceData.ItemsBean  itemsBean =mDatas.get(position);
        // May be null. Every listener below captures this reference and re-checks it before use.
        final SearchServiceData.ItemsBean.UserBean userBean =itemsBean.getUser();
        // With no user, the avatar, nickname, sex icon and score of a recycled row are cleared.
        if (userBean !=null){
            // The avatar is loaded as a circle from a fixed media prefix plus the user's relative
            // avatar path.
            ImageUtils.getInatances().loadCircle(context, "https://media.example/" + userBean.getAvatarUrl(), viewHolder.imge_head_photo);
            viewHolder.imge_head_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent=new Intent(context, PersonalCenterActivity.class);
                    // isSelf is only put when someone is logged in, so a logged-out viewer sends
                    // only uId and skinId.
                    if (Utils.isLogin(context)) {
                        // 判断当前登陆用户uId 是否为list用户id
                        if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(userBean.getId())) {
                            intent.putExtra("isSelf", true);
                        } else {
                            intent.putExtra("isSelf", false);
                        }
                    }
                    intent.putExtra("uId",userBean.getId());
                    intent.putExtra("skinId",String.valueOf(userBean.getSkinId()));
                    context.startActivity(intent);
                }
            });
        viewHolder.text_nickName.setText(userBean.getNickname());//昵称

        // User type 2 always shows its own badge, whatever the sex field says. Otherwise sex 1 and
        // 2 pick the two icons, and any other value hides the badge.
        if (userBean.getUserType() == 2){
            viewHolder.imageView_sex.setVisibility(View.VISIBLE);
            viewHolder.imageView_sex.setImageResource(R.mipmap.ent_icon);//性别
        }else {
            switch (userBean.getSex()){
                case 1:
                    viewHolder.imageView_sex.setVisibility(View.VISIBLE);
                    viewHolder.imageView_sex.setImageResource(R.drawable.icon_man_2x);//性别
                    break;
                case 2:
                    viewHolder.imageView_sex.setVisibility(View.VISIBLE);
                    viewHolder.imageView_sex.setImageResource(R.drawable.icon_women_2x);//性别
                    break;
                default:viewHolder.imageView_sex.setVisibility(View.GONE);
                    break;
            }

        }
        // The score is divided by 10 as a float, so a raw score of 45 shows as 流星值:4.5分.
        String liuxingzhi="流星值:"+userBean.getMeteorScore()/10f+"分";
        // The colored span runs from index 4, just after the four-character prefix, to length-1,
        // leaving the trailing unit unstyled. For 流星值:4.5分 only 4.5 is colored.
        Utils.setSpanTextColor(mContext,liuxingzhi,viewHolder.text_liuxingzhi,4,liuxingzhi.length()-1, R.color.text_blue);
        } else {
            Utils.clearUserViews(viewHolder.imge_head_photo, viewHolder.text_nickName, viewHolder.imageView_sex, viewHolder.text_liuxingzhi);
        }
        if (!TextUtils.isEmpty(itemsBean.getDistance())) {
            viewHolder.text_distance.setVisibility(View.VISIBLE);
            String distance="距离:"+itemsBean.getDistance();
            // The prefix 距离: is three characters, so the span starts at 3 and runs to the end of
            // the string.
            Utils.setSpanTextColor(mContext,distance,viewHolder.text_distance,3,distance.length(), R.color.text_blue);
        }else {
            viewHolder.text_distance.setVisibility(View.GONE);
        }

        viewHolder.text_text_content.setText(mDatas.get(position).getTitle());//标题

        viewHolder.text_content.setText(mDatas.get(position).getDesc());//内容
//        服务金额或公益
        viewHolder.tv_title.setText(mDatas.get(position).getCategoryParent().getName());//类目名称
        // The price is converted from fen to yuan before testing. If the result is empty, the
        // price view keeps whatever text it had.
        if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(mDatas.get(position).getPrice()))) {
            // A converted price of exactly 0 is shown as 公益 with the matching color flag. Any
            // other amount shows the description of its price type rather than the number.
            if ("0".equals(FenAndYuan.fenToYuan(mDatas.get(position).getPrice()))) {
                viewHolder.tv_service_price.setText("公益");
                Utils.setPriceTextViewColor(context, viewHolder.tv_service_price, true);
            } else {

                viewHolder.tv_service_price.setText(mDatas.get(position).getPriceType().getDesc());
                Utils.setPriceTextViewColor(context, viewHolder.tv_service_price, false);
            }
        }
//        订单量
        if (mDatas.get(position).getBillCount() != 0) {
            // The count view is shown only for a nonzero count. For 12 orders the text is 服务:12单,
            // and the span from 3 to length-1 colors just 12.
            viewHolder.tv_service_count.setVisibility(View.VISIBLE);
            String billCount="服务:"+mDatas.get(position).getBillCount()+"单";
            Utils.setSpanTextColor(mContext,billCount,viewHolder.tv_service_count,3,billCount.length()-1, R.color.text_price_orange);
        } else {
            viewHolder.tv_service_count.setVisibility(View.GONE);
        }
        // Copies at most the first six media items. With nine items, indexes 0 to 5 are taken;
        // with four, all four.
        List<SearchServiceData.ItemsBean.MediasBean> imageList = new ArrayList<>();
        if (mDatas.get(position).getMedias().size() >= 6) {
            for (int i = 0; i < 6; i++) {
                imageList.add(mDatas.get(position).getMedias().get(i));
            }

        } else {
            for (int i = 0; i < mDatas.get(position).getMedias().size(); i++) {
                imageList.add(mDatas.get(position).getMedias().get(i));
            }
        }
        // Column count follows the item count. One or two items give one or two columns, four
        // gives a 2x2 grid, and three, five or six give three columns.
        if (imageList.size() != 0) {
            if (imageList.size() < 3) {//根据数据个数,动态改变列数
                viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, imageList.size()));
            } else if (imageList.size() == 4) {
                viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            } else {
                viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            }
        } else {
            // An empty list still gets a layout manager so the nested list can take its empty
            // adapter.
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }

        // A fresh nested adapter is built on every bind, so the grid always reflects this row's
        // trimmed list.
        CategoryDetailsPicAdapter categoryDetailsPicAdapter = new CategoryDetailsPicAdapter(context, imageList);
        // Turning off nested scrolling keeps the inner grid from taking scroll gestures from the
        // outer list.
        viewHolder.recyclerView.setNestedScrollingEnabled(false);
        viewHolder.recyclerView.setAdapter(categoryDetailsPicAdapter);
        // Media taps come back to picClick with the trimmed list, so the viewer sees at most six
        // items.
        categoryDetailsPicAdapter.setPicClickLictener(this);

        // ItemView 点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped row's service id and this adapter's activityType go to the
                // service-detail screen.
                Intent intent = new Intent(context, ServiceDetailsActivity.class);
                intent.putExtra("serviceId", itemsBean.getId());
                intent.putExtra("activityType", activityType);
                context.startActivity(intent);
            }
        });
        viewHolder.layout_into_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A row without an owner ignores this tap.
                if (userBean == null) {
                    return;
                }
                Intent intent=new Intent(mContext, PersonalCenterActivity.class);
                if (Utils.isLogin(mContext)) {
                    // 判断当前登陆用户uId 是否为list用户id
                    if (UserInfoCache.getUserInfoCache(mContext).dataBean.getId().equals(userBean.getId())) {
                        intent.putExtra("isSelf", true);
                    } else {
                        intent.putExtra("isSelf", false);
                    }
                }
                intent.putExtra("uId",userBean.getId());
                intent.putExtra("skinId",String.valueOf(userBean.getSkinId()));
                mContext.startActivity(intent);
            }
        });
        viewHolder.layout_into_hello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 登陆
                Intent intent;
                // Logged-out users are sent to login first. When logged in and the row has an
                // owner, a chat opens only if the owner is someone else; otherwise a toast is
                // shown.
                if(!Utils.isLogin(mContext)) {
                    intent=new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }else if (userBean != null) {
                    // The owner's chat user name, nickname and avatar path are passed so the chat
                    // screen can show the other party.
                    if (!UserInfoCache.getUserInfoCache(mContext).dataBean.getId().equals(userBean.getId())) {
                        intent=new Intent(mContext, ChatActivity.class);
                        intent.putExtra("userId",userBean.getEasemobUsername());
                        intent.putExtra("nickName",userBean.getNickname());
                        intent.putExtra("avatar",userBean.getAvatarUrl());
                        mContext.startActivity(intent);

                    }else {
                        Toast.makeText(mContext,"不可跟自己聊天呦",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // 底部按钮数据
        if (mDatas.get(position).getIsFollow()==0){
            // A follow flag of 0 shows the not-followed state. Any other value shows the followed
            // state.
            viewHolder.text_focus.setText("关注Ta");
            viewHolder.text_focus.setTextColor(mContext.getResources().getColor(R.color.blue_title_color));
            viewHolder.image_focus.setImageDrawable(mContext.getDrawable(R.drawable.icon_focus_2x));
        }else {
            viewHolder.text_focus.setText("已关注");
            viewHolder.text_focus.setTextColor(mContext.getResources().getColor(R.color.blue_title_color));
            viewHolder.image_focus.setImageDrawable(mContext.getDrawable(R.drawable.icon_focus_cancle));
        }

        viewHolder.layout_into_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 登陆
                if(!Utils.isLogin(mContext)) {
                    // Following requires login, so a logged-out tap opens the login screen
                    // instead.
                    Intent intent= new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }else if (userBean != null) {
                    // 判断当前登陆用户uId 是否为list用户id
                    if (UserInfoCache.getUserInfoCache(mContext).dataBean.getId().equals(userBean.getId())){
                        Toast.makeText(mContext,"不能关注自己哦~",Toast.LENGTH_SHORT).show();
                    } else {
                        //关注
                        InittalkingdataUtil.onclickEvent("品类详情页","关注Ta");
                        // The current state is read back from the label text, so both labels here
                        // must match the ones set at bind time exactly.
                        if (viewHolder.text_focus.getText().equals("关注Ta")) {
                            viewHolder.text_focus.setText("已关注");
                            viewHolder.text_focus.setTextColor(mContext.getResources().getColor(R.color.blue_title_color));
                            viewHolder.image_focus.setImageDrawable(mContext.getDrawable(R.drawable.icon_focus_cancle));
                            Toast.makeText(mContext,"关注成功",Toast.LENGTH_SHORT).show();
                            // Following changes the row at once and posts an event with the
                            // owner's id and yesOrno true for other screens to act on.
                            EventBusModel model=new EventBusModel();
                            model.attentionUserId=userBean.getId();
                            model.yesOrno=true;
                            EventBus.getDefault().post(model);
                        } else {
                            // Unfollowing asks first. Only the yes button reverts the row and
                            // posts yesOrno false; no, or touching outside, just closes the
                            // dialog.
                            final CustomDialog customDialog = ViewUtils.showCommonDialog(R.layout.nofoucs_dialog, mContext);
                            customDialog.setCanceledOnTouchOutside(true);
                            TextView button_yes = (TextView) customDialog.findViewById(R.id.button_yes);
                            TextView button_no = (TextView) customDialog.findViewById(R.id.button_no);
                            button_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    viewHolder.text_focus.setText("关注Ta");
                                    viewHolder.text_focus.setTextColor(mContext.getResources().getColor(R.color.blue_title_color));
                                    viewHolder.image_focus.setImageDrawable(mContext.getDrawable(R.drawable.icon_focus_2x));
                                    Toast.makeText(mContext,"取消关注",Toast.LENGTH_SHORT).show();
                                    EventBusModel model=new EventBusModel();
                                    model.attentionUserId=userBean.getId();
                                    model.yesOrno=false;
                                    EventBus.getDefault().post(model);
                                    customDialog.dismiss();
                                }
                            });
                            button_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog.dismiss();
                                }
                            });
                        }

                    }
                }
            }
        });

        // The buy button is orange for another user's service and gray for the viewer's own. When
        // logged out or without an owner, its look is left unchanged.
        if (Utils.isLogin(mContext) && userBean != null) {
            if (!UserInfoCache.getUserInfoCache(mContext).dataBean.getId().equals(userBean.getId())) {
                viewHolder.btn_buyService.setBackgroundResource(R.drawable.shape_orange_corner);
                viewHolder.tv_sellOrbuy.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
            } else {
                viewHolder.btn_buyService.setBackgroundResource(R.drawable.shape_gray_corner);
                viewHolder.tv_sellOrbuy.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            }
        }

        // All rows share one listener, this adapter, which tells the rows apart by the tag set
        // next.
        viewHolder.btn_buyService.setOnClickListener(this);
        // The layout id is used only as a tag key, to store the bound position that onClick reads
        // back.
        viewHolder.btn_buyService.setTag(R.layout.item_bottom_service_demand_info, position);
        // The row was inflated without a parent, so it carries no list layout params; setting them
        // here makes it fill the width and wrap its height.
        viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams
                (RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's XML layout params, which onBind replaces.
        View view = inflater.inflate(R.layout.item_bottom_service_demand_info, null);

        return new ViewHolder(view);
    }


    @Override
    public void picClick(int position, List<SearchServiceData.ItemsBean.MediasBean> mediasBeanList) {
        // Empty or null lists are ignored. Otherwise a type 2 item opens the video player with its
        // URL, and any other type opens the image viewer.
        if (mediasBeanList != null && mediasBeanList.size() > 0) {
            if (mediasBeanList.get(position).getType() == 2) {
                Intent intent = new Intent(context, JieCaoVideoActivity.class);
                intent.putExtra("videoId", mediasBeanList.get(position).getUrl());
                context.startActivity(intent);
            } else {
                // The image viewer gets every URL in the list plus the tapped index, so it can
                // page through all of them starting at the tapped one.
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

    @Override
    public void onClick(View view) {
        // The position comes from the tag set in onBind, so it is the position at the row's last
        // bind.
        int position = (int) view.getTag(R.layout.item_bottom_service_demand_info);
        if (buttonClickLictener != null) {
            buttonClickLictener.buttonClick(position, activityType);
        }
    }


    /**
     * Its fields are filled by the matching view binder and must keep these names, which that
     * binder assigns directly.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.btn_buyService)
        LinearLayout btn_buyService;

        @BindView(R.id.imge_head_photo)
        ImageView imge_head_photo;

        @BindView(R.id.layout_into_shop)
        LinearLayout layout_into_shop;

        @BindView(R.id.layout_into_hello)
        LinearLayout layout_into_hello;
        @BindView(R.id.layout_into_focus)
        LinearLayout layout_into_focus;
        @BindView(R.id.image_focus)
        ImageView image_focus;
        @BindView(R.id.text_focus)
        TextView text_focus;

        @BindView(R.id.text_nickName)
        TextView text_nickName;//用户名称
        @BindView(R.id.imageView_sex)
        ImageView imageView_sex;//性别
        @BindView(R.id.tv_sellOrbuy)
        TextView tv_sellOrbuy;

        @BindView(R.id.text_liuxingzhi)
        TextView text_liuxingzhi;

        @BindView(R.id.text_distance)
        TextView text_distance;//距离
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.text_text_content)
        TextView text_text_content;//标题
        @BindView(R.id.text_content)
        TextView text_content;//内容
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_service_count)
        TextView tv_service_count;//多少次服务

        @BindView(R.id.tv_service_price)
        TextView tv_service_price;//金额

        public ViewHolder(View view) {
            super(view);
        }
    }
}
