/*
 * Fills each row of a demand list with one item's poster, badge, score, distance, texts, price
 * label, order count, media grid, and follow and grab controls. onCreate inflates the row, and
 * onBind writes the item into the holder and installs listeners that open a profile, chat, detail
 * or login screen, or toggle following. Thumbnail taps come back through picClick, which opens a
 * video player or an image viewer. Grab-button taps reach onClick, which reads the row position
 * from the view's tag and forwards it to the listener set from outside. Self-checks compare the
 * cached logged-in user id with the item user's id.
 */
package com.pribezo.meteordog.buyServiceModule.adapter;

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
import com.pribezo.meteordog.buyServiceModule.bean.DemandBottomData;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.sellServiceModule.adapter.CategoryDetailsAdapter;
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
 * One instance acts as the click listener for every row's grab button and as the picture-click
 * callback for each row's nested thumbnail adapter.
 */
public class CategoryDemandDetailsAdapter extends BaseRecyclerViewAdapter<DemandBottomData.DataBean.ItemsBean> implements View.OnClickListener, CategoryDetailsPicAdapter.PicClickLictener {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional; while it is null, taps on the grab button do nothing.
     */
    private CategoryDetailsAdapter.ButtonClickLictener buttonClickLictener;
    /**
     * Passed unchanged to the detail screen and to the button callback.
     */
    private String activityType;

    public void setButtonClickLictener(CategoryDetailsAdapter.ButtonClickLictener buttonClickLictener) {
        this.buttonClickLictener = buttonClickLictener;
    }

    /**
     * datas goes to the base adapter, which exposes it as the mDatas list that onBind reads.
     */
    public CategoryDemandDetailsAdapter(Context context, List datas, String activityType) {
        super(context, datas);
        this.context = context;
        this.activityType = activityType;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Context.getDrawable, used below, is an API 23 method, and the annotation marks this method
     * as targeting that level.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Any exception in the steps below is only printed. The remaining steps for this row are
        // then skipped, so views not yet set keep whatever a recycled holder showed before.
        try {
            final DemandBottomData.DataBean.ItemsBean itemsBean = mDatas.get(position);
            final DemandBottomData.DataBean.ItemsBean.UserBean userBean = itemsBean.getUser();
            if (userBean != null) {
                // The user's avatar path is appended to a fixed URL prefix and loaded as a circle.
                ImageUtils.getInatances().loadCircle(context, "https://cdn.example/" + userBean.getAvatarUrl(), viewHolder.imge_head_photo);
                viewHolder.imge_head_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PersonalCenterActivity.class);
                        // isSelf is added only when someone is logged in; a logged-out viewer
                        // opens the profile without it.
                        if (Utils.isLogin(context)) {
                            if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(userBean.getId())) {
                                intent.putExtra("isSelf", true);
                            } else {
                                intent.putExtra("isSelf", false);
                            }
                        }
                        intent.putExtra("uId", userBean.getId());
                        // skinId is sent as a string, so 3 becomes "3".
                        intent.putExtra("skinId", String.valueOf(userBean.getSkinId()));
                        context.startActivity(intent);
                    }
                });
                viewHolder.text_nickName.setText(userBean.getNickname());
                if (userBean.getUserType() == 2) {//如果是企业账号
                    viewHolder.imageView_sex.setVisibility(View.VISIBLE);
                    viewHolder.imageView_sex.setImageResource(R.mipmap.ent_icon);
                } else {
                    // Sex values 1 and 2 pick the two icons, and any other value hides the badge.
                    switch (userBean.getSex()) {
                        case 1:
                            viewHolder.imageView_sex.setVisibility(View.VISIBLE);
                            viewHolder.imageView_sex.setImageResource(R.drawable.icon_man_2x);
                            break;
                        case 2:
                            viewHolder.imageView_sex.setVisibility(View.VISIBLE);
                            viewHolder.imageView_sex.setImageResource(R.drawable.icon_women_2x);
                            break;
                        default:
                            viewHolder.imageView_sex.setVisibility(View.GONE);
                            break;
                    }
                }
                // The score is held in tenths: 47 gives 4.7, so the text reads 流星值:4.7分. The span
                // from 4 to length-1 colours only the number, because the prefix is four
                // characters and the last character is the unit.
                String liuxingzhi = "流星值:" + (float) userBean.getMeteorScore() / 10 + "分";
                Utils.setSpanTextColor(mContext, liuxingzhi, viewHolder.text_liuxingzhi, 4, liuxingzhi.length() - 1, R.color.text_blue);


            } else {
                // With no user, the four user views go to Utils.clearUserViews instead of being
                // filled.
                Utils.clearUserViews(viewHolder.imge_head_photo, viewHolder.text_nickName, viewHolder.imageView_sex, viewHolder.text_liuxingzhi);
            }
            if (!TextUtils.isEmpty(itemsBean.getDistance())) {
                viewHolder.text_distance.setVisibility(View.VISIBLE);
                String distance = "距离:" + itemsBean.getDistance();
                // The prefix 距离: is three characters, so the span from 3 to the end colours the
                // whole distance value.
                Utils.setSpanTextColor(mContext, distance, viewHolder.text_distance, 3, distance.length(), R.color.text_blue);

            } else {
                viewHolder.text_distance.setVisibility(View.GONE);
            }
            viewHolder.text_text_content.setText(mDatas.get(position).getTitle());
            viewHolder.text_content.setText(mDatas.get(position).getDesc());
            viewHolder.tv_title.setText(mDatas.get(position).getCategoryParent() != null ? mDatas.get(position).getCategoryParent().getName() : "");
            // When the converted price is empty, neither branch runs, and the label keeps its
            // previous text and colour.
            if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(mDatas.get(position).getPrice()))) {
                // A converted price of exactly "0" shows the 公益 label with the colour flag true;
                // any other price shows the item's price-type description with the flag false.
                if ("0".equals(FenAndYuan.fenToYuan(mDatas.get(position).getPrice()))) {
                    viewHolder.tv_service_price.setText("公益");
                    Utils.setPriceTextViewColor(context, viewHolder.tv_service_price, true);

                } else {//价格展示问题，有价格时，展示价格类型。没有错就不展示，故两层判断
                    viewHolder.tv_service_price.setText(mDatas.get(position).getPriceType().getDesc());
                    Utils.setPriceTextViewColor(context, viewHolder.tv_service_price, false);
                }

            }

            // Zero orders hides the count. Otherwise 12, for example, gives 服务:12单, and the span
            // from 3 to length-1 colours just 12.
            if (mDatas.get(position).getBillCount() != 0) {
                viewHolder.tv_service_count.setVisibility(View.VISIBLE);
                String billCount = "服务:" + mDatas.get(position).getBillCount() + "单";
                Utils.setSpanTextColor(mContext, billCount, viewHolder.tv_service_count, 3, billCount.length() - 1, R.color.text_price_orange);

            } else {
                viewHolder.tv_service_count.setVisibility(View.GONE);
            }

            // Demand media are copied into the service media type so that
            // CategoryDetailsPicAdapter can display them; a null media list yields an empty copy.
            final List<SearchServiceData.ItemsBean.MediasBean> mediasList = new ArrayList<>();
            final List<DemandBottomData.DataBean.ItemsBean.MediasBean> mediasBeanList = mDatas.get(position).getMedias();
            for (int i = 0; mediasBeanList != null && i < mediasBeanList.size(); i++) {
                SearchServiceData.ItemsBean.MediasBean mediasBean = new SearchServiceData.ItemsBean.MediasBean();
                mediasBean.setType(mediasBeanList.get(i).getType());
                mediasBean.setUrl(mediasBeanList.get(i).getUrl());
                mediasList.add(mediasBean);
            }
            // imageList holds at most the first six media and is used only to choose the grid's
            // column count.
            final List<SearchServiceData.ItemsBean.MediasBean> imageList = new ArrayList<>();
            if (mediasList.size() >= 6) {
                for (int i = 0; i < 6; i++) {
                    imageList.add(mediasList.get(i));
                }
            } else {
                for (int i = 0; i < mediasList.size(); i++) {
                    imageList.add(mediasList.get(i));
                }
            }


            // Column rule traced: 1 or 2 items use that many columns, 4 items use 2 columns (a 2×2
            // grid), and 3, 5 or 6 items use 3 columns. No items gives a vertical list.
            if (imageList.size() != 0) {
                if (imageList.size() < 3) {
                    viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, imageList.size()));
                } else if (imageList.size() == 4) {
                    viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

                } else {
                    viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                }
            } else {
                viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            }

            // The thumbnail adapter is given mediasList and reports taps back to picClick on this
            // adapter, along with that list.
            CategoryDetailsPicAdapter categoryDetailsPicAdapter = new CategoryDetailsPicAdapter(context, mediasList);
            // Nested scrolling is off so the inner grid does not scroll on its own inside the
            // outer list.
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            viewHolder.recyclerView.setAdapter(categoryDetailsPicAdapter);
            categoryDetailsPicAdapter.setPicClickLictener(this);

            // A tap anywhere else on the row opens the detail screen for this item's id, tagged
            // with activityType.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ServiceDetailsActivity.class);
                    intent.putExtra("demandId", itemsBean.getId());
                    intent.putExtra("activityType", activityType);
                    context.startActivity(intent);
                }
            });
            viewHolder.layout_into_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the avatar listener, this one returns early when the item has no
                    // user.
                    if (userBean == null) return;
                    Intent intent = new Intent(mContext, PersonalCenterActivity.class);
                    if (Utils.isLogin(mContext)) {
                        if (UserInfoCache.getUserInfoCache(mContext).dataBean.getId().equals(userBean.getId())) {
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
                    // Logged-out users are sent to login. Logged-in users may chat with anyone
                    // except themselves, using the poster's getEasemobUsername value, nickname and
                    // avatar path.
                    if (!Utils.isLogin(mContext)) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        if (userBean == null) return;
                        if (!UserInfoCache.getUserInfoCache(mContext).dataBean.getId().equals(userBean.getId())) {
                            Intent intentChat = new Intent(mContext, ChatActivity.class);
                            intentChat.putExtra("userId", userBean.getEasemobUsername());
                            intentChat.putExtra("nickName", userBean.getNickname());
                            intentChat.putExtra("avatar", userBean.getAvatarUrl());
                            mContext.startActivity(intentChat);
                        } else {
                            Toast.makeText(mContext, "不可跟自己聊天呦", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            // The initial follow state comes from the item's isFollow, where 0 means not followed.
            if (mDatas.get(position).getIsFollow() == 0) {
                viewHolder.text_focus.setText("关注Ta");
                viewHolder.text_focus.setTextColor(mContext.getResources().getColor(R.color.blue_title_color));
                viewHolder.image_focus.setImageDrawable(mContext.getDrawable(R.drawable.icon_focus_2x));
            } else {
                viewHolder.text_focus.setText("已关注");
                viewHolder.text_focus.setTextColor(mContext.getResources().getColor(R.color.blue_title_color));
                viewHolder.image_focus.setImageDrawable(mContext.getDrawable(R.drawable.icon_focus_cancle));
            }

            viewHolder.layout_into_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isLogin(mContext)) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        if (userBean == null) return;
                        if (UserInfoCache.getUserInfoCache(mContext).dataBean.getId().equals(userBean.getId())) {
                            Toast.makeText(mContext, "不能关注自己哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            InittalkingdataUtil.onclickEvent("品类详情页","关注Ta");
                            // The current follow state is read back from the label text, not from
                            // the item, so the text set in onBind and in these handlers is the
                            // state. mDatas is left unchanged here, and the change is announced
                            // through an EventBusModel with yesOrno true.
                            if (viewHolder.text_focus.getText().equals("关注Ta")) {
                                viewHolder.text_focus.setText("已关注");
                                viewHolder.text_focus.setTextColor(mContext.getResources().getColor(R.color.blue_title_color));
                                viewHolder.image_focus.setImageDrawable(mContext.getDrawable(R.drawable.icon_focus_cancle));
                                Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                                EventBusModel eventBusModel = new EventBusModel();
                                eventBusModel.attentionUserId = userBean.getId();
                                eventBusModel.yesOrno = true;
                                EventBus.getDefault().post(eventBusModel);

                            } else {
                                // Unfollowing needs confirmation in a dialog. Only the yes button
                                // resets the label and posts yesOrno false; no, or a touch
                                // outside, just closes the dialog.
                                final CustomDialog customDialog = ViewUtils.showCommonDialog(R.layout.nofoucs_dialog, mContext);
                                customDialog.setCanceledOnTouchOutside(true);
                                TextView button_yes = (TextView) customDialog.findViewById(R.id.button_yes);
                                TextView button_no = (TextView) customDialog.findViewById(R.id.button_no);
                                button_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        viewHolder.text_focus.setText("关注Ta");
                                        viewHolder.text_focus.setTextColor(mContext.getResources().getColor(R.color.blue_title_color));
                                        viewHolder.image_focus.setImageDrawable(mContext.getDrawable(R.drawable.icon_focus_2x));
                                        Toast.makeText(mContext, "取消关注", Toast.LENGTH_SHORT).show();
                                        EventBusModel eventBusModel = new EventBusModel();
                                        eventBusModel.attentionUserId = userBean.getId();
                                        eventBusModel.yesOrno = false;
                                        EventBus.getDefault().post(eventBusModel);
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
            viewHolder.tv_sellOrbuy.setText("去抢单");
            // When logged out or with no user, neither style is applied, and the grab button keeps
            // the background and text colour the view already had.
            if (Utils.isLogin(mContext) && userBean != null) {
                // The grab button is styled orange for other users' items and gray for the
                // viewer's own.
                if (!UserInfoCache.getUserInfoCache(mContext).dataBean.getId().equals(userBean.getId())) {
                    viewHolder.btn_buyService.setBackgroundResource(R.drawable.shape_orange_corner);
                    viewHolder.tv_sellOrbuy.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                } else {
                    viewHolder.btn_buyService.setBackgroundResource(R.drawable.shape_gray_corner);
                    viewHolder.tv_sellOrbuy.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                }
            }
            viewHolder.btn_buyService.setOnClickListener(this);
            // The tag is keyed by the row layout's id and holds the position at bind time, and
            // onClick reads it back.
            viewHolder.btn_buyService.setTag(R.layout.item_bottom_service_demand_info, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs outside the try, so it applies even after a failure. The row is inflated
        // without a parent, which drops the layout params from its XML, so width and height are
        // set here.
        viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // A null parent is why onBind sets the row's layout params at its end.
        View view = inflater.inflate(R.layout.item_bottom_service_demand_info, null);
        return new ViewHolder(view);
    }

    @Override
    public void picClick(int position, List<SearchServiceData.ItemsBean.MediasBean> mediasBeanList) {
        // Null or empty lists are ignored.
        if (mediasBeanList != null && mediasBeanList.size() > 0) {
            // Media type 2 opens the video screen with the URL as videoId. Any other type opens
            // the image viewer with every URL in the list and the tapped position.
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

    @Override
    public void onClick(View view) {
        // This needs the tag set in onBind, because the value is unboxed to int.
        int position = (int) view.getTag(R.layout.item_bottom_service_demand_info);
        if (buttonClickLictener != null) {
            buttonClickLictener.buttonClick(position, activityType);
        }
    }

    /**
     * CategoryDemandDetailsAdapter$ViewHolder$$ViewBinder fills and clears these fields by name
     * and type, so they must keep matching it.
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

        public ViewHolder(View view) {
            super(view);
        }
    }
}
