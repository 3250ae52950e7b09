/*
 * Binds one RecyclerView of mixed rows for the demand screen. The rows are a header with a
 * category grid and two shortcut buttons, a filter bar, demand item rows and an empty-state row,
 * and each row's kind comes from its bean's type string. The filter bar holds three drop-down
 * panels (categories, filter conditions, sort order) that initConditionSelectData builds. Picks in
 * those panels are stored in selectedStatusBean and reported through OnSelectResultListener, and
 * setSelectStatus lets the fragment push a saved state back into the panels. Taps on rows,
 * avatars, media and buttons open other screens by Intent, and actions that need a user go to the
 * login screen first when nobody is logged in.
 */
package com.pribezo.meteordog.buyServiceModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.CategoryDetailsActivity;
import com.pribezo.meteordog.activity.JieCaoVideoActivity;
import com.pribezo.meteordog.activity.SelectCategoryActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.adapter.AllCategoriesAdapter;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.adapter.BaseRecyclerViewHolder;
import com.pribezo.meteordog.adapter.FiltrateConditionAdapter;
import com.pribezo.meteordog.adapter.IntelligentSortingAdapter;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.baiduAround.AroundBaiduBuyActivity;
import com.pribezo.meteordog.buyServiceModule.activity.MyAppointmentTabulationActivity;
import com.pribezo.meteordog.buyServiceModule.bean.BuyServiceMainAdapterBean;
import com.pribezo.meteordog.buyServiceModule.bean.DemandBottomData;
import com.pribezo.meteordog.buyServiceModule.bean.DemandRetrievalCondition;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.fragment.BaseFragment;
import com.pribezo.meteordog.fragment.BuyServiceMainFragment;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.sellServiceModule.SelectedStatusListener;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.sellServiceModule.adapter.CategoryAdapter;
import com.pribezo.meteordog.sellServiceModule.bean.SelectedStatusBean;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.ImageCacheUtils.ImageLoader;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.ExpandMenuView;
import com.pribezo.meteordog.view.FullyLinearLayoutManager;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemandMainAdapter extends BaseRecyclerViewAdapter<BuyServiceMainAdapterBean> implements View.OnClickListener, CategoryAdapter.ItemClickLictener, DemandPicAdapter.PicClickLictener {

    /**
     * Context used for inflating, Intents and helper calls; it is the same object the superclass
     * receives as mContext, and both names are used below.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * View-type codes returned by getItemViewType; onCreate treats any code other than the first
     * three as the empty-state row.
     */
    private int HEADER = 0;
    private int SELECT = 1;
    private int BOTTOM = 2;
    private int NODATA = 3;
    /**
     * Starts true and is set false when the first item row or empty row is bound; nothing in this
     * class sets it back. While it is true, binding the header rebuilds the category grid and
     * binding the filter row rebuilds all three panels.
     */
    private boolean isRefreshTopData = true;
    /**
     * Pending filter picks, keyed by the index of a filter group in filtrateList, with the chosen
     * item index in that group as the value; a second pick in the same group replaces the first.
     * Read when the confirm button is pressed and emptied by the reset button.
     */
    private Map<Integer, Integer> map = new HashMap<>(4);
    /**
     * Output of the last confirm in the filter panel, with one entry per picked group; the same
     * list instance is cleared and refilled on each confirm and then handed to onFilterValue.
     */
    private List<DemandRetrievalCondition.FiltersBean> filtersBeanList = new ArrayList<>();
    /**
     * Indexes from the most recent filter click; chaildposition is also used as the filter's
     * checked position and reported value, and reset sets it to -1.
     */
    private int parentposition = 0;
    private int chaildposition = 0;
    private FiltrateConditionAdapter filtrateConditionAdapter;
    private IntelligentSortingAdapter intelligentSortingAdapter;
    private AllCategoriesAdapter totalClassificationAdapter;
    /**
     * Id of the last picked category, 0 when the leading "all" entry at grid position 0 is picked.
     */
    private int categoryParentId = 0;
    /**
     * Id of the last picked sort order, 0 when list position 0 is picked.
     */
    private int orderId = 0;
    private ExpandMenuView expandMenuView;
    /**
     * Tab titles in panel order; indexes 0 and 2 double as the default titles shown when position
     * 0 is picked in the category or sort panel.
     */
    private ArrayList<String> headerArrayList;
    private View filtrateView;
    private ListView intelligentSortingView;
    /**
     * Panels in tab order (categories, filter, sort); getPositon finds a panel's tab index by its
     * place in this list.
     */
    private ArrayList<View> mViewArray;
    private View totalClassificationView;
    /**
     * Condition lists taken from the filter row bean; the header's grid clicks forward them as
     * Intent extras, and the category list gets an extra "all" entry at index 0 when the panels
     * are built.
     */
    private List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> totalClassificationList = new ArrayList<>();
    private List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filtrateList = new ArrayList<>();
    private List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> intelligentSortingList = new ArrayList<>();
    /**
     * Receives the adapter position of an item row whose order button was tapped.
     */
    private ButtonClickLictener buttonClickLictener;
    // 监听状态和筛选项看传递值
    private SelectedStatusBean selectedStatusBean;
    /**
     * Gets each confirmed pick; while it is null, picks still update the panels but nothing is
     * reported.
     */
    private OnSelectResultListener onSelectResultListener;

    /**
     * selectedStatusBean is created here and never replaced, so the non-null checks in the pick
     * handlers pass whenever a listener is set.
     */
    public DemandMainAdapter(Context mContext, List<BuyServiceMainAdapterBean> datas) {
        super(mContext, datas);
        this.context = mContext;
        this.inflater = LayoutInflater.from(context);
        selectedStatusBean = new SelectedStatusBean();
    }


    public void setButtonClickLictener(ButtonClickLictener buttonClickLictener) {
        this.buttonClickLictener = buttonClickLictener;
    }


    /**
     * Callback for the order button on item rows; the position is the one stored in the button's
     * tag when the row was bound.
     */
    public interface ButtonClickLictener {
        void buttonClick(int position);
    }

    public void setOnSelectResultListener(OnSelectResultListener onSelectResultListener) {
        this.onSelectResultListener = onSelectResultListener;
    }

    /**
     * 监听用户选择查询的值
     */
    public interface OnSelectResultListener {

        /**
         * Called with the tapped grid position as the first argument and the picked category id (0
         * for the "all" entry) as the second.
         */
        void onClassificationValue(int categoryId, int categoryParentId,
                                   SelectedStatusBean statusBean);

        /**
         * Called with the last clicked child index (-1 after a reset) and the filters built from
         * the pending picks.
         */
        void onFilterValue(int filterId,
                           List<DemandRetrievalCondition.FiltersBean> filtersBeanList,
                           SelectedStatusBean statusBean);

        /**
         * Called with the tapped list position and the picked order id, which is 0 at position 0.
         */
        void onSequencingValue(int orderType, int orderId,
                               SelectedStatusBean statusBean);
    }

    /**
     * 对外提供方法让DemandMainAdapter监听复位事件
     *
     * @param baseFragment
     */
    public void setSelectStatus(BaseFragment baseFragment) {
        // The cast throws ClassCastException for any other fragment type. The callback uses the
        // three panel adapters, so it can only run after the filter row has been bound once;
        // before that those fields are null.
        BuyServiceMainFragment fragment = (BuyServiceMainFragment) baseFragment;
        fragment.selecteStatus(new SelectedStatusListener() {
            @Override
            public void selectedStatus(SelectedStatusBean selectedStatusBean) {
                // Each part of the state is applied only when present; a category or sort part
                // sets the checked cell and the tab title, while a filter part only sets the
                // checked item, with no title.
                SelectedStatusBean.Category category = selectedStatusBean.getCategory();
                SelectedStatusBean.Sort sort = selectedStatusBean.getSort();
                SelectedStatusBean.Filter filter = selectedStatusBean.getFilter();
                if (category != null) {
                    totalClassificationAdapter.setCheckItem(category.getPosition());
                    refreshScreen(totalClassificationView, expandMenuView, category.getTitle());
                }
                if (sort != null) {
                    intelligentSortingAdapter.setCheckItem(sort.getPosition());
                    refreshScreen(intelligentSortingView, expandMenuView, sort.getTitle());
                }
                if (filter != null) {
                    filtrateConditionAdapter.setCheckItem(filter.getPosition());
                }
                // Rebinds the visible rows; because isRefreshTopData is usually false by then, the
                // panels themselves are not rebuilt.
                notifyDataSetChanged();

            }
        });
    }


    /**
     * Picks the row kind from getItemViewType and fills the holder that onCreate made for that
     * kind.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        BuyServiceMainAdapterBean buyServiceMainAdapterBean = mDatas.get(position);
        if (getItemViewType(position) == HEADER) {
            HeadlerHolder headlerHolder = (HeadlerHolder) holder;
            SellServiceDataBean.DataBean dataBean = buyServiceMainAdapterBean.getTopDataBean();
            // The push list feeds the header's category grid.
            List<SellServiceDataBean.DataBean.PushListsBean> pushLists = dataBean.getPushLists();
            dataBean.getFilterLists();

            /***** 附近 *****/
            headlerHolder.img_nearby_toSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     if(!Utils.isLogin(context)){//没有登陆，需要先登录
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }else {
                         Intent intent = new Intent(context, AroundBaiduBuyActivity.class);
                         context.startActivity(intent);
                     }
                }
            });

            /***** 跳转到预约 *****/
            headlerHolder.img_my_appointment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!Utils.isLogin(context)){//没有登陆，需要先登录
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, MyAppointmentTabulationActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            // The grid adapter is only built while isRefreshTopData is true; later rebinds of the
            // header keep the adapter it already has.
            if (isRefreshTopData) {
                //初始化分类
                initTopRecycle(headlerHolder, pushLists);
            }

        } else if (getItemViewType(position) == SELECT) {
            SelectHolder viewholder = (SelectHolder) holder;
            SellServiceDataBean.DataBean.FilterListsBean filterListsBean = buyServiceMainAdapterBean.getFilterLists();
            // Copies the three lists from the bean and rebuilds the panels, but only until the
            // first item or empty row has been bound.
            if (isRefreshTopData) {
                totalClassificationList = filterListsBean.getCategory();
                filtrateList = filterListsBean.getFilters();
                intelligentSortingList = filterListsBean.getOrders();
                //初始化筛选条件
                initConditionSelectData(viewholder);
            }
            // Rows are inflated with no parent in onCreate, so layout params are set here to make
            // the row fill the list's width.
            viewholder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        } else if (getItemViewType(position) == BOTTOM) {
            // Binding the first item row stops further rebuilds of the header grid and the filter
            // panels.
            isRefreshTopData = false;
            DemandBottomData.DataBean.ItemsBean itemsBean = buyServiceMainAdapterBean.getBottomData();
            BottomHolder viewHolder = (BottomHolder) holder;
            initBottomRecycle(viewHolder, position, itemsBean);
            viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } else if (getItemViewType(position) == NODATA) {
            isRefreshTopData = false;
            NoDataHolder noDataHolder = (NoDataHolder) holder;
            noDataHolder.noData_text.setText("暂无相关需求");
            // The empty row is given a fixed height of 500dp, converted to pixels for this device.
            noDataHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 500.0F)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        if (viewType == HEADER) {
            // Inflated with a null root, so the layout's own root params are dropped and onBind
            // sets width and height instead.
            View mainView = inflater.inflate(R.layout.adapter_buyservice_top, null);
            holder = new HeadlerHolder(mainView);
        } else if (viewType == SELECT) {
            View mainView = inflater.inflate(R.layout.adapter_buyservice_select, null);
            holder = new SelectHolder(mainView);
        } else if (viewType == BOTTOM) {
            View mainView = inflater.inflate(R.layout.item_bottom_service_demand_info, null);
            holder = new BottomHolder(mainView);
        } else {
            View mainView = inflater.inflate(R.layout.nodata_layout, null);
            holder = new NoDataHolder(mainView);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the bean's type string to a view-type code: "top" gives HEADER, "select" gives
        // SELECT, "bottom" gives BOTTOM, and any other value, null included, gives NODATA.
        return TextUtils.equals(mDatas.get(position).getType(), "top") ? HEADER : TextUtils.equals(mDatas.get(position).getType(), "select") ? SELECT : TextUtils.equals(mDatas.get(position).getType(), "bottom") ? BOTTOM : NODATA;
    }


    @Override
    public void onClick(View view) {
        // Only btn_buyService registers this adapter as its click listener, and initBottomRecycle
        // stores the row position under this layout id as tag key before that, so the tag is set
        // whenever this runs.
        int position = (int) view.getTag(R.layout.item_bottom_service_demand_info);
        if (buttonClickLictener != null) {
            buttonClickLictener.buttonClick(position);
        }
    }

    @Override
    public void picClick(int position, List<DemandBottomData.DataBean.ItemsBean.MediasBean> mediasBeanList) {
        if (mediasBeanList != null && mediasBeanList.size() > 0) {
            if (mediasBeanList.get(position).getType() == 2) {
                // 视频
                Intent intent = new Intent(context, JieCaoVideoActivity.class);
                intent.putExtra("videoId", mediasBeanList.get(position).getUrl());
                context.startActivity(intent);
            } else {
                // 图片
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
    public void ItemClick(int position, SellServiceDataBean.DataBean.PushListsBean pushListsBean, String activityType) {
        Intent intent = new Intent(context, CategoryDetailsActivity.class);
        intent.putExtra("selectPosition", position);
        intent.putExtra("title", pushListsBean.getName());
        intent.putExtra("categoryParentId", pushListsBean.getId());
        intent.putExtra("activityType", activityType);
        intent.putExtra("totalClassificationList", (Serializable) totalClassificationList);
        intent.putExtra("filtrateList", (Serializable) filtrateList);
        intent.putExtra("intelligentSortingList", (Serializable) intelligentSortingList);
        context.startActivity(intent);

    }

    @Override
    public void moreItemClick(int position, SellServiceDataBean.DataBean.PushListsBean pushListsBean, String activityType) {
        Intent intent = new Intent(context, SelectCategoryActivity.class);
        intent.putExtra("activityType", activityType);
        intent.putExtra("totalClassificationList", (Serializable) totalClassificationList);
        intent.putExtra("filtrateList", (Serializable) filtrateList);
        intent.putExtra("intelligentSortingList", (Serializable) intelligentSortingList);
        context.startActivity(intent);

    }


    class HeadlerHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.category_recyclerView)
        RecyclerView category_recyclerView;
        @BindView(R.id.img_my_appointment)
        ImageView img_my_appointment;
        @BindView(R.id.img_nearby_toSee)
        ImageView img_nearby_toSee;


        public HeadlerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds a new CategoryAdapter with the "demand" type on each call and lays the grid out five
     * columns wide; taps come back to ItemClick and moreItemClick.
     */
    public void initTopRecycle(HeadlerHolder headlerHolder, List<SellServiceDataBean.DataBean.PushListsBean> pushListsBeanList) {
        CategoryAdapter categoryAdapter = new CategoryAdapter(context, pushListsBeanList, "demand");
        categoryAdapter.setTotalList(pushListsBeanList);
        headlerHolder.category_recyclerView.setAdapter(categoryAdapter);
        headlerHolder.category_recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        categoryAdapter.setItemClickLictener(this);

    }


    class BottomHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.text_text_content)
        TextView text_text_content;
        @BindView(R.id.text_content)
        TextView text_content;
        @BindView(R.id.imge_head_photo)
        ImageView imge_head_photo;
        @BindView(R.id.text_nickName)
        TextView text_nickName;
        @BindView(R.id.text_liuxingzhi)
        TextView text_liuxingzhi;
        @BindView(R.id.text_distance)
        TextView text_distance;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.layout_into_shop)
        LinearLayout layout_into_shop;
        @BindView(R.id.layout_into_hello)
        LinearLayout layout_into_hello;
        @BindView(R.id.layout_into_focus)
        LinearLayout layout_into_focus;
        @BindView(R.id.btn_buyService)
        LinearLayout btn_buyService;
        @BindView(R.id.tv_sellOrbuy)
        TextView tv_sellOrbuy;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_service_price)
        TextView tv_service_price;
        @BindView(R.id.tv_service_count)
        TextView tv_service_count;
        @BindView(R.id.imageView_sex)
        ImageView imageView_sex;

        public BottomHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * When the item has no user, avatar, name, icon and score of a recycled holder are cleared.
     */
    public void initBottomRecycle(BottomHolder viewHolder, int position, DemandBottomData.DataBean.ItemsBean itemsBean) {
        // Final so the click listeners created below can use it after this method returns; it may
        // be null.
        final DemandBottomData.DataBean.ItemsBean.UserBean userBean = itemsBean.getUser();
        if (userBean != null) {
            // The avatar path from the bean is appended to a fixed base URL before loading.
            ImageLoader.getInstance().loadImageView(viewHolder.imge_head_photo, "https://media-statics.example/" + userBean.getAvatarUrl());
            viewHolder.imge_head_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, PersonalCenterActivity.class);
                            // isSelf is put only when someone is logged in; otherwise the Intent
                            // carries no isSelf extra at all.
                            if (Utils.isLogin(context)) {
                                if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(userBean.getId())) {
                                    intent.putExtra("isSelf", true);
                                } else {
                                    intent.putExtra("isSelf", false);
                                }
                            }
                            intent.putExtra("uId", userBean.getId());
                            intent.putExtra("skinId", String.valueOf(userBean.getSkinId()));
                            context.startActivity(intent);
                        }
                    }
            );
            viewHolder.text_nickName.setText(userBean.getNickname());
            // 用户图标类型：1男 2女，3、4 使用认证图标（3 时隐藏）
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

            // The score is divided by 10 as a float, so 45 shows "4.5" and 40 shows "4.0". The
            // span starts at index 4, just after the four-character prefix, and stops before the
            // last character, so only the number is colored.
            String liuxingzhi = "流星值:" + userBean.getMeteorScore() / 10F + "分";
            Utils.setSpanTextColor(mContext, liuxingzhi, viewHolder.text_liuxingzhi, 4, liuxingzhi.length() - 1, R.color.text_blue);
        } else {
            Utils.clearUserViews(viewHolder.imge_head_photo, viewHolder.text_nickName, viewHolder.imageView_sex, viewHolder.text_liuxingzhi);
        }

        // An empty or null distance hides the view; otherwise the text after the three-character
        // prefix is colored.
        if (!TextUtils.isEmpty(itemsBean.getDistance())) {
            viewHolder.text_distance.setVisibility(View.VISIBLE);
            String distance = "距离:" + itemsBean.getDistance();
            Utils.setSpanTextColor(mContext, distance, viewHolder.text_distance, 3, distance.length(), R.color.text_blue);
        } else {
            viewHolder.text_distance.setVisibility(View.GONE);
        }
        viewHolder.text_text_content.setText(itemsBean.getTitle());
        viewHolder.text_content.setText(itemsBean.getDesc());

        // getCategoryParent must not be null here, or binding throws.
        viewHolder.tv_title.setText(itemsBean.getCategoryParent().getName());
        if (!TextUtils.isEmpty(itemsBean.getPrice())) {
            // A price of exactly "0" shows a fixed label and the true flag for price coloring; any
            // other non-empty price shows the price type's description with the false flag.
            if ("0".equals(itemsBean.getPrice())) {
                viewHolder.tv_service_price.setText("公益");
                Utils.setPriceTextViewColor(context, viewHolder.tv_service_price, true);
            } else {
                viewHolder.tv_service_price.setText(itemsBean.getPriceType().getDesc());
                Utils.setPriceTextViewColor(context, viewHolder.tv_service_price, false);
            }

        }

        // A count of 0 hides the view. For 12 the text is "服务:12 单" (length 7), and the span from
        // 3 to 6 colors "12 " and leaves the last character plain.
        if (itemsBean.getBillCount() != 0) {
            viewHolder.tv_service_count.setVisibility(View.VISIBLE);
            String billCount = "服务:" + itemsBean.getBillCount() + " 单";
            Utils.setSpanTextColor(mContext, billCount, viewHolder.tv_service_count, 3, billCount.length() - 1, R.color.text_price_orange);
        } else {
            viewHolder.tv_service_count.setVisibility(View.GONE);
        }

        List<DemandBottomData.DataBean.ItemsBean.MediasBean> mediasBeanList = itemsBean.getMedias();
        // A new layout manager and DemandPicAdapter are created on every bind, so a recycled row
        // never shows the previous item's media.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        DemandPicAdapter demandPicAdapter = new DemandPicAdapter(context, mediasBeanList);

        // 禁用图片列表的嵌套滚动
        viewHolder.recyclerView.setNestedScrollingEnabled(false);

        viewHolder.recyclerView.setAdapter(demandPicAdapter);
        // Media taps inside the row come back to picClick together with that row's media list.
        demandPicAdapter.setPicClickLictener(this);
        // A tap anywhere else on the row opens the details screen for this demand's id in "demand"
        // mode.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ServiceDetailsActivity.class);
                intent.putExtra("demandId", itemsBean.getId());
                intent.putExtra("activityType", "demand");
                context.startActivity(intent);
            }
        });

        viewHolder.layout_into_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a user ignore this tap.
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
                // Not logged in opens login. Logged in, the chat opens only for another user, and
                // tapping one's own row shows a toast.
                if (!Utils.isLogin(mContext)) {//没有登陆，需要先登录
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

        viewHolder.layout_into_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isLogin(context)) {//没有登陆，需要先登录
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    // The follow action is only posted as an EventBusModel carrying the user id;
                    // whatever subscribes to that event on the default bus does the work.
                    if (userBean == null) return;
                    EventBusModel model = new EventBusModel();
                    model.attentionUserId = userBean.getId();
                    EventBus.getDefault().post(model);
                }
            }
        });

        viewHolder.tv_sellOrbuy.setText("去抢单");
        // The adapter itself is the listener; onClick reads the position back from the tag set on
        // the next line.
        viewHolder.btn_buyService.setOnClickListener(this);
        viewHolder.btn_buyService.setTag(R.layout.item_bottom_service_demand_info, position);
    }


    class NoDataHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.noData_text)
        TextView noData_text;

        public NoDataHolder(View itemView) {
            super(itemView);
        }
    }


    class SelectHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.expandTabView)
        ExpandMenuView expandTabView;

        @BindView(R.id.layout_expandMenuView)
        LinearLayout layout_expandMenuView;

        public SelectHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds the three drop-down panels, wires each pick to refresh its tab title, store the pick
     * in selectedStatusBean and report it, and then hands the panels and titles to the menu view.
     * It runs once per rebuild of the filter row.
     */
    private void initConditionSelectData(final SelectHolder headlerHolder) {
        headerArrayList = new ArrayList<String>();
        headerArrayList.add("全部分类");
        headerArrayList.add("筛选");
        headerArrayList.add("智能排序");
        expandMenuView = headlerHolder.expandTabView;
        // Prepends an "all" entry with id 0, so grid position 0 means "all" and every other
        // position indexes straight into totalClassificationList.
        SellServiceDataBean.DataBean.FilterListsBean.CategoryBean categoryBean = new SellServiceDataBean.DataBean.FilterListsBean.CategoryBean();
        categoryBean.setName("全部分类");
        categoryBean.setId(0);
        totalClassificationList.add(0, categoryBean);
        totalClassificationView = LayoutInflater.from(context).inflate(R.layout.total_classification_layout, null);
        GridView totalClassificationGridView = (GridView) ButterKnife.findById(totalClassificationView, R.id.totalClassification_gridView);
        totalClassificationAdapter = new AllCategoriesAdapter(context, totalClassificationList);
        totalClassificationGridView.setAdapter(totalClassificationAdapter);
        TextView textView_more = (TextView) ButterKnife.findById(totalClassificationView, R.id.textView_more);
        // The "more" text in the category panel only closes the drop-down.
        textView_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headlerHolder.expandTabView.closeView();
            }
        });

        filtrateView = LayoutInflater.from(context).inflate(R.layout.layout_condition_filtrate, null);
        RecyclerView filtrateRecyclerView = (RecyclerView) ButterKnife.findById(filtrateView, R.id.filtrateRecyclerView);
        filtrateRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
        filtrateRecyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
        // A child click only records the pick in map and the position fields; nothing is applied
        // until the confirm button is pressed.
        filtrateConditionAdapter = new FiltrateConditionAdapter(context, filtrateList, new FiltrateConditionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int parentposition, int chaildposition) {
                map.put(parentposition, chaildposition);
                setPosition(parentposition, chaildposition);
            }
        });
        filtrateRecyclerView.setAdapter(filtrateConditionAdapter);
        TextView textView_reset = (TextView) ButterKnife.findById(filtrateView, R.id.textView_reset);
        // Reset clears the checked item, the pending picks and the last result, but reports
        // nothing to the listener; the next confirm sends the cleared state.
        textView_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrateConditionAdapter.setCheckItem(-1);
                filtersBeanList.clear();
                map.clear();
                chaildposition = -1;
                UpdateRecyclerView();
            }
        });
        TextView textView_achieve = (TextView) ButterKnife.findById(filtrateView, R.id.textView_achieve);
        // Confirm turns each pending pick into a FiltersBean holding the group id and a
        // one-element list with the chosen item id. For example, map {0 -> 2, 1 -> 0} yields two
        // beans: group 0 with the id of its item 2, and group 1 with the id of its item 0. Their
        // order follows HashMap iteration, not the order of the picks.
        textView_achieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrateConditionAdapter.setCheckItem(chaildposition);
                filtersBeanList.clear();
                for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                    // get throws if a stored index is out of range for the current filtrateList;
                    // entries that resolve to null are skipped.
                    SellServiceDataBean.DataBean.FilterListsBean.FiltersBean fbean = filtrateList.get(entry.getKey());
                    SellServiceDataBean.DataBean.FilterListsBean.FiltersBean.ItemsBean itemsBean = filtrateList.get(entry.getKey()).getItems().get(entry.getValue());
                    if (fbean == null || itemsBean == null) {
                        continue;
                    }
                    DemandRetrievalCondition.FiltersBean filtersBean = new DemandRetrievalCondition.FiltersBean();
                    filtersBean.setId(fbean.getId());
                    filtersBean.setItemIds(Collections.singletonList(itemsBean.getItem_id()));
                    filtersBeanList.add(filtersBean);
                }
                if (onSelectResultListener != null && selectedStatusBean != null) {
                    SelectedStatusBean.Filter filter = new SelectedStatusBean.Filter();
                    filter.setPosition(chaildposition);
                    selectedStatusBean.setFilter(filter);
                    onSelectResultListener.onFilterValue(chaildposition, filtersBeanList, selectedStatusBean);
                }
                headlerHolder.expandTabView.closeView();
            }
        });

        // The sort panel is a plain ListView built in code, with dividers turned off.
        intelligentSortingView = new ListView(context);
        intelligentSortingAdapter = new IntelligentSortingAdapter(context, intelligentSortingList);

        intelligentSortingView.setDividerHeight(0);
        intelligentSortingView.setAdapter(intelligentSortingAdapter);

        // This order sets the tab indexes 0, 1 and 2 that refreshScreen matches against
        // headerArrayList.
        mViewArray = new ArrayList<View>();
        mViewArray.add(totalClassificationView);
        mViewArray.add(filtrateView);
        mViewArray.add(intelligentSortingView);
        headlerHolder.expandTabView.setValue(headerArrayList, mViewArray);
        headlerHolder.layout_expandMenuView.getTop();
        // Opening any tab posts the string "rollingToTop" on the default event bus; closing a tab
        // posts nothing.
        headlerHolder.expandTabView.setOnButtonClickListener(new ExpandMenuView.OnButtonClickListener() {
            @Override
            public void onClick(int selectPosition, boolean isChecked) {
                if (isChecked) {
                    EventBus.getDefault().post("rollingToTop");
                }

            }
        });

        // Category pick: position 0 sets the title "全部分类" and id 0; position 3 uses the name and
        // id of totalClassificationList.get(3).
        totalClassificationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                totalClassificationAdapter.setCheckItem(position);
                refreshScreen(totalClassificationView, headlerHolder.expandTabView, position == 0 ? headerArrayList.get(0) : totalClassificationList.get(position).getName());
                categoryParentId = position == 0 ? 0 : totalClassificationList.get(position).getId();

                if (onSelectResultListener != null && selectedStatusBean != null) {
                    SelectedStatusBean.Category category = new SelectedStatusBean.Category();
                    category.setPosition(position);
                    category.setTitle(position == 0 ? headerArrayList.get(0) : totalClassificationList.get(position).getName());
                    selectedStatusBean.setCategory(category);
                    onSelectResultListener.onClassificationValue(position, categoryParentId, selectedStatusBean);
                }
                headlerHolder.expandTabView.closeView();
            }

        });
        // Sort pick: unlike the category list, nothing is prepended here, so position 0 is a real
        // sort entry whose title is replaced by the default tab title and whose id is reported as
        // 0.
        intelligentSortingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intelligentSortingAdapter.setCheckItem(position);
                refreshScreen(intelligentSortingView, headlerHolder.expandTabView, position == 0 ? headerArrayList.get(2) : intelligentSortingList.get(position).getName());
                orderId = position == 0 ? 0 : intelligentSortingList.get(position).getId();
                if (onSelectResultListener != null && selectedStatusBean != null) {
                    SelectedStatusBean.Sort sort = new SelectedStatusBean.Sort();
                    sort.setPosition(position);
                    sort.setTitle(position == 0 ? headerArrayList.get(2) : intelligentSortingList.get(position).getName());
                    selectedStatusBean.setSort(sort);
                    onSelectResultListener.onSequencingValue(position, orderId, selectedStatusBean);
                }
                headlerHolder.expandTabView.closeView();
            }
        });

    }


    /**
     * Stores the latest filter click; chaildposition is later used for the checked item and for
     * the value sent to onFilterValue.
     */
    private void setPosition(int parentposition, int chaildposition) {
        this.parentposition = parentposition;
        this.chaildposition = chaildposition;
    }

    /**
     * The Handler is tied to the Looper of the thread that calls this, which for a click handler
     * is the main thread, so the refresh runs after the current click has been handled.
     */
    private void UpdateRecyclerView() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                filtrateConditionAdapter.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }


    /**
     * Sets the tab title only when the view is one of the registered panels; an unknown view gives
     * -1 and nothing changes.
     */
    private void refreshScreen(View view, ExpandMenuView expandMenuView, String showText) {
        int position = getPositon(view);
        if (position >= 0) {
            expandMenuView.setTitle(showText, position);
        }
    }

    /**
     * Compares by identity, so only the exact panel instances added to mViewArray match. For
     * example, intelligentSortingView gives 2. mViewArray must already be built, which is only
     * true after initConditionSelectData has run.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }


}
