/*
 * Binds a list of demand items to cards, each showing the poster's avatar, name, score and badge,
 * then the title, description, category, distance, bill count, price label and a grid of up to six
 * media thumbnails. Each card gets click handlers for opening media, the poster's profile, follow
 * and unfollow, chat, the demand details and booking. The adapter is also the IView of a
 * MyPresenter attached in its constructor. A booking tap stores the card's avatar, nickname, title
 * and price in fields and calls BookDemand, and success later reads those fields to open the
 * feedback screen. Login state and the cached user id, compared as strings with the poster's id,
 * decide which actions run.
 */
package com.pribezo.meteordog.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.JieCaoVideoActivity;
import com.pribezo.meteordog.activity.ResultStateFeedbackActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.bean.DemandReservation;
import com.pribezo.meteordog.bean.SellserviceResult;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.presenters.MyPresenter;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.SimpleDraweeUtils;
import com.pribezo.meteordog.utils.UserInfoUtils;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.IView;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Acts as both the list adapter and the presenter's view, so results of booking requests come back
 * to success and failed on this same object.
 */
public class demand_recyclerView_adapter extends RecyclerView.Adapter implements IView{
    private Context context;
    /**
     * Kept as the caller's list, not a copy; rows are read from it by position and getItemCount
     * reports its size.
     */
    private ArrayList<SellserviceResult.DataBean.ItemsBean> results;
    /**
     * Rebuilt on every bind; holds the media entries shown in the grid of the card being bound.
     */
    private ArrayList<SellserviceResult.DataBean.ItemsBean.MediasBean> imageList;
    /**
     * Replaced on every bind with a new grid adapter for that card's media.
     */
    private imgs_recyclerView_item_adapter adapter;

    /**
     * Created with the adapter and attached in the constructor, so its callbacks reach success and
     * failed.
     */
    private MyPresenter presenter = new MyPresenter();
    /**
     * Holds the last DemandReservation delivered to success.
     */
    private DemandReservation reservation;
    /**
     * avatarUrl, nickname, title and price are shared by all cards: a booking tap overwrites them
     * and success reads them, so they hold the values of the most recently booked card.
     */
    private String avatarUrl;
    private String nickname;
    private String title;
    private String price;
    private ArrayList<String> imageLists;

    /**
     * Attaches the presenter first, then stores the context used for inflation and intents, and
     * the list that backs every position.
     */
    public demand_recyclerView_adapter(Context context, ArrayList<SellserviceResult.DataBean.ItemsBean> results) {
        presenter.AttachView(this);
        this.context = context;
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout params are not applied;
        // onBindViewHolder sets full width and wrapped height on the item view instead.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_item_demand, null);
        return new ViewHolder(view);
    }

    /**
     * Fills every view of one card from results at position and installs fresh listeners, which
     * replace those left by the previous item when a holder is recycled.
     */
    @TargetApi(23)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        final ViewHolder vh = (ViewHolder) holder;
        final SellserviceResult.DataBean.ItemsBean itemsBean = results.get(position);
        // Avatar, name, score and badge are set only when the item and its user are present;
        // otherwise these views keep what the recycled holder last showed.
        if (itemsBean != null && itemsBean.getUser() !=null) {
            // The avatar path from the server is appended to a fixed base address before the
            // thumbnail is loaded.
            Uri picUri =Uri.parse("https://media-cdn.example/"+itemsBean.getUser().getAvatarUrl());
            SimpleDraweeUtils.showThumb(picUri, vh.user_icon);
            vh.user_name.setText(itemsBean.getUser().getNickname());
            // The score is stored in tenths and shown with one decimal: a score of 47 gives 47/10
            // = 4 and 47%10 = 7, so the text reads 4.7.
            vh.liuxingzhiSum_tv.setText("流星值:"+itemsBean.getUser().getMeteorScore()/10+"."+itemsBean.getUser().getMeteorScore()%10+"分");
            // User type 2 shows the enterprise icon and skips the sex switch entirely.
            if (itemsBean.getUser().getUserType() == 2){
                vh.sex_img.setVisibility(View.VISIBLE);
                vh.sex_img.setImageResource(R.mipmap.ent_icon);
            }else {
                // Codes 1 and 2 show the male and female icons, 3 sets the enterprise icon but
                // hides it, 4 shows it; any other code leaves the badge as the recycled view had
                // it.
                switch (itemsBean.getUser().getSex()) {
                    case 1:
                        vh.sex_img.setVisibility(View.VISIBLE);
                        vh.sex_img.setImageResource(R.drawable.icon_man_2x);
                        break;
                    case 2:
                        vh.sex_img.setVisibility(View.VISIBLE);
                        vh.sex_img.setImageResource(R.drawable.icon_women_2x);
                        break;
                    case 3:
                        vh.sex_img.setVisibility(View.GONE);
                        vh.sex_img.setImageResource(R.mipmap.icon_enterprise_organization2x);
                        break;
                    case 4:
                        vh.sex_img.setVisibility(View.VISIBLE);
                        vh.sex_img.setImageResource(R.mipmap.icon_enterprise_organization2x);
                        break;
                }
            }
        }
        // The text fields, grid and all click handlers below are bound for every item. A null
        // medias hides the grid and leaves it empty.
        if (itemsBean.getMedias() == null){
            vh.imgs_recyclerView.setVisibility(View.GONE);
        }else{
            vh.imgs_recyclerView.setVisibility(View.VISIBLE);
        }
        {

            vh.tv_title.setText(itemsBean.getTitle());
            vh.tv_desc.setText(itemsBean.getDesc());
            vh.tv_type.setText(itemsBean.getCategoryParent().getName());
            // Distance appears only for a logged-in user and a non-null distance; in every other
            // case the view is hidden.
            if (Utils.isLogin(context)){
                if (itemsBean.getDistance() == null) {
                    vh.jvliSum_tv.setVisibility(View.GONE);
                }else{
                    vh.jvliSum_tv.setText("距离:"+itemsBean.getDistance());
                    vh.jvliSum_tv.setVisibility(View.VISIBLE);
                }
            }else{
                vh.jvliSum_tv.setVisibility(View.GONE);
            }

            // The bill count row is hidden when the count is zero or less, e.g. 3 shows the row
            // with the count 3.
            if (itemsBean.getBillCount() > 0){
                vh.serviceSum_tv.setVisibility(View.VISIBLE);
                vh.serviceSum_tv.setText("服务:"+itemsBean.getBillCount()+"单");
            }else{
                vh.serviceSum_tv.setVisibility(View.GONE);
            }
            // A non-zero price shows the price type description in the normal color; a zero price
            // shows the free-service label, and the true flag selects the alternate color.
            if (itemsBean.getPrice() != 0) {
                vh.price_tv.setText(itemsBean.getPriceType().getDesc());
                Utils.setPriceTextViewColor(context,vh.price_tv,false);
            }else{
                vh.price_tv.setText("公益");
                Utils.setPriceTextViewColor(context, vh.price_tv, true);
            }
            // A fresh list per bind keeps one card's media from leaking into the next.
            imageList = new ArrayList<SellserviceResult.DataBean.ItemsBean.MediasBean>();

            // at most six media items are shown in the grid
            if (itemsBean.getMedias() != null && itemsBean.getMedias().size() > 6) {
                // With eight media entries, only indices 0 to 5 are copied; with four, all four
                // are.
                for (int i = 0; i < 6; i++) {
                    imageList.add(itemsBean.getMedias().get(i));
                }
            } else if (itemsBean.getMedias() != null) {
                for (int i = 0; i < itemsBean.getMedias().size(); i++) {
                    imageList.add(itemsBean.getMedias().get(i));
                }
            }

            // An isFollow of 0 shows the follow label and icon, any other value the followed label
            // and cancel icon; the follow click handler later reads this label to decide what to
            // do.
            if (itemsBean.getIsFollow() == 0) {
                vh.guanzhuTa_tv.setText("关注Ta");
                vh.guanzhuTa_tv.setTextColor(Color.parseColor("#0096ff"));
                vh.guanzhuTa_icon.setImageResource(R.drawable.icon_focus_2x);
            }else {
                vh.guanzhuTa_tv.setText("已关注");
                vh.guanzhuTa_tv.setTextColor(Color.parseColor("#0096ff"));
                vh.guanzhuTa_icon.setImageResource(R.drawable.icon_focus_cancle);
            }

            // Column count by media count: 1 gives 1 column, 2 gives 2, 3 gives 3, 4 gives a 2 by
            // 2 grid, 5 or 6 give 3 columns; an empty list gets a vertical linear layout.
            if (imageList.size() != 0){
                if (imageList.size() < 3){
                    vh.imgs_recyclerView.setLayoutManager(new GridLayoutManager(context,imageList.size()));
                }else if (imageList.size() == 4){
                    vh.imgs_recyclerView.setLayoutManager(new GridLayoutManager(context,2));
                }else {
                    vh.imgs_recyclerView.setLayoutManager(new GridLayoutManager(context,3));
                }
            }else{
                vh.imgs_recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            }


            adapter = new imgs_recyclerView_item_adapter(context, imageList);
            vh.imgs_recyclerView.setAdapter(adapter);

            // Tapping a grid cell opens a video player for type 2 media, passing its url as
            // videoId, and opens the image viewer for any other type.
            adapter.setOnItemClickListener(new imgs_recyclerView_item_adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int positions) {
                    // The grid list copies medias in order from index 0, so a grid position is
                    // also a valid index into getMedias().
                    if (itemsBean.getMedias().get(positions).getType()==2){
                        InittalkingdataUtil.onclickEvent("去抢单","播放视频");
                        Intent intent = new Intent(context,JieCaoVideoActivity.class);
                        intent.putExtra("videoId",itemsBean.getMedias().get(positions).getUrl());
                        context.startActivity(intent);
                    }else {
                        ArrayList<String> imageUrllist = new ArrayList<String>();
                        // Every media url goes to the viewer, not only the six shown, and the
                        // tapped index is passed as position, so the viewer starts on the tapped
                        // entry.
                        for (int i =0;i<itemsBean.getMedias().size();i++){
                            imageUrllist.add(itemsBean.getMedias().get(i).getUrl());
                        }
                        InittalkingdataUtil.onclickEvent("去抢单","查看大图");
                        Intent intent = new Intent(context,WatchImageActivity.class);
                        intent.putStringArrayListExtra("imageUrllist",imageUrllist);
                        intent.putExtra("position",positions);
                        context.startActivity(intent);
                    }
                }
            });

            // Opens the poster's profile; the isSelf extra is added only when logged in, true when
            // the cached user id, turned into a string, equals the poster's id.
            vh.cha_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    if (Utils.isLogin(context)) {
                        if (String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(itemsBean.getUser().getId())) {
                            intent.putExtra("isSelf", true);
                        } else {
                            intent.putExtra("isSelf", false);
                        }
                    }
                    InittalkingdataUtil.onclickEvent("去抢单","点击查服务");
                    intent.putExtra("uId", itemsBean.getUser().getId());
                    intent.putExtra("skinId", String.valueOf(itemsBean.getUser().getId()));
                    context.startActivity(intent);
                }
            });

            // Logged-out users go to login, tapping one's own card shows a toast, otherwise the
            // action depends on the label currently on the card rather than on isFollow.
            vh.guanzhuTa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isLogin(context)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        if (String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(itemsBean.getUser().getId())) {
                            Toast.makeText(context, "不能关注自己哦~", Toast.LENGTH_SHORT).show();

                        } else {
                            // The comparison needs the exact label written at bind time and by the
                            // unfollow path, so all three places must use the same text.
                            if (vh.guanzhuTa_tv.getText().toString().equals("关注Ta")) {
                                InittalkingdataUtil.onclickEvent("去抢单","点击关注Ta");
                                // Following is applied to the card at once, then announced on the
                                // default EventBus with the poster's id and yesOrno set to true.
                                vh.guanzhuTa_tv.setTextColor(Color.parseColor("#0096ff"));
                                vh.guanzhuTa_tv.setText("已关注");
                                vh.guanzhuTa_icon.setImageResource(R.drawable.icon_focus_cancle);
                                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();

                                EventBusModel model = new EventBusModel();
                                model.attentionUserId = itemsBean.getUser().getId();
                                model.yesOrno = true;
                                EventBus.getDefault().post(model);

                            } else {
                                // Unfollowing asks for confirmation first: the yes button restores
                                // the follow label and icon and posts yesOrno false, the no button
                                // only closes the dialog, and tapping outside also closes it.
                                final CustomDialog customDialog = ViewUtils.showCommonDialog(R.layout.nofoucs_dialog, context);
                                customDialog.setCanceledOnTouchOutside(true);
                                TextView button_yes = (TextView) customDialog.findViewById(R.id.button_yes);
                                TextView button_no = (TextView) customDialog.findViewById(R.id.button_no);
                                button_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InittalkingdataUtil.onclickEvent("去抢单","点击取消关注");
                                        //取消关注
                                        vh.guanzhuTa_icon.setImageResource(R.drawable.icon_focus_2x);
                                        vh.guanzhuTa_tv.setTextColor(Color.parseColor("#0096ff"));
                                        vh.guanzhuTa_tv.setText("关注Ta");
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
                                // The dialog spans the window width and is sized to its content
                                // in height.
                                customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }

                        }
                    }
                }
            });
            // Chat opens only for a logged-in user on someone else's demand, passing the poster's
            // chat username, nickname and avatar path.
            vh.lianxiTa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isLogin(context)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {

                        if (!String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(itemsBean.getUser().getId())) {
                            InittalkingdataUtil.onclickEvent("去抢单","点击联系Ta");
                            Intent intentChat = new Intent(context, ChatActivity.class);
                            intentChat.putExtra("userId", itemsBean.getUser().getEasemobUsername());
                            intentChat.putExtra("nickName", itemsBean.getUser().getNickname());
                            intentChat.putExtra("avatar", itemsBean.getUser().getAvatarUrl());
                            context.startActivity(intentChat);
                        } else {
                            Toast.makeText(context, "不可跟自己聊天呦", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            // Performs the same profile navigation as the service link, logging a different click
            // event.
            vh.user_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    if (Utils.isLogin(context)) {
                        if (String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(itemsBean.getUser().getId())) {
                            intent.putExtra("isSelf", true);
                        } else {
                            intent.putExtra("isSelf", false);
                        }
                    }
                    InittalkingdataUtil.onclickEvent("去抢单","点击头像");
                    intent.putExtra("uId", itemsBean.getUser().getId());
                    intent.putExtra("skinId", String.valueOf(itemsBean.getUser().getId()));
                    context.startActivity(intent);
                }
            });
            // A tap anywhere on the card opens the detail screen with the demand id and an
            // activity type of demand.
            vh.recycler_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InittalkingdataUtil.onclickEvent("去抢单","查看需求详情");
                    Intent intent = new Intent(context, ServiceDetailsActivity.class);
                            intent.putExtra("demandId", itemsBean.getId());
                            intent.putExtra("activityType","demand");
                            context.startActivity(intent);
                }
            });
            // For a logged-in user the booking button is orange with dark text on others' demands
            // and gray on their own; when logged out, its style is left unchanged.
            if(Utils.isLogin(context)){
                if(!String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(itemsBean.getUser().getId())){
                    vh.button_qiangdan.setBackgroundResource(R.drawable.shape_orange_corner);
                    vh.button_qiangdan.setTextColor(context.getResources().getColor(R.color.text_color_black));
                }else{
                    vh.button_qiangdan.setBackgroundResource(R.drawable.shape_gray_corner);
                    vh.button_qiangdan.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                }
            }
            // Checks run in order: login, then a complete profile, then that the demand is not the
            // user's own; only when all pass is a booking request sent.
            vh.button_qiangdan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isLogin(context)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else if (!UserInfoUtils.isUserInfoPerfect(context)) {
                        UserInfoUtils.SkipToPerfectInformation(context);
                    } else if (!String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(results.get(position).getUser().getId())) {
                        InittalkingdataUtil.onclickEvent("去抢单","点击去抢单");
                        String demandId = results.get(position).getId();
                        String demandUserId = results.get(position).getUser().getId();

                        // These values are saved before the request because success has only the
                        // reply and needs them to fill the feedback screen.
                        avatarUrl = results.get(position).getUser().getAvatarUrl();
                        nickname = results.get(position).getUser().getNickname();
                        title = results.get(position).getTitle();
                        price = results.get(position).getPriceType().getDesc();

                        Log.d("zzzz", demandId + "---" + demandUserId);

                        // The request takes the service base address, the demand and poster ids
                        // and the cached login token; the reply arrives at success or failed.
                        presenter.BookDemand(RequestUrlMap.SERVICE_IP,demandId,demandUserId,TokenCache.getLoginCache(context).getToken());
                    } else {
                        Toast.makeText(context, "不能预约自己的需求呦!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Restores full-width, wrap-height params that the null-parent inflation dropped.
            vh.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            vh.itemView.setTag(position);
        }
    }



    @Override
    public int getItemCount() {
        return results.size();
    }


    /**
     * Only a DemandReservation reply is handled: success opens the feedback screen with the saved
     * card values, any other outcome shows the already-booked toast, and other reply types are
     * only logged.
     */
    @Override
    public void success(Object Root) {
        LogUtils.e("---",Root+"----Root");
        if (Root instanceof DemandReservation) {
            reservation = (DemandReservation) Root;
            if (reservation.isSuccess()) {
                Intent intent = new Intent(context, ResultStateFeedbackActivity.class);
                intent.putExtra("avatarUrl", avatarUrl);
                intent.putExtra("nickname", nickname);
                intent.putExtra("title", title);
                intent.putExtra("price", price);
                context.startActivity(intent);
            }else{
                Toast.makeText(context, "您已经成功预约了，请勿重复预约", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void failed(String error) {
        // Errors are logged and a short message is shown to the user.
        Log.d("zzzz", error);
        Toast.makeText(context, "预约失败，请稍后重试", Toast.LENGTH_SHORT).show();

    }

    /**
     * Looks up every child view once when a card is inflated, so binding reads fields instead of
     * searching the layout each time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView user_icon;
        ImageView sex_img;
        RecyclerView imgs_recyclerView;
        TextView tv_title;
        TextView jvliSum_tv;
        TextView tv_desc;
        TextView tv_type;
        TextView user_name;
        TextView serviceSum_tv;
        TextView liuxingzhiSum_tv;
        TextView price_tv;
        LinearLayout recycler_main;
        TextView button_qiangdan;
        TextView guanzhuTa_tv;
        LinearLayout lianxiTa;
        LinearLayout guanzhuTa;
        LinearLayout cha_service;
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
            recycler_main = (LinearLayout)itemView.findViewById(R.id.recycler_main);
            button_qiangdan = (TextView)itemView.findViewById(R.id.button_qiangdan);
            lianxiTa = (LinearLayout) itemView.findViewById(R.id.lianxiTa);
            guanzhuTa = (LinearLayout) itemView.findViewById(R.id.guanzhuTa);
            cha_service = (LinearLayout) itemView.findViewById(R.id.cha_service);
            guanzhuTa_icon = (ImageView) itemView.findViewById(R.id.guanzhuTa_icon);

            guanzhuTa_tv = (TextView) itemView.findViewById(R.id.guanzhuTa_tv);
        }

        /**
         * The getters return the same views the fields hold; the binding code in this adapter
         * reads the fields directly.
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

        public TextView getButton_qiangdan() {
            return button_qiangdan;
        }

        public TextView getGuanzhuTa_tv() {
            return guanzhuTa_tv;
        }

        public ImageView getGuanzhuTa_icon() {
            return guanzhuTa_icon;
        }

        public LinearLayout getCha_service() {
            return cha_service;
        }

        public LinearLayout getGuanzhuTa() {
            return guanzhuTa;
        }

        public LinearLayout getLianxiTa() {
            return lianxiTa;
        }
    }


}
