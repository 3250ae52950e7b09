/*
 * Feeds a RecyclerView with home-page rows, one per sub-position result, each showing a large
 * image, three action labels, two service cards and two demand cards. onBindViewHolder reads the
 * result's sub-ad list by fixed index: 0 for the large image, 1 and 2 for services, 3 and 4 for
 * demands. It formats prices and attaches click listeners that log an analytics event and open the
 * owner's personal center, a detail page, chat or login. Follow state lives only in the follow
 * label's text, which every bind resets to unfollowed. Toggling it posts an EventBusModel on the
 * default EventBus rather than changing any data here.
 */
package com.pribezo.meteordog.homeModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import butterknife.ButterKnife;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.homeModule.bean.QueryAdvertsBean;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.SimpleDraweeUtils;
import com.pribezo.meteordog.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class UniversalAdapter extends RecyclerView.Adapter<UniversalAdapter.UniversalViewHolder> {

    /**
     * Read by position on every bind and shared with whoever passed it in, so a caller that
     * changes it must notify the adapter. A null list shows no rows.
     */
    public ArrayList<QueryAdvertsBean.DataBean.SubPositionResultsBean> mData;
    /**
     * Used to inflate rows, read colors and drawables, and start every activity. No intent here
     * adds FLAG_ACTIVITY_NEW_TASK, so this should be an Activity context.
     */
    public Context context;

    public UniversalAdapter(ArrayList<QueryAdvertsBean.DataBean.SubPositionResultsBean> data, Context context) {
        mData = data;
        this.context = context;
    }

    /**
     * Inflating with a null parent drops the root's layout_ attributes, which is why
     * onBindViewHolder sets the item's layout params itself.
     */
    @Override
    public UniversalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recylerview_item, null);
        UniversalViewHolder holder = new UniversalViewHolder(view);
        return holder;
    }


    /**
     * Resets the follow label, then fills the row from the result at this position inside one try
     * block. Listeners are replaced on every bind and capture resultsBean and holder, so a click
     * acts on the owner most recently bound to this holder.
     */
    @Override
    public void onBindViewHolder(final UniversalViewHolder holder, int position) {

        final QueryAdvertsBean.DataBean.SubPositionResultsBean resultsBean = mData.get(position);

        // A recycled holder may still show another owner's follow label, so start from unfollowed.
        holder.tv_into_focus.setText("关注Ta");
        holder.tv_into_focus.setTextColor(context.getResources().getColor(R.color.blue_title_color));
        Drawable focusIcon = context.getResources().getDrawable(R.drawable.icon_focus_2x);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first; the same step recurs wherever the icon is swapped.
        focusIcon.setBounds(0, 0, focusIcon.getMinimumWidth(), focusIcon.getMinimumHeight());
        holder.tv_into_focus.setCompoundDrawables(null, focusIcon, null, null);

        // If a step fails, for example because the result has fewer than five sub-ads, binding
        // stops there and the exception is printed below. Views not yet reached keep whatever the
        // recycled holder showed.
        try{
            // Media type 2 only makes the play icon visible; both branches load the same thumbnail
            // from sub-ad 0.
            if (resultsBean.getSubads().get(0).getMediaType() == 2) {
                SimpleDraweeUtils.showThumb(resultsBean.getSubads().get(0).getImgUrl(), holder.recy_item_im);
                holder.image_video.setVisibility(View.VISIBLE);
            } else {
                SimpleDraweeUtils.showThumb(resultsBean.getSubads().get(0).getImgUrl(), holder.recy_item_im);
                holder.image_video.setVisibility(View.GONE);
            }

            //大图的点击进入
            holder.recy_item_im.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    InittalkingdataUtil.onclickEvent("首页-品质ip", "左侧大图进入个人主页");

                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    // isSelf is added only when a user is logged in, so a logged-out visitor opens
                    // the page with no isSelf extra. The logged-in id is compared as text with the
                    // owner id, and a match marks the page as the user's own.
                    if (Utils.isLogin(context)) {
                        if (String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(resultsBean.getUserInfo().getId())) {
                            intent.putExtra("isSelf", true);
                        } else {
                            intent.putExtra("isSelf", false);
                        }
                    }
                    // uId and skinId are sent whether or not anyone is logged in; skinId is passed
                    // as a String.
                    intent.putExtra("uId", resultsBean.getUserInfo().getId());
                    intent.putExtra("skinId", String.valueOf(resultsBean.getUserInfo().getSkinId()));
                    context.startActivity(intent);
                }
            });

            //查服务的进入
            holder.tv_into_shop.setOnClickListener(new View.OnClickListener() {
                // Same navigation and extras as the large image; only the logged event label
                // differs.
                @Override
                public void onClick(View v) {
                    InittalkingdataUtil.onclickEvent("首页-品质ip", "查服务");
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    if (Utils.isLogin(context)) {
                        if (String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(resultsBean.getUserInfo().getId())) {
                            intent.putExtra("isSelf", true);
                        } else {
                            intent.putExtra("isSelf", false);
                        }
                    }
                    intent.putExtra("uId", resultsBean.getUserInfo().getId());
                    intent.putExtra("skinId", String.valueOf(resultsBean.getUserInfo().getSkinId()));
                    context.startActivity(intent);
                }
            });

            //联系Ta的进入
            holder.tv_into_hello.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to login and no event is logged; the event is
                    // recorded only for a logged-in click.
                    if (!Utils.isLogin(context)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }else {

                        InittalkingdataUtil.onclickEvent("首页-品质ip", "联系Ta");
                        // Chatting needs an owner other than the current user; when the ids match,
                        // only a toast appears. The chat screen receives the owner's chat
                        // username, nickname and avatar URL.
                        if (!String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(resultsBean.getUserInfo().getId())) {
                            Intent intent = new Intent(context, ChatActivity.class);
                            intent.putExtra("userId", resultsBean.getUserInfo().getEasemobUsername());
                            intent.putExtra("nickName", resultsBean.getUserInfo().getNickname());
                            intent.putExtra("avatar", resultsBean.getUserInfo().getAvatarUrl());
                            context.startActivity(intent);

                        } else {
                            Toast.makeText(context, "不可跟自己聊天呦", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            });


            //关注Ta的进入
            holder.tv_into_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Like chat, following needs a login; otherwise LoginActivity opens and the
                    // label stays unchanged.
                    if (!Utils.isLogin(context)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }else {
                        // A match with the owner's id shows a toast and leaves the label as it is,
                        // so users cannot follow themselves.
                        if ((UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(resultsBean.getUserInfo().getId())) {
                            Toast.makeText(context, "不能关注自己哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            InittalkingdataUtil.onclickEvent("首页-品质ip", "关注Ta");
                            //关注Ta
                            if (holder.tv_into_focus.getText().equals("关注Ta")) {
                                holder.tv_into_focus.setText("已关注");

                                holder.tv_into_focus.setTextColor(context.getResources().getColor(R.color.title_bg_color));
                                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                Drawable duihao = context.getResources().getDrawable(R.drawable.icon_focus_cancle);
                                duihao.setBounds(0, 0, duihao.getMinimumWidth(), duihao.getMinimumHeight());
                                holder.tv_into_focus.setCompoundDrawables(null, duihao, null, null);
                                // Following is only announced from here: an event carrying yesOrno
                                // true and the owner's id goes to the default EventBus. The label
                                // changes at once, whatever a subscriber later does with the
                                // event.
                                EventBusModel model = new EventBusModel();
                                model.yesOrno = true;
                                //获取到关注人的id值
                                model.attentionUserId = resultsBean.getUserInfo().getId();
                                EventBus.getDefault().post(model);

                            } else {
                                //关注取消的弹窗
                                final CustomDialog customDialog = ViewUtils.showCommonDialog(R.layout.nofoucs_dialog, context);
                                customDialog.setCanceledOnTouchOutside(true);
                                TextView button_yes = (TextView) customDialog.findViewById(R.id.button_yes);
                                TextView button_no = (TextView) customDialog.findViewById(R.id.button_no);

                                //点击决定取消关注
                                button_yes.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {

                                        // Restores the same text, color and icon that every bind
                                        // starts with, so the next click on the label follows
                                        // again.
                                        holder.tv_into_focus.setText("关注Ta");
                                        holder.tv_into_focus.setTextColor(context.getResources().getColor(R.color.blue_title_color));
                                        Toast.makeText(context, "取消关注", Toast.LENGTH_SHORT).show();
                                        Drawable guanzhuta = context.getResources().getDrawable(R.drawable.icon_focus_2x);
                                        guanzhuta.setBounds(0, 0, guanzhuta.getMinimumWidth(), guanzhuta.getMinimumHeight());
                                        holder.tv_into_focus.setCompoundDrawables(null, guanzhuta, null, null);
                                        //通知关注状态已取消
                                        EventBusModel model = new EventBusModel();
                                        model.yesOrno = false;
                                        //获取到关注人的id值
                                        model.attentionUserId = resultsBean.getUserInfo().getId();
                                        EventBus.getDefault().post(model);
                                        customDialog.dismiss();

                                    }
                                });
                                //点击取消
                                button_no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        customDialog.dismiss();
                                    }
                                });
                            }

                        }

                    }
                }
            });


            //***********************************************************拼接服务栏目**********************************************************************************************


            //     第一个服务栏目
            SimpleDraweeUtils.showThumb(resultsBean.getSubads().get(1).getImgUrl(), holder.imageView_service_1);
            //   进入第一个服务详情

            holder.imageView_service_1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    InittalkingdataUtil.onclickEvent("首页-品质ip", "进入服务详情页");
                    // Opens the detail page for sub-ad 1 as type "service" by its business id; the
                    // second card does the same with sub-ad 2.
                    Utils.skipToDetail(context, "service", resultsBean.getSubads().get(1).getBusinessId());


                }
            });
            //第一个服务标题
            holder.tv_service_title_1.setText(resultsBean.getSubads().get(1).getAdName());
            //第一个服务价格
            if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(resultsBean.getSubads().get(1).getBusinessInfo().getPrice()))) {
                // The price text depends on what fenToYuan returns for the business price. An
                // empty result leaves the old text in place; "0" shows the 公益 label with the color
                // flag true. Anything else builds currency, amount and unit: if fenToYuan gives
                // "15" and getPriceType gives "X", the text is "¥15元/X".
                if ("0".equals(FenAndYuan.fenToYuan(resultsBean.getSubads().get(1).getBusinessInfo().getPrice()))) {
                    holder.tv_service_price_1.setText("公益");
                    Utils.setPriceTextViewColor(context, holder.tv_service_price_1, true);
                } else {
                    holder.tv_service_price_1.setText("¥" + FenAndYuan.fenToYuan(Integer.valueOf(resultsBean.getSubads().get(1).getBusinessInfo().getPrice())) + "元/" +
                            Utils.getPriceType(resultsBean.getSubads().get(1).getBusinessInfo().getPriceType().getName()));
                    Utils.setPriceTextViewColor(context, holder.tv_service_price_1, false);
                }
            }


            //   第二个服务栏目
            SimpleDraweeUtils.showThumb(resultsBean.getSubads().get(2).getImgUrl(), holder.imageView_service_2);
            //   进入第二个服务详情

            holder.imageView_service_2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    InittalkingdataUtil.onclickEvent("首页-品质ip", "进入服务详情页");
                    Utils.skipToDetail(context, "service", resultsBean.getSubads().get(2).getBusinessId());

                }
            });
            //第二个服务标题
            holder.tv_service_title_2.setText(resultsBean.getSubads().get(2).getAdName());
            //第二个服务价格
            if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(resultsBean.getSubads().get(2).getBusinessInfo().getPrice()))) {
                // Same price rules as the first service card, applied to sub-ad 2.
                if ("0".equals(FenAndYuan.fenToYuan(resultsBean.getSubads().get(2).getBusinessInfo().getPrice()))) {
                    holder.tv_service_price_2.setText("公益");
                    Utils.setPriceTextViewColor(context, holder.tv_service_price_2, true);
                } else {
                    holder.tv_service_price_2.setText("¥" + FenAndYuan.fenToYuan(Integer.valueOf(resultsBean.getSubads().get(2).getBusinessInfo().getPrice())) + "元/" + Utils.getPriceType(resultsBean.getSubads().get(2).getBusinessInfo().getPriceType().getName()));
                    Utils.setPriceTextViewColor(context, holder.tv_service_price_2, false);
                }
            }


            // "More services" opens the owner's personal center with the same extras as the large
            // image, not a service-specific page.
            holder.btn_moreService.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    InittalkingdataUtil.onclickEvent("首页-品质ip", "更多服务");

                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    if (Utils.isLogin(context)){
                        if (String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(resultsBean.getUserInfo().getId())){
                            intent.putExtra("isSelf", true);
                        }else{
                            intent.putExtra("isSelf", false);
                        }
                    }
                    intent.putExtra("uId", resultsBean.getUserInfo().getId());
                    intent.putExtra("skinId",String.valueOf(resultsBean.getUserInfo().getSkinId()));
                    context.startActivity(intent);
                }
            });



            //  ********************************************************拼接需求栏目                          ********************************************************************

            //    第一个需求栏目
            SimpleDraweeUtils.showThumb(resultsBean.getSubads().get(3).getImgUrl(), holder.imageView_demand_1);
            //   进入第一个需求详情

            holder.imageView_demand_1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    InittalkingdataUtil.onclickEvent("首页-品质ip", "进入需求详情页");

                    // Demand cards open the detail page with type "demand" instead of "service":
                    // sub-ad 3 here and sub-ad 4 in the next card.
                    Utils.skipToDetail(context, "demand", resultsBean.getSubads().get(3).getBusinessId());


                }
            });
            //第一个需求标题
            holder.tv_demand_title_1.setText(resultsBean.getSubads().get(3).getAdName());
            //第一个需求价格
            if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(resultsBean.getSubads().get(3).getBusinessInfo().getPrice()))) {
                // Same price rules as the service cards: empty keeps the old text, "0" shows the
                // 公益 label, and anything else shows currency, amount and unit.
                if ("0".equals(FenAndYuan.fenToYuan(resultsBean.getSubads().get(3).getBusinessInfo().getPrice()))) {
                    holder.tv_demand_price_1.setText("公益");
                    Utils.setPriceTextViewColor(context, holder.tv_demand_price_1, true);
                } else {
                    holder.tv_demand_price_1.setText("¥" + FenAndYuan.fenToYuan(Integer.valueOf(resultsBean.getSubads().get(3).getBusinessInfo().getPrice())) + "元/" + Utils.getPriceType(resultsBean.getSubads().get(3).getBusinessInfo().getPriceType().getName()));
                    Utils.setPriceTextViewColor(context, holder.tv_demand_price_1, false);
                }
            }


            //   第二个需求栏目
            SimpleDraweeUtils.showThumb(resultsBean.getSubads().get(4).getImgUrl(), holder.imageView_demand_2);
            //   进入第二个需求详情

            holder.imageView_demand_2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    InittalkingdataUtil.onclickEvent("首页-品质ip", "进入需求详情页");

                    Utils.skipToDetail(context, "demand", resultsBean.getSubads().get(4).getBusinessId());


                }
            });
            //第二个需求标题
            holder.tv_demand_title_2.setText(resultsBean.getSubads().get(4).getAdName());
            //第二个需求价格
            if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(resultsBean.getSubads().get(4).getBusinessInfo().getPrice()))) {
                // Same rules for sub-ad 4, the highest index this bind reads.
                if ("0".equals(FenAndYuan.fenToYuan(resultsBean.getSubads().get(4).getBusinessInfo().getPrice()))) {
                    holder.tv_demand_price_2.setText("公益");
                    Utils.setPriceTextViewColor(context, holder.tv_demand_price_2, true);
                } else {
                    holder.tv_demand_price_2.setText("¥" + FenAndYuan.fenToYuan(Integer.valueOf(resultsBean.getSubads().get(4).getBusinessInfo().getPrice())) + "元/" + Utils.getPriceType(resultsBean.getSubads().get(4).getBusinessInfo().getPriceType().getName()));
                    Utils.setPriceTextViewColor(context, holder.tv_demand_price_2, false);
                }
            }


            holder.btn_moreDemand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    InittalkingdataUtil.onclickEvent("首页-品质ip", "更多需求");


                    // "More demands" also opens the owner's personal center with the same extras;
                    // only the logged event differs.
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    if (Utils.isLogin(context)){
                        if (String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(resultsBean.getUserInfo().getId())){
                            intent.putExtra("isSelf", true);
                        }else{
                            intent.putExtra("isSelf", false);
                        }
                    }
                    intent.putExtra("uId", resultsBean.getUserInfo().getId());
                    intent.putExtra("skinId",String.valueOf(resultsBean.getUserInfo().getSkinId()));
                    context.startActivity(intent);
                }
            });

        }catch (Exception e) {
            // The exception is only printed. The row stays partly bound, and the method goes on to
            // set the layout params.
            e.printStackTrace();
        }

        // Runs after the try block, so even a failed bind gets full width and wrapped height,
        // replacing the params lost by inflating with a null parent.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    @Override
    public int getItemCount() {

        // A null list counts as empty, so RecyclerView never asks to bind a position.
        return mData == null ? 0 : mData.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Its fields are
     * package-private so the binder in this package can assign them.
     */
    public class UniversalViewHolder extends RecyclerView.ViewHolder {

        /**
         * Every id here must exist in the row layout, because the binder looks up each one as
         * required.
         */
        @BindView(R.id.recy_item_im)
        SimpleDraweeView recy_item_im;       //大图
        @BindView(R.id.image_video)
        ImageView image_video;               //视频的图标

        @BindView(R.id.tv_into_shop)
        TextView tv_into_shop;               //查服务的按钮
        @BindView(R.id.tv_into_hello)
        TextView tv_into_hello;             //进入聊聊点击
        @BindView(R.id.tv_into_focus)
        TextView tv_into_focus;             //进入关注点击

        @BindView(R.id.btn_moreService)
        LinearLayout btn_moreService;                      //更多服务
        //第一个服务栏目
        @BindView(R.id.imageView_service_1)
        SimpleDraweeView imageView_service_1;              // 小图1
        @BindView(R.id.tv_service_title_1)
        TextView tv_service_title_1;                       // 标题1
        @BindView(R.id.tv_service_price_1)
        TextView tv_service_price_1;                       // 价格1


        //第二个服务栏目
        @BindView(R.id.imageView_service_2)
        SimpleDraweeView imageView_service_2;              // 小图2
        @BindView(R.id.tv_service_title_2)
        TextView tv_service_title_2;                       // 标题2
        @BindView(R.id.tv_service_price_2)
        TextView tv_service_price_2;                       // 价格2


        @BindView(R.id.btn_moreDemand)
        LinearLayout btn_moreDemand;                       // 更多需求
        //第一个需求栏目
        @BindView(R.id.imageView_demand_1)
        SimpleDraweeView imageView_demand_1;               // 小图1
        @BindView(R.id.tv_demand_title_1)
        TextView tv_demand_title_1;                        // 标题1
        @BindView(R.id.tv_demand_price_1)
        TextView tv_demand_price_1;                        // 价格1


        //第二个需求栏目
        @BindView(R.id.imageView_demand_2)
        SimpleDraweeView imageView_demand_2;               // 小图2
        @BindView(R.id.tv_demand_title_2)
        TextView tv_demand_title_2;                        // 标题2
        @BindView(R.id.tv_demand_price_2)
        TextView tv_demand_price_2;                        // 价格2


        public UniversalViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field during construction, so the holder is complete before
            // its first bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
