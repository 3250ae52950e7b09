/*
 * Shows demand entries as list rows with the poster's avatar, name, type icon, score, distance,
 * title, category, price, service count and a horizontal media strip. setData replaces the
 * contents through the base list adapter. It then either records a single no-data marker item or
 * pads short lists with blank entries up to eight rows. getView reuses row views through a tagged
 * holder and calls initBottomRecycle, which fills the row and reassigns its click listeners for
 * the current item. This keeps a recycled row from acting on an earlier item. Taps open profile,
 * chat, login, detail or media screens, or post a follow event on the default EventBus.
 */
package com.pribezo.meteordog.BuyserviceModeleNew;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.JieCaoVideoActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.buyServiceModule.adapter.DemandPicAdapter;
import com.pribezo.meteordog.buyServiceModule.bean.DemandBottomData;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.homeModule.adapter.BaseListAdapter;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Also registers itself as the picture-click listener of each row's media adapter, so a media tap
 * in any row arrives in picClick with that row's media list.
 */
public class BuyMainAdapter extends BaseListAdapter<DemandBottomData.DataBean.ItemsBean> implements DemandPicAdapter.PicClickLictener, View.OnClickListener {
    private Context context;
    List<DemandBottomData.DataBean.ItemsBean> data;
    private boolean isNoData;
    private int mHeight;

    public BuyMainAdapter(Context context, List<DemandBottomData.DataBean.ItemsBean> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Clears the base list, adds the new items and refreshes once at the end. For example, an
     * empty list gets 8 blank rows, 3 items get 5 blank beans appended, and 8 or more items are
     * shown unchanged.
     */
    public void setData(List<DemandBottomData.DataBean.ItemsBean> data) {
        clearAll();
        addALL(data);
        // A lone item flagged as no-data is not padded. Instead, its flag and height are copied
        // into the adapter's fields.
        if (data.size() == 1 && data.get(0).isIsnodata()) {
            isNoData = data.get(0).isIsnodata();
            mHeight = data.get(0).getHeight();

        } else {
            if (data.size() < 8) {
                addALL(createEmptyList(8 - data.size()));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取空数据
     */
    public List<DemandBottomData.DataBean.ItemsBean> createEmptyList(int count) {
        // Each blank entry is a new default-constructed bean. A count of zero or below gives an
        // empty list, so nothing is appended.
        List<DemandBottomData.DataBean.ItemsBean> emptyList = new ArrayList<>();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                DemandBottomData.DataBean.ItemsBean itemsBean = new DemandBottomData.DataBean.ItemsBean();
                emptyList.add(itemsBean);
            }
        }
        return emptyList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A new row is inflated and bound only when no view is offered for reuse. The holder is
        // stored as the view's tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_bottom_service_demand_info, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null item leaves the reused row showing whatever it was last bound to.
        if (getItem(position) != null) {
            initBottomRecycle(viewHolder, position, getItem(position));
        }
        return convertView;
    }

    /**
     * Rewrites each part of the row from itemsBean and sets the listeners again. Row views are
     * reused, so any value left unset would still show the previous item. Listeners capture
     * itemsBean and userBean, so each tap acts on the item bound most recently.
     */
    public void initBottomRecycle(final ViewHolder viewHolder, final int position, final DemandBottomData.DataBean.ItemsBean itemsBean) {
        final DemandBottomData.DataBean.ItemsBean.UserBean userBean = itemsBean.getUser();
        if (userBean != null) {
            ImageUtils.getInatances().loadCircle(context, "https://images.example/" + userBean.getAvatarUrl(), viewHolder.imge_head_photo);
            viewHolder.imge_head_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentHead = new Intent(context, PersonalCenterActivity.class);
                    // The isSelf extra is added only for a logged-in user, after comparing the
                    // cached user id with the poster's id. Logged-out visits send no isSelf extra.
                    if (Utils.isLogin(context)) {
                        String userInfo = UserInfoCache.getUserInfoCache(context).dataBean.getId();
                        if (userInfo.equals(userBean.getId())) {
                            intentHead.putExtra("isSelf", true);
                        } else {
                            intentHead.putExtra("isSelf", false);
                        }
                    }
                    intentHead.putExtra("uId", userBean.getId());
                    intentHead.putExtra("skinId", String.valueOf(userBean.getSkinId()));
                    context.startActivity(intentHead);
                }
            });
            viewHolder.text_nickName.setText(userBean.getNickname());

            // Types 1, 2 and 4 show the icon. Type 3 sets the organization image but hides the
            // view.
            int userIconType = itemsBean.getUserIconType();
            switch (userIconType) {
                case 1:
                    viewHolder.imageView_sex.setVisibility(View.VISIBLE);
                    viewHolder.imageView_sex.setImageResource(R.drawable.icon_man_2x);
                    break;
                case 2:
                    viewHolder.imageView_sex.setVisibility(View.VISIBLE);
                    viewHolder.imageView_sex.setImageResource(R.drawable.icon_women_2x);
                    break;
                case 3:
                    viewHolder.imageView_sex.setVisibility(View.GONE);
                    viewHolder.imageView_sex.setImageResource(R.mipmap.icon_enterprise_organization2x);
                    break;
                case 4:
                    viewHolder.imageView_sex.setVisibility(View.VISIBLE);
                    viewHolder.imageView_sex.setImageResource(R.mipmap.icon_enterprise_organization2x);
                    break;
            }
            // The score is divided by ten as a float, so 45 becomes "4.5". The span runs from
            // index 4, after the four-character prefix, to length minus one, which colors the
            // number but not the final unit character.
            String liuxingzhi = "流星值:" + ((float) userBean.getMeteorScore() / 10) + "分";
            Utils.setSpanTextColor(mContext, liuxingzhi, viewHolder.text_liuxingzhi, 4, liuxingzhi.length() - 1, R.color.text_blue);
        } else {
            // Without a user, the avatar, its click handler, the name and the score are cleared so
            // a reused row drops the previous poster.
            viewHolder.imge_head_photo.setImageDrawable(null);
            viewHolder.imge_head_photo.setOnClickListener(null);
            viewHolder.text_nickName.setText("");
            viewHolder.text_liuxingzhi.setText("");
        }
        // The colored span starts at index 3, after the three-character prefix, and runs to the
        // end, so the whole distance value is highlighted.
        if (!TextUtils.isEmpty(itemsBean.getDistance())) {
            viewHolder.text_distance.setVisibility(View.VISIBLE);
            String distance = "距离:" + itemsBean.getDistance();

            Utils.setSpanTextColor(mContext, distance, viewHolder.text_distance, 3, distance.length(), R.color.text_blue);
        } else {
            viewHolder.text_distance.setVisibility(View.GONE);
        }
        // If any of these throws, for example when the category or price type is absent, the error
        // is logged. The fields after it in this block are then left empty.
        try {
            // Category and price are blanked before the calls that can throw. This way a failure
            // shows empty text instead of the values left by a reused row.
            viewHolder.tv_title.setText("");
            viewHolder.tv_service_price.setText("");
            viewHolder.text_text_content.setText(itemsBean.getTitle());
            viewHolder.text_content.setText(itemsBean.getDesc());
            viewHolder.tv_title.setText(itemsBean.getCategoryParent().getName());
            viewHolder.tv_service_price.setText(itemsBean.getPriceType().getDesc());
        } catch (Exception e) {
            LogUtils.i("---", "eee--" + e);
        }

        // Hidden for a count of zero. For 12, the text is seven characters long, and the span from
        // index 3 to 6 colors "12" and the following space.
        if (itemsBean.getBillCount() != 0) {
            viewHolder.tv_service_count.setVisibility(View.VISIBLE);
            String tv_serviceCount = "服务:" + itemsBean.getBillCount() + " 单";
            Utils.setSpanTextColor(mContext, tv_serviceCount, viewHolder.tv_service_count, 3, tv_serviceCount.length() - 1, R.color.text_price_orange);
        } else {
            viewHolder.tv_service_count.setVisibility(View.GONE);
        }

        final List<DemandBottomData.DataBean.ItemsBean.MediasBean> mediasBeanList = itemsBean.getMedias();
        // A new layout manager and media adapter are created on every bind, so the strip always
        // shows this item's media list.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        final DemandPicAdapter demandPicAdapter = new DemandPicAdapter(context, mediasBeanList);

        // Turning off nested scrolling keeps the horizontal strip from taking part in nested
        // scrolling with the list around it.
        viewHolder.recyclerView.setNestedScrollingEnabled(false);

        viewHolder.recyclerView.setAdapter(demandPicAdapter);
        demandPicAdapter.setPicClickLictener(this);

        //ListView Item点击监听
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen in demand mode for the id of the item captured when the
                // row was bound.
                Intent intentDemand = new Intent(context, ServiceDetailsActivity.class);
                intentDemand.putExtra("demandId", itemsBean.getId());
                intentDemand.putExtra("activityType", "demand");
                context.startActivity(intentDemand);
            }
        });
        //进入个人中心
        viewHolder.layout_into_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard, and the matching ones in the chat and follow handlers, ignore taps
                // on rows bound without a user.
                if (userBean == null) {
                    return;
                }
                Intent intent_shop = new Intent(mContext, PersonalCenterActivity.class);
                if (Utils.isLogin(mContext)) {
                    String userInfo = UserInfoCache.getUserInfoCache(mContext).dataBean.getId();
                    if (userInfo.equals(userBean.getId())) {
                        intent_shop.putExtra("isSelf", true);
                    } else {
                        intent_shop.putExtra("isSelf", false);
                    }
                }
                intent_shop.putExtra("uId", userBean.getId());
                intent_shop.putExtra("skinId", String.valueOf(userBean.getSkinId()));
                mContext.startActivity(intent_shop);
            }
        });

        //跟他聊一聊
        viewHolder.layout_into_hello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userBean == null) {
                    return;
                }
                // Logged-out users are sent to login. Logged-in users open a chat keyed by the
                // poster's chat username, except with themselves, which shows a toast.
                if (!Utils.isLogin(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    String userInfo = UserInfoCache.getUserInfoCache(mContext).dataBean.getId();
                    if (!userInfo.equals(userBean.getId())) {
                        Intent intent_hello = new Intent(mContext, ChatActivity.class);
                        intent_hello.putExtra("userId", userBean.getEasemobUsername());
                        intent_hello.putExtra("nickName", userBean.getNickname());
                        intent_hello.putExtra("avatar", userBean.getAvatarUrl());
                        mContext.startActivity(intent_hello);
                    } else {
                        Toast.makeText(mContext, "不可跟自己聊天呦", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //关注
        viewHolder.layout_into_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userBean == null) {
                    return;
                }
                if (!Utils.isLogin(context)) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    // The follow request is posted as an event carrying only the poster's id. It
                    // is handled by whatever subscribes to that event type.
                    EventBusModel eventBusModel = new EventBusModel();
                    eventBusModel.attentionUserId = userBean.getId();
                    EventBus.getDefault().post(eventBusModel);
                }
            }
        });

        //去买单
        viewHolder.tv_sellOrbuy.setText("去抢单");
        viewHolder.btn_buyService.setOnClickListener(this);
        // The row position is stored as a keyed tag, using the layout resource id as the key. The
        // button's click handler can read it back with getTag for that same id.
        viewHolder.btn_buyService.setTag(R.layout.item_bottom_service_demand_info, position);

    }


    @Override
    public void picClick(int position, List<DemandBottomData.DataBean.ItemsBean.MediasBean> mediasBeen) {
        // A null or empty media list is ignored.
        if(mediasBeen!=null&&mediasBeen.size()>0){
            // Type 2 is played alone in the video screen using its url.
            if (mediasBeen.get(position).getType() == 2) {
                Intent intent = new Intent(context, JieCaoVideoActivity.class);
                intent.putExtra("videoId", mediasBeen.get(position).getUrl());
                context.startActivity(intent);
            } else {
                // Any other type opens the image viewer with the urls of every media entry in
                // order, starting at the tapped position.
                ArrayList<String> imageUrllist = new ArrayList<>();
                for (int i = 0; i < mediasBeen.size(); i++) {
                    imageUrllist.add(mediasBeen.get(i).getUrl());
                }
                Intent intent = new Intent(context, WatchImageActivity.class);
                intent.putStringArrayListExtra("imageUrllist", imageUrllist);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        }
    }


    /**
     * The bind annotations are filled through the generated view binder during construction.
     * Fields are package-private so that binder can assign them directly.
     */
    class ViewHolder  {
        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        @BindView(R.id.imge_head_photo)
        ImageView imge_head_photo;       //用户头像
        @BindView(R.id.layout_into_shop)
        LinearLayout layout_into_shop;   //*个人中心
        @BindView(R.id.layout_into_hello)
        LinearLayout layout_into_hello;  //聊一聊
        @BindView(R.id.layout_into_focus)
        LinearLayout layout_into_focus;  //关注
        @BindView(R.id.text_nickName)
        TextView text_nickName;          //名称
        @BindView(R.id.imageView_sex)
        ImageView imageView_sex;
        @BindView(R.id.btn_buyService)
        LinearLayout btn_buyService;  //去买单
        @BindView(R.id.tv_sellOrbuy)
        TextView tv_sellOrbuy;

        @BindView(R.id.text_liuxingzhi)
        TextView text_liuxingzhi;     //流星值
        @BindView(R.id.text_distance)
        TextView text_distance;       //距离

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;   //图片列表

        @BindView(R.id.text_text_content)
        TextView text_text_content;    //标题
        @BindView(R.id.text_content)
        TextView text_content;

        @BindView(R.id.tv_title)
        TextView tv_title; //分类名称

        @BindView(R.id.tv_service_count)
        TextView tv_service_count;  //服务单数量

        @BindView(R.id.tv_service_price)
        TextView tv_service_price;

        @BindView(R.id.demand_linear_itemview)
        LinearLayout itemView;


    }


    /**
     * Handles taps on each row's buy button. initBottomRecycle registers this adapter as that
     * button's listener and tags the button with the row position.
     */
    @Override
    public void onClick(View v) {

    }



}
