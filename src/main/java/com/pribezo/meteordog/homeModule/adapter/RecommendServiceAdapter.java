/*
 * Binds recommended-service items to list rows and turns taps on a row into navigation, chat,
 * follow/unfollow and media viewing. onCreate inflates the row layout, and the ViewHolder gets its
 * views from the generated binder. onBind fills the user part only when the item has a user, then
 * fills a nested three-column photo grid whose taps come back through picClick. Taps on the buy
 * button come back through this adapter's onClick and go to the outside ButtonClickLictener, using
 * a position stored in the button's tag. Several views are only set on some branches, so a
 * recycled row keeps whatever the item it showed before left on them.
 */
package com.pribezo.meteordog.homeModule.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.homeModule.bean.RecommendServiceBean;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every buy button and as the photo adapter's tap callback, so one
 * instance serves all rows.
 */
public class RecommendServiceAdapter extends BaseRecyclerViewAdapter<RecommendServiceBean.DataBean.ItemsBean> implements View.OnClickListener,RecommendPhotoAdapter.PicClickLictener{

    /**
     * Kept alongside the base class's mContext; the photo grid's layout manager and picClick use
     * this one.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * May stay null; onClick then ignores buy-button taps.
     */
    private ButtonClickLictener buttonClickLictener;

    public void setButtonClickLictener(ButtonClickLictener buttonClickLictener) {
        this.buttonClickLictener = buttonClickLictener;
    }

    /**
     * The raw list goes to the base class, which onBind reads back as mDatas.
     */
    public RecommendServiceAdapter(Context context, List datas) {
        super(context, datas);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    @TargetApi(23)
    public void onBind(RecyclerView.ViewHolder holder1, final int position) {
        final ViewHolder holder = (ViewHolder) holder1;

        // With a null or empty list nothing item-specific is set, and only the layout params at
        // the end are applied.
        if(mDatas != null && mDatas.size()>0 ) {
            final RecommendServiceBean.DataBean.ItemsBean.UserBean userBean = mDatas.get(position).getUser();
            // If the user is null, the user's views and the taps are cleared; the other views of
            // this block keep what the last item this holder showed set.
            if(userBean != null){
                // The avatar path from the item is appended to a fixed prefix, so it must be a
                // relative path.
                ImageUtils.getInatances().loadCircle(mContext,"https://dedc-statics.oss-cn-beijing.aliyuncs.com/"+userBean.getAvatarUrl(),holder.imge_head_photo);
                holder.imge_head_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, PersonalCenterActivity.class);
                        if (Utils.isLogin(mContext)) {
                            // Checks whether the tapped user is the signed-in user; when signed
                            // out, isSelf is not put at all.
                            if (String.valueOf(UserInfoCache.getUserInfoCache(mContext).dataBean.getId()).equals(userBean.getId())) {
                                intent.putExtra("isSelf",true);
                            } else {
                                intent.putExtra("isSelf",false);
                            }
                        }
                        intent.putExtra("uId",userBean.getId());
                        intent.putExtra("skinId",String.valueOf(userBean.getSkinId()));
                        mContext.startActivity(intent);

                    }
                });
                holder.text_nickName.setText(userBean.getNickname());

                // A userType of 2 shows ent_icon whatever the sex. Otherwise sex 1 and 2 pick the
                // two icons and any other value hides the view.
                if (mDatas.get(position).getUser().getUserType() == 2) {
                    holder.imageView_sex.setVisibility(View.VISIBLE);
                    holder.imageView_sex.setImageResource(R.mipmap.ent_icon);
                }else {
                    switch (mDatas.get(position).getUser().getSex()) {
                        case 1:
                            holder.imageView_sex.setVisibility(View.VISIBLE);
                            holder.imageView_sex.setImageResource(R.drawable.icon_man_2x);
                            break;
                        case 2:
                            holder.imageView_sex.setVisibility(View.VISIBLE);
                            holder.imageView_sex.setImageResource(R.drawable.icon_women_2x);
                            break;
                        default:
                            holder.imageView_sex.setVisibility(View.GONE);
                            break;
                    }
                }
                // The score is divided by 10 as a float, so 85 gives "流星值:8.5分". The span from
                // index 4 to length-1 colours "8.5", skipping the four-character label and the
                // trailing "分".
                String liuxingzhi = "流星值:"+userBean.getMeteorScore()/10F+"分";
                Utils.setSpanTextColor(mContext, liuxingzhi, holder.text_liuxingzhi, 4, liuxingzhi.length()-1, R.color.text_blue);

                // An empty or null distance hides the view. Otherwise the span starts at index 3
                // after "距离:" and runs to the end, so "距离:2km" colours "2km".
                if (!TextUtils.isEmpty(mDatas.get(position).getDistance())) {
                    holder.text_distance.setVisibility(View.VISIBLE);
                    String distance = "距离:"+mDatas.get(position).getDistance();
                    Utils.setSpanTextColor(mContext, distance, holder.text_distance, 3, distance.length(), R.color.text_blue);
                } else {
                    holder.text_distance.setVisibility(View.GONE);
                }

                //添加照片区域
                GridLayoutManager mgr = new GridLayoutManager(context, 3);
                // A new layout manager and photo adapter are made on every bind, so the nested
                // grid never keeps a previous item's media.
                holder.recyclerView.setLayoutManager(mgr);
                RecommendPhotoAdapter adapter = new RecommendPhotoAdapter(mContext,mDatas.get(position).getMedias());
                // Turned off so the inner grid does not scroll on its own inside the outer list.
                holder.recyclerView.setNestedScrollingEnabled(false);
                holder.recyclerView.setAdapter(adapter);
                // Photo taps land in picClick below with the media list of this item.
                adapter.setPicClickLictener(this);

                holder.text_text_content.setText(mDatas.get(position).getTitle());
                holder.text_content.setText(mDatas.get(position).getDesc());

                holder.tv_title.setText(mDatas.get(position).getCategoryParent().getName());
                // A bill count of 0 hides the view. For 12 the text is "服务:12单" and the span from
                // 3 to length-1 colours only "12".
                if (mDatas.get(position).getBillCount() != 0) {
                    holder.tv_service_count.setVisibility(View.VISIBLE);
                    String billCount = "服务:"+mDatas.get(position).getBillCount()+"单";
                    Utils.setSpanTextColor(mContext, billCount, holder.tv_service_count, 3, billCount.length() - 1, R.color.text_price_orange);
                } else {
                    holder.tv_service_count.setVisibility(View.GONE);
                }

                // A price of exactly "0" shows "公益". Any other non-empty price shows the price
                // type's description, not the price itself. An empty price leaves this view as the
                // last bind set it.
                if (!TextUtils.isEmpty(mDatas.get(position).getPrice())) {
                    if ("0".equals(mDatas.get(position).getPrice())) {
                        holder.tv_service_price.setText("公益");
                        Utils.setPriceTextViewColor(mContext, holder.tv_service_price, true);
                    } else {
                        holder.tv_service_price.setText(mDatas.get(position).getPriceType().getDesc());
                        Utils.setPriceTextViewColor(mContext, holder.tv_service_price, false);
                    }
                }
                // Opens the same personal page as the avatar tap, with the same isSelf rule, and
                // also logs an event.
                holder.layout_into_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InittalkingdataUtil.onclickEvent("首页-推荐ip","查服务");
                        Intent intent = new Intent(mContext, PersonalCenterActivity.class);
                        if (Utils.isLogin(mContext)) {
                            if (String.valueOf(UserInfoCache.getUserInfoCache(mContext).dataBean.getId()).equals(userBean.getId())) {
                                intent.putExtra("isSelf",true);
                            } else {
                                intent.putExtra("isSelf",false);
                            }
                        }
                        intent.putExtra("uId",userBean.getId());
                        intent.putExtra("skinId",String.valueOf(userBean.getSkinId()));
                        mContext.startActivity(intent);
                    }
                });
                holder.layout_into_hello.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Signed-out users are sent to login. Signed-in users can only chat with
                        // someone else; tapping their own item shows a toast.
                        if(!Utils.isLogin(mContext)){
                            Intent intent = new Intent(mContext,LoginActivity.class);
                            mContext.startActivity(intent);
                        }else {
                            InittalkingdataUtil.onclickEvent("首页-推荐ip","联系Ta");
                            if (!String.valueOf(UserInfoCache.getUserInfoCache(mContext).dataBean.getId()).equals(userBean.getId())) {
                                Intent intentChat = new Intent(mContext, ChatActivity.class);
                                // The chat screen is keyed by the user's Easemob name, not by the
                                // user id used elsewhere.
                                intentChat.putExtra("userId", userBean.getEasemobUsername()); //环信userName
                                intentChat.putExtra("nickName", userBean.getNickname());
                                intentChat.putExtra("avatar", userBean.getAvatarUrl());
                                mContext.startActivity(intentChat);
                            }else {
                                Toast.makeText(mContext,"不可跟自己聊天呦",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                // Sets the initial look from the item's isFollow: 0 means not followed, any other
                // value means followed.
                if(mDatas.get(position).getIsFollow()==0){
                    holder.text_focus.setText("关注Ta");
                    holder.text_focus.setTextColor(mContext.getResources().getColor(R.color.blue_title_color));
                    holder.image_focus.setImageDrawable(mContext.getDrawable(R.drawable.icon_focus_2x));
                }else {
                    holder.text_focus.setText("已关注");
                    holder.text_focus.setTextColor(mContext.getResources().getColor(R.color.blue_title_color));
                    holder.image_focus.setImageDrawable(mContext.getDrawable(R.drawable.evaluate_rating_select));
                }

                holder.layout_into_focus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!Utils.isLogin(mContext)){
                            Intent intent = new Intent(mContext,LoginActivity.class);
                            mContext.startActivity(intent);
                        }else {
                            // Compares the cached id with the item's user id directly, with no
                            // String.valueOf as in the other checks.
                            if(UserInfoCache.getUserInfoCache(mContext).dataBean.getId().equals(userBean.getId())){
                                Toast.makeText(mContext,"不能关注自己哦~",Toast.LENGTH_SHORT).show();
                            }else {
                                InittalkingdataUtil.onclickEvent("首页-推荐ip","关注Ta");

                                // The row's current label, not the data, decides between follow
                                // and unfollow, so the label text must match the string set above
                                // exactly. The item's isFollow is not changed here, so a later
                                // rebind shows what getIsFollow returns.
                                if(holder.text_focus.getText().equals("关注Ta")){
                                    holder.text_focus.setText("已关注");
                                    holder.text_focus.setTextColor(mContext.getResources().getColor(R.color.blue_title_color));
                                    holder.image_focus.setImageDrawable(mContext.getDrawable(R.drawable.icon_focus_cancle));
                                    Toast.makeText(mContext,"关注成功",Toast.LENGTH_SHORT).show();
                                    EventBusModel model = new EventBusModel();
                                    model.attentionUserId = userBean.getId();//userId
                                    model.yesOrno = true;
                                    // The change itself is only posted on the event bus, as the
                                    // user id plus yesOrno. Whatever subscribes there is what
                                    // carries it out.
                                    EventBus.getDefault().post(model);

                                }else {
                                    // Unfollow asks first: yes restores the "关注Ta" look and posts
                                    // yesOrno false, no just closes the dialog. Touching outside
                                    // also closes it.
                                    final CustomDialog customDialog = ViewUtils.showCommonDialog(R.layout.nofoucs_dialog, mContext);
                                    customDialog.setCanceledOnTouchOutside(true);
                                    TextView button_yes = (TextView) customDialog.findViewById(R.id.button_yes);
                                    TextView button_no = (TextView) customDialog.findViewById(R.id.button_no);
                                    button_yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            holder.text_focus.setText("关注Ta");
                                            holder.text_focus.setTextColor(mContext.getResources().getColor(R.color.blue_title_color));
                                            holder.image_focus.setImageDrawable(mContext.getDrawable(R.drawable.icon_focus_2x));
                                            Toast.makeText(mContext,"取消关注",Toast.LENGTH_SHORT).show();
                                            EventBusModel model = new EventBusModel();
                                            model.attentionUserId = userBean.getId();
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

                // The buy button is styled only when signed in: orange for another user's item,
                // gray for one's own. When signed out it keeps the previous row's style.
                if(Utils.isLogin(mContext)){
                    if(!String.valueOf(UserInfoCache.getUserInfoCache(mContext).dataBean.getId()).equals(userBean.getId())){
                        holder.btn_buyService.setBackgroundResource(R.drawable.shape_orange_corner);
                        holder.tv_sellOrbuy.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                    }else {
                        holder.btn_buyService.setBackgroundResource(R.drawable.shape_gray_corner);
                        holder.tv_sellOrbuy.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                    }
                }
                holder.btn_buyService.setOnClickListener(this);
                // The position is stored under the row layout's id as the tag key. onClick reads
                // it back with the same key, so both must change together.
                holder.btn_buyService.setTag(R.layout.item_bottom_service_demand_info,position);

            } else {
                // The nested photo grid, texts and item tap are still bound below for an item with
                // no user.
                Utils.clearUserViews(holder.imge_head_photo, holder.text_nickName, holder.imageView_sex, holder.text_liuxingzhi,
                        holder.layout_into_shop, holder.layout_into_hello, holder.layout_into_focus, holder.btn_buyService);
            }

            // Opens the service details for this item's id, whether or not it has a user.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InittalkingdataUtil.onclickEvent("首页-推荐ip","进入服务详情");
                    Intent intent = new Intent(mContext, ServiceDetailsActivity.class);
                    intent.putExtra("serviceId", mDatas.get(position).getId());
                    intent.putExtra("activityType", "service");
                    mContext.startActivity(intent);
                }
            });


        }
        // Full width and wrap-content height are set by hand because onCreate inflates the row
        // with no parent.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));



    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout's own root layout params, which onBind
        // then replaces.
        View view = inflater.inflate(R.layout.item_bottom_service_demand_info,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void picClick(int position,List<RecommendServiceBean.DataBean.ItemsBean.MediasBean> mediasBeanList) {
        if (mediasBeanList != null && mediasBeanList.size() > 0) {
            // A media type of 2 opens the video screen with that item's url as videoId. Every
            // other type opens the image viewer.
            if (mediasBeanList.get(position).getType() == 2) {//视频类型
                InittalkingdataUtil.onclickEvent("首页-推荐ip","查看视频");
                Intent intent = new Intent(context, JieCaoVideoActivity.class);
                intent.putExtra("videoId",mediasBeanList.get(position).getUrl());
                context.startActivity(intent);
            } else {
                InittalkingdataUtil.onclickEvent("首页-推荐ip","查看大图");
                ArrayList<String> imageUrllist = new ArrayList<>();
                // Every url in the list is collected, whatever its type, so the viewer's indexes
                // line up with position.
                for (int i = 0; i < mediasBeanList.size(); i++) {//获取所有的图片地址
                    imageUrllist.add(mediasBeanList.get(i).getUrl());
                }
                Intent intent = new Intent(context, WatchImageActivity.class);
                intent.putStringArrayListExtra("imageUrllist",imageUrllist);
                intent.putExtra("position",position);//启动activity时指定显示那张图
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Reads back the position stored in onBind; the tag holds an Integer, which is unboxed
        // here.
        int position = (int) view.getTag(R.layout.item_bottom_service_demand_info);
        if (buttonClickLictener != null) {
            buttonClickLictener.buttonClick(position);
        }
    }

    /**
     * Lets the screen that owns the list react to a buy-button tap, given the row position.
     */
    public interface ButtonClickLictener{
        void buttonClick(int position);
    }


    /**
     * Fields are package-private so the generated binder in this package can fill them. Its
     * itemView hides the inherited RecyclerView.ViewHolder field, so holder.itemView in onBind is
     * the view with id itemView.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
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
        TextView text_nickName;

        @BindView(R.id.imageView_sex)
        ImageView imageView_sex;
        @BindView(R.id.btn_buyService)
        LinearLayout btn_buyService;
        @BindView(R.id.tv_sellOrbuy)
        TextView tv_sellOrbuy;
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
        @BindView(R.id.itemView)
        LinearLayout itemView;

        public ViewHolder(View view) {
            super(view);
        }


    }

}
