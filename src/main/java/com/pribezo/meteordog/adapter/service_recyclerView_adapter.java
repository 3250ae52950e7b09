/*
 * Binds a list of service listings to cards in a RecyclerView. Each card shows the seller's
 * avatar, name, score and sex or organisation badge, plus the title, description, category,
 * distance, order count, price label, a follow toggle and a grid of up to six media items.
 * onBindViewHolder reads one item by position from the list given to the constructor and fills the
 * holder's views. It then attaches click listeners that open profile, chat, detail, media or order
 * screens, or post a follow event on the default EventBus. Most actions check login first, then
 * compare the cached logged-in user's id with the item owner's id to block following, chatting
 * with or buying from oneself. The adapter and media-list fields are replaced on every bind, so
 * they only refer to the most recently bound item.
 */
package com.pribezo.meteordog.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.JieCaoVideoActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.bean.SellserviceResult;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.sellServiceModule.activity.OrderConfirmationActivity;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.sellServiceModule.bean.OrderConfirmationBean;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.SimpleDraweeUtils;
import com.pribezo.meteordog.utils.UserInfoUtils;
import com.pribezo.meteordog.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses a single view type, so every position gets the same card layout and the ViewHolder defined
 * at the end of the class.
 */
public class service_recyclerView_adapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, read colours, check login state, read the cached user and start every
     * activity launched from a card.
     */
    private Context context;
    /**
     * The caller's list, stored as given without a copy; getItemCount and each bind read it
     * directly by position.
     */
    private ArrayList<SellserviceResult.DataBean.ItemsBean> results;
    /**
     * Overwritten on each bind with a new media adapter, so after a scroll it holds the adapter of
     * whichever card was bound last.
     */
    private imgs_recyclerView_item_adapter adapter;
    /**
     * Overwritten on each bind with a fresh list of at most six media entries for the item being
     * bound.
     */
    private ArrayList<SellserviceResult.DataBean.ItemsBean.MediasBean> imageList;


    /**
     * Only stores the two references; nothing is bound until RecyclerView asks for holders and
     * binds them.
     */
    public service_recyclerView_adapter(Context context, ArrayList<SellserviceResult.DataBean.ItemsBean> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root layout params from the XML are
        // dropped; onBindViewHolder sets MATCH_PARENT by WRAP_CONTENT params on each item view to
        // make up for this.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_item, null);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    /**
     * The whole bind runs inside one try block. If any step throws, such as a null user on the
     * bean, the catch logs the error and removes the six click listeners. A recycled holder then
     * keeps no listener that captured an earlier item.
     */
    @TargetApi(23)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        final ViewHolder vh = (ViewHolder) holder;
        try {

            // Declared final so the anonymous listeners below can capture it; each listener acts
            // on the item bound at this moment, not on whatever the holder shows later.
            final SellserviceResult.DataBean.ItemsBean itemsBean = results.get(position);

            /*
            * 设置头像
            * */
            Uri picUri = Uri.parse("https://cdn.example/" + itemsBean.getUser().getAvatarUrl());
            // The avatar URI is the CDN base joined to the bean's relative path. After the name,
            // the meteor score, kept as an integer in tenths, is shown with one decimal using
            // integer division and remainder: 47 gives 4 and 7, shown as 4.7, and 50 shows as 5.0.
            SimpleDraweeUtils.showThumb(picUri, vh.getUser_icon());

            /*
            * 设置用户名称
            * */
            vh.getUser_name().setText(itemsBean.getUser().getNickname());

            /*
            * 设置流星值
            * */
            vh.getLiuxingzhiSum_tv().setText("流星值:" + itemsBean.getUser().getMeteorScore() / 10 + "." + itemsBean.getUser().getMeteorScore() % 10 + "分");

            // When the item has no media list, the media grid is hidden and holds no entries. All
            // other fields and click listeners are bound either way.
            if (itemsBean.getMedias() == null) {
                vh.getImgs_recyclerView().setVisibility(View.GONE);
            } else {
                // A non-null but empty media list still shows the grid view; further down it gets
                // a vertical LinearLayoutManager and an adapter with zero entries.
                vh.getImgs_recyclerView().setVisibility(View.VISIBLE);
            }


                /*
                * 设置性别
                * */
                if (itemsBean.getUser().getUserType() == 2) {              // 机构
                    // User type 2 takes precedence over the sex field, so an organisation account
                    // always gets the organisation badge, whatever its sex value.
                    vh.getSex_img().setVisibility(View.VISIBLE);
                    vh.getSex_img().setImageResource(R.mipmap.ent_icon);
                } else {
                    // Sex codes 1 and 2 show the man and woman icons, and 4 shows the organisation
                    // icon. Code 3 sets that icon but hides the view. Any other value changes
                    // nothing, so the view keeps whatever state this recycled holder last had.
                    switch (itemsBean.getUser().getSex()) {
                        case 1:                                              //男
                            vh.getSex_img().setVisibility(View.VISIBLE);
                            vh.getSex_img().setImageResource(R.drawable.icon_man_2x);
                            break;
                        case 2:                                              //女
                            vh.getSex_img().setVisibility(View.VISIBLE);
                            vh.getSex_img().setImageResource(R.drawable.icon_women_2x);
                            break;
                        case 3:
                            vh.getSex_img().setVisibility(View.GONE);
                            vh.getSex_img().setImageResource(R.mipmap.icon_enterprise_organization2x);
                            break;
                        case 4:
                            vh.getSex_img().setVisibility(View.VISIBLE);
                            vh.getSex_img().setImageResource(R.mipmap.icon_enterprise_organization2x);
                            break;
                        default:
                            break;
                    }
                }
                /*
                * 设置标题
                * */
                vh.getTv_title().setText(itemsBean.getTitle());

                /*
                * 设置服务内容
                * */
                vh.getTv_desc().setText(itemsBean.getDesc());

                /*
                * 设置服务类型
                * */
                vh.getTv_type().setText(itemsBean.getCategoryParent() == null ? "" : itemsBean.getCategoryParent().getName());

                /*
                * 设置服务距离
                * */
                if (Utils.isLogin(context)) {
                    // Distance appears only when a user is logged in and the bean carries a
                    // distance; in every other case the label is hidden.
                    if (itemsBean.getDistance() == null) {
                        vh.getJvliSum_tv().setVisibility(View.GONE);
                    } else {
                        vh.getJvliSum_tv().setText("距离:" + itemsBean.getDistance());
                        vh.getJvliSum_tv().setVisibility(View.VISIBLE);

                    }
                } else {
                    vh.getJvliSum_tv().setVisibility(View.GONE);
                }


                /*
                * 设置服务单数
                * */
                if (itemsBean.getBillCount() > 0) {
                    // The order count label appears only for a positive count, so zero hides it.
                    vh.getServiceSum_tv().setVisibility(View.VISIBLE);
                    vh.getServiceSum_tv().setText("服务:" + itemsBean.getBillCount() + "单");
                } else {
                    vh.getServiceSum_tv().setVisibility(View.GONE);
                }

                /*
               * 设置项目价格
               * */
                if (itemsBean.getPrice() != 0) {
                    // A nonzero price shows the price type's description text, not the numeric
                    // price, or an empty string when there is no price type. A zero price shows
                    // the fixed charity label, and the colour helper gets true instead of false.
                    vh.getPrice_tv().setText(itemsBean.getPriceType() == null ? "" : itemsBean.getPriceType().getDesc());
                    Utils.setPriceTextViewColor(context, vh.getPrice_tv(), false);
                } else {
                    vh.getPrice_tv().setText("公益");
                    Utils.setPriceTextViewColor(context, vh.getPrice_tv(), true);
                }


                /*
                * 图片和视频List（最多6个）
                * */


                imageList = new ArrayList<>();
                // Keeps at most the first six media entries in their original order. For example,
                // 8 entries copy indexes 0 to 5, 4 entries copy all 4, and a null list leaves
                // imageList empty.
                if (itemsBean.getMedias() != null && itemsBean.getMedias().size() > 6) {

                    for (int i = 0; i < 6; i++) {
                        imageList.add(itemsBean.getMedias().get(i));
                    }
                } else if (itemsBean.getMedias() != null) {
                    for (int i = 0; i < itemsBean.getMedias().size(); i++) {
                        imageList.add(itemsBean.getMedias().get(i));
                    }
                }

            /*
            *  0 代表未关注，其余代表已关注
            * */
                if (itemsBean.getIsFollow() == 0) {
                    // The label text also serves as the follow state. The follow click handler
                    // below compares it with the exact string 关注Ta, so both strings must stay in
                    // step with that check.
                    vh.getGuanzhuTa_tv().setText("关注Ta");
                    vh.getGuanzhuTa_tv().setTextColor(context.getResources().getColor(R.color.blue_title_color));
                    vh.getGuanzhuTa_icon().setImageResource(R.drawable.icon_focus_2x);
                } else {
                    vh.getGuanzhuTa_tv().setText("已关注");
                    vh.getGuanzhuTa_tv().setTextColor(context.getResources().getColor(R.color.blue_title_color));
                    vh.getGuanzhuTa_icon().setImageResource(R.drawable.icon_focus_cancle);
                }

            /*
            * 按图片数量设置列数
            * */

                if (imageList.size() != 0) {
                    // Column count follows the number of media items: 1 or 2 items get that many
                    // columns, 4 items get a 2 by 2 grid, and 3, 5 or 6 items get 3 columns. For
                    // example, 5 items fill one row of 3 and one of 2.
                    if (imageList.size() < 3) {
                        vh.getImgs_recyclerView().setLayoutManager(new GridLayoutManager(context, imageList.size()));     //1-2张图，每张一列
                    } else if (imageList.size() == 4) {
                        vh.getImgs_recyclerView().setLayoutManager(new GridLayoutManager(context, 2));         //4张图，2列
                    } else {
                        vh.getImgs_recyclerView().setLayoutManager(new GridLayoutManager(context, 3));         //3、5、6张图，3列
                    }
                } else {

                    // An empty media list gets a vertical linear layout, so the grid still has a
                    // layout manager even though it shows nothing.
                    vh.getImgs_recyclerView().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

                }


            /*
            * 服务图片和视频列表
            * */
                adapter = new imgs_recyclerView_item_adapter(context, imageList);

                // A new media adapter is built on every bind from this item's list, so the inner
                // grid never shows entries from a card that was bound earlier.
                vh.imgs_recyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener(new imgs_recyclerView_item_adapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int positions) {
                        // The grid position indexes the full media list directly. This works
                        // because imageList is the first six entries of that list in the same
                        // order. Type 2 is treated as a video, and its URL goes to the video
                        // screen as videoId.
                        if (itemsBean.getMedias().get(positions).getType() == 2) {
                            InittalkingdataUtil.onclickEvent("买服务", "播放视频");
                            Intent intent = new Intent(context, JieCaoVideoActivity.class);
                            intent.putExtra("videoId", itemsBean.getMedias().get(positions).getUrl());
                            context.startActivity(intent);

                        } else {
                            // The image viewer gets the URLs of all media entries, including those
                            // past the sixth and any videos, with the tapped index as its starting
                            // position.
                            ArrayList<String> imageUrllist = new ArrayList<>();
                            for (int i = 0; i < itemsBean.getMedias().size(); i++) {
                                imageUrllist.add(itemsBean.getMedias().get(i).getUrl());
                            }
                            InittalkingdataUtil.onclickEvent("买服务", "查看大图");
                            Intent intent = new Intent(context, WatchImageActivity.class);
                            intent.putStringArrayListExtra("imageUrllist", imageUrllist);
                            intent.putExtra("position", positions);
                            context.startActivity(intent);

                        }


                    }
                });


            /*
             * 查用户服务
             * */

                vh.getCha_service().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // isSelf is only added when a user is logged in, so a logged-out tap opens
                        // the profile without that extra.
                        Intent intent = new Intent(context, PersonalCenterActivity.class);

                        if (Utils.isLogin(context)) {
                            if (String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(itemsBean.getUser().getId())) {
                                intent.putExtra("isSelf", true);
                            } else {
                                intent.putExtra("isSelf", false);
                            }
                        }
                        InittalkingdataUtil.onclickEvent("买服务", "点击查服务");
                        // Both extras carry the owner's id, the second one converted to a string.
                        intent.putExtra("uId", itemsBean.getUser().getId());
                        intent.putExtra("skinId", String.valueOf(itemsBean.getUser().getId()));
                        context.startActivity(intent);

                    }
                });


            /*
            * 关注Ta
            * */
                vh.getGuanzhuTa().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Checks run in order: not logged in opens login, the owner being the
                        // logged-in user shows a toast, and only then does the follow toggle run.
                        if (!Utils.isLogin(context)) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else if (String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(itemsBean.getUser().getId())) {
                            Toast.makeText(context, "不能关注自己哦~", Toast.LENGTH_SHORT).show();

                        } else {
                            // The branch is chosen from the label text, not from the bean's
                            // isFollow value, so taps after the first act on the state shown on
                            // screen.
                            if (vh.getGuanzhuTa_tv().getText().toString().equals("关注Ta")) {
                                InittalkingdataUtil.onclickEvent("买服务", "点击关注Ta");
                                vh.getGuanzhuTa_tv().setText("已关注");
                                vh.getGuanzhuTa_tv().setTextColor(context.getResources().getColor(R.color.blue_title_color));
                                vh.getGuanzhuTa_icon().setImageResource(R.drawable.icon_focus_cancle);

                                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                // The event carries the owner's id with yesOrno true. The bean's
                                // isFollow is not changed here, so a later rebind of this position
                                // shows the bean's value again.
                                EventBusModel model = new EventBusModel();
                                model.attentionUserId = itemsBean.getUser().getId();
                                model.yesOrno = true;
                                EventBus.getDefault().post(model);

                            } else {

                                // Unfollowing needs confirmation in a dialog. Only the yes button
                                // reverts the label and icon and posts an event with yesOrno
                                // false; the no button and a touch outside only dismiss it.
                                final CustomDialog customDialog = ViewUtils.showCommonDialog(R.layout.nofoucs_dialog, context);
                                customDialog.setCanceledOnTouchOutside(true);
                                //取消关注
                                TextView button_yes = (TextView) customDialog.findViewById(R.id.button_yes);
                                TextView button_no = (TextView) customDialog.findViewById(R.id.button_no);


                                button_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        InittalkingdataUtil.onclickEvent("买服务", "点击取消关注");
                                        vh.getGuanzhuTa_icon().setImageResource(R.drawable.icon_focus_2x);
                                        vh.getGuanzhuTa_tv().setTextColor(context.getResources().getColor(R.color.blue_title_color));
                                        vh.getGuanzhuTa_tv().setText("关注Ta");
                                        Toast.makeText(context, "取消关注", Toast.LENGTH_SHORT).show();

                                        EventBusModel model = new EventBusModel();
                                        model.attentionUserId = itemsBean.getUser().getId();
                                        model.yesOrno = false;
                                        EventBus.getDefault().post(model);
                                        customDialog.dismiss();
                                    }
                                });
                                button_no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        customDialog.dismiss();
                                    }
                                });
                                // Sets the dialog window to full screen width and content height.
                                customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                        }

                    }
                });


            /*
            * 联系Ta
            * */
                vh.getLianxiTa().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chat follows the same order of checks as follow: login first, then
                        // blocking a chat with oneself.
                        if (!Utils.isLogin(context)) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else if (String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(itemsBean.getUser().getId())) {
                            Toast.makeText(context, "不可跟自己聊天呦", Toast.LENGTH_SHORT).show();
                        } else {
                            InittalkingdataUtil.onclickEvent("买服务", "点击联系Ta");
                            // The chat screen gets the owner's chat-service username as userId,
                            // not the numeric user id, plus the nickname and relative avatar path.
                            Intent intentChat = new Intent(context, ChatActivity.class);
                            intentChat.putExtra("userId", itemsBean.getUser().getEasemobUsername());
                            intentChat.putExtra("nickName", itemsBean.getUser().getNickname());
                            intentChat.putExtra("avatar", itemsBean.getUser().getAvatarUrl());
                            context.startActivity(intentChat);
                        }


                    }
                });


                vh.getUser_icon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping the avatar opens the same profile screen, with the same extras,
                        // as the service lookup entry above; only the analytics label differs.
                        Intent intent = new Intent(context, PersonalCenterActivity.class);

                        if (Utils.isLogin(context)) {
                            if (String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(itemsBean.getUser().getId())) {
                                intent.putExtra("isSelf", true);
                            } else {
                                intent.putExtra("isSelf", false);
                            }
                        }
                        InittalkingdataUtil.onclickEvent("买服务", "点击头像");
                        intent.putExtra("uId", itemsBean.getUser().getId());
                        intent.putExtra("skinId", String.valueOf(itemsBean.getUser().getId()));
                        context.startActivity(intent);
                    }
                });




            /*
            * 设置子条目的点击事件
            * */

                vh.getRecycler_main().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Tapping anywhere on the card body opens the details screen with this
                        // service's id and the fixed activityType service.
                        InittalkingdataUtil.onclickEvent("买服务", "查看服务详情");
                        Intent intent = new Intent(context, ServiceDetailsActivity.class);
                        intent.putExtra("serviceId", itemsBean.getId());
                        intent.putExtra("activityType", "service");
                        context.startActivity(intent);

                    }
                });

            /*
            * 买服务
            * */


                if (Utils.isLogin(context)) {
                    // When logged in, the buy button is orange with black text for other users'
                    // services and gray with gray text for one's own. When logged out, its styling
                    // is left as the holder last had it.
                    if (!String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(itemsBean.getUser().getId())) {
                        vh.getButton_maiService().setBackgroundResource(R.drawable.shape_orange_corner);
                        vh.getButton_maiService().setTextColor(context.getResources().getColor(R.color.text_color_black));
                    } else {
                        vh.getButton_maiService().setBackgroundResource(R.drawable.shape_gray_corner);
                        vh.getButton_maiService().setTextColor(context.getResources().getColor(R.color.text_color_gray));
                    }

                }

                vh.button_maiService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Buying passes three gates in order: login, then a complete profile, then
                        // the service not being one's own. Only then is the order screen opened,
                        // and the last case shows a toast instead.
                        if (!Utils.isLogin(context)) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else if (!UserInfoUtils.isUserInfoPerfect(context)) {
                            UserInfoUtils.SkipToPerfectInformation(context);
                        } else if (!String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(itemsBean.getUser().getId())) {
                            InittalkingdataUtil.onclickEvent("买服务", "点击买服务");
                            Intent intent = new Intent(context, OrderConfirmationActivity.class);
                            // The order screen takes a list; here it holds exactly one bean built
                            // from this item and its owner. The list is passed as Serializable,
                            // with businessType 1.
                            List<OrderConfirmationBean> confirmationBeanList = new ArrayList<>();
                            OrderConfirmationBean orderConfirmationBean = new OrderConfirmationBean();
                            orderConfirmationBean.setServiceId(itemsBean.getId());
                            orderConfirmationBean.setTitle(itemsBean.getTitle());
                            LogUtils.e("desc", itemsBean.getDesc());
                            orderConfirmationBean.setDesc(itemsBean.getDesc());
                            orderConfirmationBean.setServiceUserId(itemsBean.getUser().getId());
                            orderConfirmationBean.setAvatarUrl(itemsBean.getUser().getAvatarUrl());
                            orderConfirmationBean.setAge(itemsBean.getUser().getAge());
                            orderConfirmationBean.setNickName(itemsBean.getUser().getNickname());
                            orderConfirmationBean.setSex(itemsBean.getUser().getSex());
                            orderConfirmationBean.setMeteorScore(itemsBean.getUser().getMeteorScore());
                            orderConfirmationBean.setPeriodTypes(itemsBean.getPeriodTypes());
                            orderConfirmationBean.setPeriodListBeanList(itemsBean.getPeriodList());
                            confirmationBeanList.add(orderConfirmationBean);
                            intent.putExtra("businessType", 1);
                            intent.putExtra("confirmationBeanList", (Serializable) confirmationBeanList);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "不能购买自己的服务呦!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


                // Restores full-width, wrap-content params that the null-parent inflate dropped.
                // The item's position is then stored as the view's tag.
                vh.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            /*
            *
            * 设置subview的位置tag
            * */
                vh.itemView.setTag(position); //position是卖出服务的item下标位置

        } catch (Exception e) {
            // Reached when any binding step throws. Views set before the failure keep their new
            // values, and the six click targets lose their listeners so no action can run for a
            // half-bound item.
            LogUtils.e("service_recyclerView_adapter", String.valueOf(e));
            vh.getRecycler_main().setOnClickListener(null);
            vh.getButton_maiService().setOnClickListener(null);
            vh.getLianxiTa().setOnClickListener(null);
            vh.getGuanzhuTa().setOnClickListener(null);
            vh.getCha_service().setOnClickListener(null);
            vh.getUser_icon().setOnClickListener(null);
        }
    }

    /**
     * One card per entry in the list given to the constructor.
     */
    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Looks up every child view once when the row is created, so binds reuse the references
     * instead of searching the view tree each time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView user_icon;
        TextView user_name;
        ImageView sex_img;
        TextView liuxingzhiSum_tv;
        RecyclerView imgs_recyclerView;
        TextView tv_title, tv_desc, tv_type;
        TextView price_tv;
        TextView jvliSum_tv;
        TextView serviceSum_tv;
        LinearLayout recycler_main;
        TextView button_maiService;
        LinearLayout lianxiTa, guanzhuTa, cha_service;
        TextView guanzhuTa_tv;
        ImageView guanzhuTa_icon;


        public ViewHolder(View itemView) {
            super(itemView);
            user_icon = (SimpleDraweeView) itemView.findViewById(R.id.user_icon);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            sex_img = (ImageView) itemView.findViewById(R.id.sex_img);
            liuxingzhiSum_tv = (TextView) itemView.findViewById(R.id.liuxingzhiSum_tv);
            jvliSum_tv = (TextView) itemView.findViewById(R.id.jvliSum_tv);
            imgs_recyclerView = (RecyclerView) itemView.findViewById(R.id.imgs_recyclerView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            serviceSum_tv = (TextView) itemView.findViewById(R.id.serviceSum_tv);
            price_tv = (TextView) itemView.findViewById(R.id.price_tv);

            recycler_main = (LinearLayout) itemView.findViewById(R.id.recycler_main);

            // The buy button field is found under the view id button_qiangdan.
            button_maiService = (TextView) itemView.findViewById(R.id.button_qiangdan);

            lianxiTa = (LinearLayout) itemView.findViewById(R.id.lianxiTa);
            guanzhuTa = (LinearLayout) itemView.findViewById(R.id.guanzhuTa);
            cha_service = (LinearLayout) itemView.findViewById(R.id.cha_service);
            guanzhuTa_tv = (TextView) itemView.findViewById(R.id.guanzhuTa_tv);
            guanzhuTa_icon = (ImageView) itemView.findViewById(R.id.guanzhuTa_icon);
        }


        /**
         * Plain getters; the bind code also reads the grid and buy-button fields directly without
         * them.
         */
        public SimpleDraweeView getUser_icon() {
            return user_icon;
        }

        public ImageView getSex_img() {
            return sex_img;
        }


        public RecyclerView getImgs_recyclerView() {
            return imgs_recyclerView;
        }

        public TextView getJvliSum_tv() {
            return jvliSum_tv;
        }

        public TextView getLiuxingzhiSum_tv() {
            return liuxingzhiSum_tv;
        }

        public TextView getPrice_tv() {
            return price_tv;
        }

        public TextView getServiceSum_tv() {
            return serviceSum_tv;
        }

        public TextView getTv_desc() {
            return tv_desc;
        }

        public TextView getTv_title() {
            return tv_title;
        }

        public TextView getTv_type() {
            return tv_type;
        }

        public TextView getUser_name() {
            return user_name;
        }

        public LinearLayout getRecycler_main() {
            return recycler_main;
        }


        public TextView getButton_maiService() {
            return button_maiService;
        }

        public LinearLayout getLianxiTa() {
            return lianxiTa;
        }

        public LinearLayout getGuanzhuTa() {
            return guanzhuTa;
        }

        public LinearLayout getCha_service() {
            return cha_service;
        }

        public ImageView getGuanzhuTa_icon() {
            return guanzhuTa_icon;
        }

        public TextView getGuanzhuTa_tv() {
            return guanzhuTa_tv;
        }
    }
}
