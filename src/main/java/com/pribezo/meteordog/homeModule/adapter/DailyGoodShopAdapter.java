/*
 * Fills cards of shop adverts, one SubPositionResultsBean per position. Each card gets a cover
 * image or video thumbnail, a three-column grid of pictures, a title and description, and buttons
 * to open the owner's page, start a chat or toggle a follow. onBindViewHolder first resets every
 * view a recycled holder may still carry, then fills the card only when the bean has at least one
 * sub-ad. The fill sits inside a catch that logs the error and leaves the reset state. Follow
 * changes are posted on the default EventBus as EventBusModel objects carrying the owner's id and
 * a true or false flag.
 */
package com.pribezo.meteordog.homeModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.JieCaoVideoActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.homeModule.bean.QueryAdvertsBean;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.SimpleDraweeUtils;
import com.pribezo.meteordog.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DailyGoodShopAdapter extends RecyclerView.Adapter<DailyGoodShopAdapter.DailyGoodShopViewHolder> {

    /**
     * Held by reference and read on every bind; a null list gives zero items.
     */
    public List<QueryAdvertsBean.DataBean.SubPositionResultsBean> mData;
    /**
     * Used to inflate layouts, load resources, check login and start every activity from the
     * listeners.
     */
    public Context context;

    public DailyGoodShopAdapter(List<QueryAdvertsBean.DataBean.SubPositionResultsBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public DailyGoodShopViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // With a null parent the layout's own root params are lost, so onBindViewHolder sets fixed
        // params afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.good_shop_recylerview_item, null);
        DailyGoodShopViewHolder holder = new DailyGoodShopViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DailyGoodShopViewHolder holder, int position) {
        final DailyGoodShopViewHolder viewHolder = holder;
        // The position indexes mData directly; RecyclerView passes only positions below
        // getItemCount.
        final QueryAdvertsBean.DataBean.SubPositionResultsBean resultsBean = mData.get(position);
        // Because everything is cleared first, an item with no sub-ads, or one whose fill throws,
        // shows blank instead of the previous item's content.
        viewHolder.image_service.setImageURI((Uri) null);
        viewHolder.image_service.setOnClickListener(null);
        viewHolder.img_pic_movie.setVisibility(View.GONE);
        viewHolder.img_pic_movie.setOnClickListener(null);
        viewHolder.recyclerView.setAdapter(null);
        viewHolder.tv_title.setText("");
        viewHolder.tv_content.setText("");
        viewHolder.tv_into_shop.setOnClickListener(null);
        viewHolder.tv_hello.setOnClickListener(null);
        viewHolder.tv_focus.setOnClickListener(null);
        // A recycled holder may still show another owner's follow label, so start from unfollowed.
        viewHolder.tv_focus.setText("关注Ta");
        viewHolder.tv_focus.setTextColor(Color.parseColor("#0096ff"));
        // This is the same icon the unfollow confirmation sets, so a fresh bind looks like an
        // unfollowed state.
        Drawable focusIcon = context.getResources().getDrawable(R.drawable.icon_focus_2x);
        focusIcon.setBounds(0, 0, focusIcon.getMinimumWidth(), focusIcon.getMinimumHeight());
        viewHolder.tv_focus.setCompoundDrawables(null, focusIcon, null, null);
        viewHolder.itemView.setOnClickListener(null);
        try {
            // All content below depends on the first sub-ad. A null or empty list leaves the
            // holder exactly as reset.
            if (resultsBean.getSubads() != null && resultsBean.getSubads().size() > 0) {
                // Media type 2 is handled as video: the cover is a snapshot image addressed by
                // video id, and only the play overlay is clickable. Any other type shows the first
                // image and makes the cover open the image viewer.
                if (resultsBean.getSubads().get(0).getMediaType() == 2) {
                    SimpleDraweeUtils.showThumb("http://media.example/snapshot/"
                            + resultsBean.getSubads().get(0).getVideoId() + "00001.jpg", viewHolder.image_service);
                    viewHolder.img_pic_movie.setVisibility(View.VISIBLE);
                    viewHolder.img_pic_movie.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, JieCaoVideoActivity.class);
                            // The list is read again at click time, so the id comes from the
                            // bean's list as it is then.
                            intent.putExtra("videoId", resultsBean.getSubads().get(0).getVideoId());
                            context.startActivity(intent);
                        }
                    });
                } else {
                    SimpleDraweeUtils.showThumb(resultsBean.getSubads().get(0).getImgUrl(), viewHolder.image_service);
                    viewHolder.img_pic_movie.setVisibility(View.GONE);
                    // 查看大图
                    viewHolder.image_service.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> imageUrllist = new ArrayList<>();
                            // At most four images go to the viewer. With six sub-ads, indices 0 to
                            // 3 are passed.
                            for (int i = 0; i < 4 && i < resultsBean.getSubads().size(); i++) {
                                imageUrllist.add(resultsBean.getSubads().get(i).getImgUrl());
                            }
                            Intent intent = new Intent(context, WatchImageActivity.class);
                            intent.putStringArrayListExtra("imageUrllist", imageUrllist);
                            // The viewer opens at index 0, the same first image shown as the
                            // cover.
                            intent.putExtra("position", 0);
                            intent.putExtra("isHaveDomain", true);
                            context.startActivity(intent);
                        }
                    });
                }
                // Unlike the viewer list, the grid takes every sub-ad's image, including the
                // images of a video item.
                List<String> photoList = new ArrayList<>();
                for (int i = 0; i < resultsBean.getSubads().size(); i++) {
                    photoList.add(resultsBean.getSubads().get(i).getImgUrl());
                }
                // Each bind builds a fresh list, adapter and layout manager, which replace the
                // null adapter set during the reset.
                PhotoAdapter adapter = new PhotoAdapter(photoList, context);
                viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                viewHolder.recyclerView.setAdapter(adapter);
                // Title and description come from the first sub-ad's business info. If that is
                // null, the call throws, the catch swallows it, and none of the listeners below
                // get set.
                viewHolder.tv_title.setText(resultsBean.getSubads().get(0).getBusinessInfo().getTitle());
                viewHolder.tv_content.setText(resultsBean.getSubads().get(0).getBusinessInfo().getDesc());

                viewHolder.tv_into_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every analytics event here uses the same page label. This listener and
                        // the card click log before any login check, while hello and follow log
                        // only once their checks pass.
                        InittalkingdataUtil.onclickEvent("首页-样板ip", "查服务");
                        Intent intent = new Intent(context, PersonalCenterActivity.class);
                        // isSelf is put only when a user is logged in, so a logged-out visit sends
                        // no isSelf extra. Its value comes from comparing the cached user's id
                        // with the owner's id.
                        if (Utils.isLogin(context)) {
                            if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(resultsBean.getUserInfo().getId())) {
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


                viewHolder.tv_hello.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-out user is sent to login. A logged-in user opens a chat with
                        // the owner's chat username, nickname and avatar, unless the owner is that
                        // same user.
                        if (!Utils.isLogin(context)) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            InittalkingdataUtil.onclickEvent("首页-样板ip", "联系Ta");
                            if (!UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(resultsBean.getUserInfo().getId())) {
                                Intent intentChat = new Intent(context, ChatActivity.class);
                                intentChat.putExtra("userId", resultsBean.getUserInfo().getEasemobUsername());
                                intentChat.putExtra("nickName", resultsBean.getUserInfo().getNickname());
                                intentChat.putExtra("avatar", resultsBean.getUserInfo().getAvatarUrl());
                                context.startActivity(intentChat);
                            } else {
                                Toast.makeText(context, "不可跟自己聊天呦", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });


                viewHolder.tv_focus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isLogin(context)) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(resultsBean.getUserInfo().getId())) {
                                // Following yourself is refused with a toast before any label or
                                // event changes.
                                Toast.makeText(context, "不能关注自己哦~", Toast.LENGTH_SHORT).show();
                            } else {
                                InittalkingdataUtil.onclickEvent("首页-样板ip", "关注Ta");
                                // Follow state lives only in the label text. Within this adapter
                                // the label is only ever one of the two fixed strings, so the
                                // unfollowed text means follow now, and any other text means ask
                                // before unfollowing.
                                if (viewHolder.tv_focus.getText().equals("关注Ta")) {
                                    viewHolder.tv_focus.setText("已关注");
                                    viewHolder.tv_focus.setTextColor(Color.parseColor("#0096ff"));
                                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_focus_cancle);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    viewHolder.tv_focus.setCompoundDrawables(null, drawable, null, null);
                                    // The change is announced by posting an EventBusModel with the
                                    // owner's id and true.
                                    EventBusModel model = new EventBusModel();
                                    model.attentionUserId = resultsBean.getUserInfo().getId();
                                    model.yesOrno = true;
                                    EventBus.getDefault().post(model);
                                } else {
                                    // Unfollowing waits for the yes button. The no button, or a
                                    // touch outside, closes the dialog and keeps the follow.
                                    final CustomDialog customDialog = ViewUtils.showCommonDialog(R.layout.nofoucs_dialog, context);
                                    customDialog.setCanceledOnTouchOutside(true);
                                    TextView button_yes = (TextView) customDialog.findViewById(R.id.button_yes);
                                    TextView button_no = (TextView) customDialog.findViewById(R.id.button_no);
                                    button_yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Restores the same label and icon the reset uses,
                                            // then posts false for this owner before closing the
                                            // dialog.
                                            viewHolder.tv_focus.setText("关注Ta");
                                            viewHolder.tv_focus.setTextColor(Color.parseColor("#0096ff"));
                                            Toast.makeText(context, "取消关注", Toast.LENGTH_SHORT).show();
                                            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_focus_2x);
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            viewHolder.tv_focus.setCompoundDrawables(null, drawable, null, null);
                                            EventBusModel model = new EventBusModel();
                                            model.attentionUserId = resultsBean.getUserInfo().getId();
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
                                }
                            }

                        }
                    }
                });


                // A tap anywhere else on the card does the same as the shop button: it opens the
                // owner's page, with isSelf set only when a user is logged in.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InittalkingdataUtil.onclickEvent("首页-样板ip", "进入个人主页");
                        Intent intent = new Intent(context, PersonalCenterActivity.class);
                        if (Utils.isLogin(context)) {
                            if (String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(resultsBean
                                    .getUserInfo().getId())) {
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try, so every card gets a fixed width of 330 dp converted to pixels
        // and wraps its height, even when the fill failed.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(Utils.dip2px(context, 330), RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the card's views. The constructor binds these package-private fields to the item view.
     */
    public class DailyGoodShopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_service)
        SimpleDraweeView image_service;
        @BindView(R.id.img_pic_movie)
        ImageView img_pic_movie;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_into_shop)
        TextView tv_into_shop;
        @BindView(R.id.tv_hello)
        TextView tv_hello;
        @BindView(R.id.tv_focus)
        TextView tv_focus;

        public DailyGoodShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
