/*
 * Renders the sell-service home list as one RecyclerView of mixed rows, picking each row's layout
 * from its bean's type string: a nearby button, a grid of pushed categories, a three-tab
 * category/filter/sort drop-down, one card per service, or an empty-state message. Binding the
 * drop-down row builds the three panels and keeps their adapters and views in fields, and
 * setSelectStatus later uses those fields to restore choices pushed from the fragment. Each panel
 * click updates the shared selectedStatusBean and reports through OnSelectResultListener, while
 * buy-button taps go through ButtonClickLictener. The category-grid and drop-down rows are rebuilt
 * only until the first service card or empty row binds, because that clears isRefreshTopData for
 * good. Other taps open activities directly or post events on the default EventBus.
 */
package com.pribezo.meteordog.sellServiceModule.adapter;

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
import com.pribezo.meteordog.baiduAround.AroundBaiduSellActivity;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.fragment.BaseFragment;
import com.pribezo.meteordog.fragment.SellServiceMainFragment;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.sellServiceModule.SelectedStatusListener;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.sellServiceModule.bean.RetrievalCondition;
import com.pribezo.meteordog.sellServiceModule.bean.SearchServiceData;
import com.pribezo.meteordog.sellServiceModule.bean.SelectedStatusBean;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceMainAdapterBean;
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

/**
 * The adapter is itself the click target for three sources: every buy button
 * (View.OnClickListener, with the row position carried in a view tag), every category grid built
 * by initTopRecycle, and every media strip built by initBottomRecycle.
 */
public class SellServiceMainAdapter extends BaseRecyclerViewAdapter<SellServiceMainAdapterBean> implements View.OnClickListener, CategoryAdapter.ItemClickLictener, SellServicePicAdapter.PicClickLictener {
    private Context context;
    private LayoutInflater inflater;
    /**
     * View-type codes returned by getItemViewType. Note that BOTTOM is 2 and SELECT is 3, so the
     * numbers do not follow row order on screen.
     */
    private int TOPBOTTON = 0;
    private int HEADER = 1;
    private int BOTTOM = 2;
    private int SELECT = 3;
    private int NODATA = 4;
    /**
     * Starts true and is cleared when a BOTTOM or NODATA row binds. Nothing in this class sets it
     * back, so later binds of the HEADER and SELECT rows keep their first-built content and
     * panels.
     */
    private boolean isRefreshTopData = true;
    /**
     * Maps a filter group index to the child index chosen in that group. Because the key is the
     * group, choosing again in the same group replaces the earlier choice.
     */
    private Map<Integer, Integer> map = new HashMap<Integer, Integer>(4);
    /**
     * Rebuilt from map each time the filter panel's confirm button is pressed, and cleared by
     * reset. This same list object is what onFilterValue receives.
     */
    private List<RetrievalCondition.FiltersBean> filtersBeanList = new ArrayList<RetrievalCondition.FiltersBean>();

    private int parentposition = 0;// 筛选一级标签position
    /**
     * Holds the child index of the most recent filter click, whatever its group. Reset sets it to
     * -1, and confirm passes it on as the filter position.
     */
    private int chaildposition = 0; // 筛选二级标签position
    /**
     * Stays 0 when the synthetic first entry of the category panel is picked. Otherwise it holds
     * that entry's id.
     */
    private int categoryParentId = 0; // 服务全部分类id
    private int orderId = 0; // 服务智能排序id
    private ButtonClickLictener buttonClickLictener;
    private OnSelectResultListener onSelectResultListener;
    /**
     * Created once in the constructor and mutated in place by each panel click. Every
     * OnSelectResultListener callback therefore receives the same object, carrying the latest
     * category, sort and filter choices together.
     */
    private SelectedStatusBean selectedStatusBean; // 用户选择的三个标签状态

    public SellServiceMainAdapter(Context context, List<SellServiceMainAdapterBean> datas) {
        super(context, datas);
        this.context = context;
        inflater = LayoutInflater.from(context);
        selectedStatusBean = new SelectedStatusBean();
    }

    public void setButtonClickLictener(ButtonClickLictener buttonClickLictener) {
        this.buttonClickLictener = buttonClickLictener;
    }

    public void setOnSelectResultListener(OnSelectResultListener onSelectResultListener) {
        this.onSelectResultListener = onSelectResultListener;
    }

    /**
     * The argument must really be a SellServiceMainFragment, or the cast throws
     * ClassCastException. The callback touches adapters and views that only
     * initConditionSelectData creates, so the SELECT row has to be bound before the fragment fires
     * it.
     */
    public void setSelectStatus(BaseFragment baseFragment) {
        SellServiceMainFragment fragment = (SellServiceMainFragment) baseFragment;
        fragment.selecteStatus(new SelectedStatusListener() {
            @Override
            public void selectedStatus(SelectedStatusBean selectedStatusBean) {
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

                notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        final SellServiceMainAdapterBean mainAdapterBean = mDatas.get(position);
        // getItemViewType is called again for each branch. It maps the same bean to the same code
        // each time, so exactly one branch runs.
        if (getItemViewType(position) == TOPBOTTON) {
            TOPBOTTONHolder topbottonHolder = (TOPBOTTONHolder) holder;
            topbottonHolder.img_nearby_toSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A guest is sent to login instead of the nearby map. The check runs at tap
                    // time, not at bind time.
                    if (!Utils.isLogin(context)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, AroundBaiduSellActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            // onCreate inflates every row with a null parent, so the row view has no layout
            // params. This line sets full width and wrapped height; the other branches do the same
            // for their rows.
            topbottonHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        } else if (getItemViewType(position) == HEADER) {
            HeadlerHolder headlerHolder = (HeadlerHolder) holder;
            SellServiceDataBean.DataBean dataBean = mainAdapterBean.getTopDataBean();
            List<SellServiceDataBean.DataBean.PushListsBean> pushListsBeanList = dataBean.getPushLists();
            dataBean.getFilterLists();
            // The grid is built only while top data may still refresh. Once a service card has
            // bound, a rebound header keeps whatever adapter its RecyclerView already holds.
            if (isRefreshTopData) {
                initTopRecycle(headlerHolder, pushListsBeanList);
            }
        } else if (getItemViewType(position) == SELECT) {
            SelectHolder viewholder = (SelectHolder) holder;
            viewholder.itemView.setTag(position);
            SellServiceDataBean.DataBean.FilterListsBean filterListsBean = mainAdapterBean.getFilterLists();
            if (isRefreshTopData) {
                // The three list fields are replaced by the bean's own lists.
                // initConditionSelectData then inserts a synthetic "全部分类" entry at index 0 of the
                // category list, and ItemClick and moreItemClick later forward these same lists.
                totalClassificationList = filterListsBean.getCategory();
                filtrateList = filterListsBean.getFilters();
                intelligentSortingList = filterListsBean.getOrders();
                initConditionSelectData(viewholder);
            }
            viewholder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else if (getItemViewType(position) == BOTTOM) {
            // Binding any service card marks the top section as built, so scrolling back up does
            // not rebuild the grid or the drop-down panels.
            isRefreshTopData = false;
            SellServiceBottomData.DataBean.ItemsBean itemsBean = mainAdapterBean.getBottomDataBean();
            BottomHolder bottomHolder = (BottomHolder) holder;
            initBottomRecycle(bottomHolder, position, itemsBean);
            bottomHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        } else if (getItemViewType(position) == NODATA) {
            isRefreshTopData = false;
            NoDataHolder noDataHolder = (NoDataHolder) holder;
            noDataHolder.noData_text.setText("暂无相关服务");
            // The empty-state row is given a fixed height of 500dp, converted to pixels by
            // Utils.dip2px.
            noDataHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Utils.dip2px(context,500)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        // Any view type other than the four listed falls to the empty-state holder, matching
        // getItemViewType, which returns NODATA for any unknown or null type string.
        if (viewType == TOPBOTTON) {
            View mainView = inflater.inflate(R.layout.layout_sell_top_button, null);
            holder = new TOPBOTTONHolder(mainView);
        } else if (viewType == HEADER) {
            View mainView = inflater.inflate(R.layout.adapter_sellservice_main_headler, null);
            holder = new HeadlerHolder(mainView);
        } else if (viewType == SELECT) {
            View mainView = inflater.inflate(R.layout.sellservice_top_item, null);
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
        // Compares the type string with TextUtils.equals, which tolerates null. For example,
        // "bottom" gives BOTTOM (2), while null or any unlisted string such as "foo" gives NODATA
        // (4).
        return TextUtils.equals(mDatas.get(position).getType(), "topButton") ? TOPBOTTON : TextUtils.equals(mDatas.get(position).getType(), "top") ? HEADER : TextUtils.equals(mDatas.get(position).getType(), "select") ? SELECT : TextUtils.equals(mDatas.get(position).getType(), "bottom") ? BOTTOM : NODATA;
    }

    class TOPBOTTONHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.img_nearby_toSee)
        ImageView img_nearby_toSee;

        public TOPBOTTONHolder(View view) {
            super(view);
        }
    }

    class HeadlerHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.category_recyclerView)
        RecyclerView category_recyclerView;

        public HeadlerHolder(View view) {
            super(view);
        }
    }

    class BottomHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.imge_head_photo)
        ImageView imge_head_photo;
        @BindView(R.id.text_nickName)
        TextView text_nickName;
        @BindView(R.id.imageView_sex)
        ImageView imageView_sex;
        @BindView(R.id.text_liuxingzhi)
        TextView text_liuxingzhi;
        @BindView(R.id.text_distance)
        TextView text_distance;
        @BindView(R.id.text_text_content)
        TextView text_text_content;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_service_price)
        TextView tv_service_price;
        @BindView(R.id.tv_service_count)
        TextView tv_service_count;
        @BindView(R.id.text_content)
        TextView text_content;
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

        public BottomHolder(View view) {
            super(view);
        }
    }

    class SelectHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.expandTabView)
        ExpandMenuView expandTabView;
        @BindView(R.id.layout_expandMenuView)
        LinearLayout layout_expandMenuView;

        public SelectHolder(View view) {
            super(view);
        }
    }

    class NoDataHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.noData_text)
        TextView noData_text;

        public NoDataHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onClick(View view) {
        // The key is a layout resource id because View.setTag(int, Object) accepts only
        // application resource ids as keys. initBottomRecycle stores the row position under this
        // key on btn_buyService, and this is the only view given this adapter as its click
        // listener.
        int position = (Integer) view.getTag(R.layout.item_bottom_service_demand_info);
        if (buttonClickLictener != null) {
            buttonClickLictener.buttonClick(position);
        }
    }

    @Override
    public void picClick(int position, List<SearchServiceData.ItemsBean.MediasBean> mediasBeanList) {
        // A null or empty list does nothing. A type-2 entry opens the video player with its URL as
        // "videoId". Any other type opens the image viewer with the URL of every entry in the list
        // and the tapped index: for entries [image, video, image] with position 2, all three URLs
        // are passed with position 2.
        if (mediasBeanList != null && mediasBeanList.size() > 0) {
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

    /**
     * Receives the adapter position captured when the buy button was last bound, not a position
     * looked up at tap time.
     */
    public interface ButtonClickLictener {
        void buttonClick(int position);
    }

    /**
     * Builds a new CategoryAdapter on every call and lays it out as a 5-column grid. This adapter
     * receives its ItemClick and moreItemClick callbacks.
     */
    public void initTopRecycle(HeadlerHolder headlerHolder, List<SellServiceDataBean.DataBean.PushListsBean> pushListsBeanList) {
        CategoryAdapter categoryAdapter = new CategoryAdapter(context, pushListsBeanList, "service");
        categoryAdapter.setTotalList(pushListsBeanList);
        headlerHolder.category_recyclerView.setAdapter(categoryAdapter);
        headlerHolder.category_recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        categoryAdapter.setItemClickLictener(this);
    }


    @Override
    public void ItemClick(int position, SellServiceDataBean.DataBean.PushListsBean pushListsBean, String activityType) {
        Intent intent = new Intent(context, CategoryDetailsActivity.class);
        intent.putExtra("selectPosition", position);
        intent.putExtra("title", pushListsBean.getName());
        intent.putExtra("categoryParentId", pushListsBean.getId());
        intent.putExtra("activityType", activityType);
        // These casts need the list objects to be Serializable at runtime. The lists are whatever
        // the last SELECT bind stored; before that bind they are the initial empty ArrayLists.
        intent.putExtra("totalClassificationList", (Serializable) totalClassificationList);
        intent.putExtra("filtrateList", (Serializable) filtrateList);
        intent.putExtra("intelligentSortingList", (Serializable) intelligentSortingList);
        context.startActivity(intent);
    }

    @Override
    public void moreItemClick(int position, SellServiceDataBean.DataBean.PushListsBean pushListsBean, String activityType) {
        // Opens the full category picker. It passes the same three lists as ItemClick, but no
        // position or chosen category.
        Intent intent = new Intent(context, SelectCategoryActivity.class);
        intent.putExtra("activityType", activityType);
        intent.putExtra("totalClassificationList", (Serializable) totalClassificationList);
        intent.putExtra("filtrateList", (Serializable) filtrateList);
        intent.putExtra("intelligentSortingList", (Serializable) intelligentSortingList);
        context.startActivity(intent);
    }

    public void initBottomRecycle(BottomHolder viewHolder, int position, final SellServiceBottomData.DataBean.ItemsBean itemsBean) {
        final SellServiceBottomData.DataBean.ItemsBean.UserBean userBean = itemsBean.getUser();

        if (userBean != null) {
            // The avatar path from the user bean is appended to a fixed media host prefix before
            // loading.
            ImageLoader.getInstance().loadImageView(viewHolder.imge_head_photo, "https://media.example/" + userBean.getAvatarUrl());
            viewHolder.imge_head_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(context, PersonalCenterActivity.class);
                    // The "isSelf" extra is added only for a logged-in user, so a guest opens the
                    // profile without it. The comparison uses the id in UserInfoCache's dataBean.
                    if (Utils.isLogin(context)) {
                        if (UserInfoCache.getUserInfoCache(context).dataBean.getId() == userBean.getId()) {
                            intent1.putExtra("isSelf", true);
                        } else {
                            intent1.putExtra("isSelf", false);
                        }
                    }
                    intent1.putExtra("uId", userBean.getId());
                    intent1.putExtra("skinId", String.valueOf(userBean.getSkinId()));
                    context.startActivity(intent1);
                }
            });

            viewHolder.text_nickName.setText(userBean.getNickname());
            int userIconType = itemsBean.getUserIconType();
            // A userIconType of 3 sets the organization icon but hides the view. Values outside
            // 1–4 leave the view's visibility and image as this recycled holder last had them.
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

            // The score is divided by 10 as a float. A score of 45 gives "流星值:4.5分", and the span
            // from index 4 to length−1 colors only "4.5", skipping the four-character prefix and
            // the trailing "分".
            String liuxingzhi = "流星值:" + userBean.getMeteorScore() / 10f + "分";
            Utils.setSpanTextColor(mContext, liuxingzhi, viewHolder.text_liuxingzhi, 4, liuxingzhi.length() - 1, R.color.text_blue);
        } else {
            // With no user, the four user views are reset through Utils.clearUserViews, so a
            // recycled card does not show the previous row's user.
            Utils.clearUserViews(viewHolder.imge_head_photo, viewHolder.text_nickName, viewHolder.imageView_sex, viewHolder.text_liuxingzhi);
        }
        if (!TextUtils.isEmpty(itemsBean.getDistance())) {
            viewHolder.text_distance.setVisibility(View.VISIBLE);
            String distance = "距离:" + itemsBean.getDistance();
            // The span starts after the three-character "距离:" prefix and runs to the end. For
            // "距离:1.2km", only "1.2km" is colored blue.
            Utils.setSpanTextColor(mContext, distance, viewHolder.text_distance, 3, distance.length(), R.color.text_blue);
        } else {
            viewHolder.text_distance.setVisibility(View.GONE);
        }
        viewHolder.text_text_content.setText(itemsBean.getTitle());
        viewHolder.text_content.setText(itemsBean.getDesc());
        viewHolder.tv_title.setText(itemsBean.getCategoryParent().getName());
        // With an empty price, the price view is cleared. A price of
        // "0" shows "公益"; any other price shows the price type's description, not the amount.
        if (!TextUtils.isEmpty(itemsBean.getPrice())) {
            if ("0".equals(itemsBean.getPrice())) {
                viewHolder.tv_service_price.setText("公益");
                Utils.setPriceTextViewColor(context, viewHolder.tv_service_price, true);
            } else {
                viewHolder.tv_service_price.setText(itemsBean.getPriceType().getDesc());
                Utils.setPriceTextViewColor(context, viewHolder.tv_service_price, false);
            }
        } else {
            viewHolder.tv_service_price.setText("");
        }

        // A count of 0 hides the view. A count of 12 shows "服务:12单", with indices 3 to length−1
        // coloring only "12".
        if (itemsBean.getBillCount() != 0) {
            viewHolder.tv_service_count.setVisibility(View.VISIBLE);
            String billCount = "服务:" + itemsBean.getBillCount() + "单";
            Utils.setSpanTextColor(mContext, billCount, viewHolder.tv_service_count, 3, billCount.length() - 1, R.color.text_price_orange);
        } else {
            viewHolder.tv_service_count.setVisibility(View.GONE);
        }

        // Each media entry is copied into SearchServiceData's MediasBean type, keeping type and
        // URL, because SellServicePicAdapter and picClick work with that type.
        List<SellServiceBottomData.DataBean.ItemsBean.MediasBean> mediasList = new ArrayList<>();
        mediasList.addAll(itemsBean.getMedias());
        List<SearchServiceData.ItemsBean.MediasBean> mediasBeanList = new ArrayList<>();
        for (int i = 0; i < mediasList.size(); i++) {
            SearchServiceData.ItemsBean.MediasBean mediasBean = new SearchServiceData.ItemsBean.MediasBean();
            mediasBean.setType(mediasList.get(i).getType());
            mediasBean.setUrl(mediasList.get(i).getUrl());
            mediasBeanList.add(mediasBean);
        }
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        SellServicePicAdapter sellServicePicAdapter = new SellServicePicAdapter(context, mediasBeanList);
        // Turns off nested scrolling for the horizontal strip, so it does not take part in the
        // outer list's nested scroll.
        viewHolder.recyclerView.setNestedScrollingEnabled(false);
        viewHolder.recyclerView.setAdapter(sellServicePicAdapter);
        sellServicePicAdapter.setPicClickLictener(this);
        // Tapping anywhere else on the card opens the service details for this item, always with
        // the activity type "service".
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ServiceDetailsActivity.class);
                intent.putExtra("serviceId", itemsBean.getId());
                intent.putExtra("activityType", "service");
                context.startActivity(intent);
            }
        });

        viewHolder.layout_into_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the avatar listener, which is set only when a user exists, this listener
                // is set on every card, so it returns early when the card has no user.
                if (userBean == null) return;
                Intent intent1 = new Intent(mContext, PersonalCenterActivity.class);
                if (Utils.isLogin(mContext)) {
                    if (UserInfoCache.getUserInfoCache(mContext).dataBean.getId() == userBean.getId()) {
                        intent1.putExtra("isSelf", true);
                    } else {
                        intent1.putExtra("isSelf", false);
                    }
                }
                intent1.putExtra("uId", userBean.getId());
                intent1.putExtra("skinId", String.valueOf(userBean.getSkinId()));
                mContext.startActivity(intent1);
            }
        });
        viewHolder.layout_into_hello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked first, then the user. Chat opens only when the card's user id
                // differs from the logged-in id; otherwise a toast refuses to chat with oneself.
                if (!Utils.isLogin(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    if (userBean == null) return;
                    if (UserInfoCache.getUserInfoCache(mContext).dataBean.getId() != userBean.getId()) {
                        Intent intent2 = new Intent(mContext, ChatActivity.class);
                        intent2.putExtra("userId", userBean.getEasemobUsername());
                        intent2.putExtra("nickName", userBean.getNickname());
                        intent2.putExtra("avatar", userBean.getAvatarUrl());
                        mContext.startActivity(intent2);
                    } else {
                        Toast.makeText(mContext, "不可跟自己聊天呦", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        viewHolder.layout_into_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isLogin(context)) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    if (userBean == null) return;
                    // Follow is not handled here. It posts an EventBusModel carrying the target
                    // user id and yesOrno=true on the default EventBus, for whichever subscriber
                    // handles it.
                    EventBusModel model = new EventBusModel();
                    model.attentionUserId = userBean.getId();
                    model.yesOrno = true;
                    EventBus.getDefault().post(model);
                }
            }
        });
        viewHolder.btn_buyService.setOnClickListener(this);
        // Stores the bind-time position that onClick reads back under the same key.
        viewHolder.btn_buyService.setTag(R.layout.item_bottom_service_demand_info, position);

    }

    /**
     * These panel views and adapters are created by initConditionSelectData and shared with
     * setSelectStatus and refreshScreen. They stay null until a SELECT row binds.
     */
    private ListView intelligentSortingView;
    private ExpandMenuView expandMenuView;
    private AllCategoriesAdapter totalClassificationAdapter;
    private View totalClassificationView;
    private FiltrateConditionAdapter filtrateConditionAdapter;
    private IntelligentSortingAdapter intelligentSortingAdapter;
    private View filtrateView;
    private ArrayList<String> headerArrayList;
    /**
     * Panel views in tab order: category, filter, sort. The index of each matches headerArrayList
     * and is the tab index that refreshScreen passes to setTitle.
     */
    private ArrayList<View> mViewArray;

    private List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> totalClassificationList = new ArrayList<>();
    private List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filtrateList = new ArrayList<>();
    private List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> intelligentSortingList = new ArrayList<>();

    /**
     * Builds the three drop-down panels, wires their click handlers, and registers them with the
     * ExpandMenuView. Header titles and panel views are paired by index when setValue is called.
     */
    private void initConditionSelectData(final SelectHolder headlerHolder) {

        headerArrayList = new ArrayList<>();
        headerArrayList.add("全部分类");
        headerArrayList.add("筛选");
        headerArrayList.add("智能排序");
        expandMenuView = headlerHolder.expandTabView;
        // The synthetic first entry has id 0. A category click at position 0 therefore reports
        // categoryParentId 0 and restores the tab title "全部分类".
        final SellServiceDataBean.DataBean.FilterListsBean.CategoryBean categoryBean = new SellServiceDataBean.DataBean.FilterListsBean.CategoryBean();
        categoryBean.setName("全部分类");
        categoryBean.setId(0);
        totalClassificationList.add(0, categoryBean);
        totalClassificationView = LayoutInflater.from(context).inflate(R.layout.total_classification_layout, null);
        GridView totalClassificationGridView = ButterKnife.findById(totalClassificationView, R.id.totalClassification_gridView);
        totalClassificationAdapter = new AllCategoriesAdapter(context, totalClassificationList);
        totalClassificationGridView.setAdapter(totalClassificationAdapter);

        TextView textView_more = ButterKnife.findById(totalClassificationView, R.id.textView_more);
        textView_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headlerHolder.expandTabView.closeView();
            }
        });

        //------------------筛选---------------------
        filtrateView = LayoutInflater.from(context).inflate(R.layout.layout_condition_filtrate, null);
        RecyclerView filtrateRecyclerView = ButterKnife.findById(filtrateView, R.id.filtrateRecyclerView);
        filtrateRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
        filtrateRecyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
        filtrateConditionAdapter = new FiltrateConditionAdapter(context, filtrateList, new FiltrateConditionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int parentposition, int chaildposition) {
                // Records the choice per group and also remembers this click as the last one.
                // Clicking (1,2) and then (1,0) leaves map {1=0}; clicking (0,3) after that gives
                // {1=0, 0=3}.
                map.put(parentposition, chaildposition);
                setPosition(parentposition, chaildposition);
            }
        });
        filtrateRecyclerView.setAdapter(filtrateConditionAdapter);

        //重置
        TextView textView_reset = ButterKnife.findById(filtrateView, R.id.textView_reset);
        textView_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the checked item, the built filter list, the per-group choices and
                // the last child index. It does not report through the listener or close the menu.
                filtrateConditionAdapter.setCheckItem(-1);
                filtersBeanList.clear();
                map.clear();
                chaildposition = -1;
                UpdateRecyclerView();
            }
        });

        TextView textView_achieve = ButterKnife.findById(filtrateView, R.id.textView_achieve);
        textView_achieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked item is set from the last clicked child index only, even when
                // several groups have choices in map.
                filtrateConditionAdapter.setCheckItem(chaildposition);
                // 按 一级标签下标:二级标签下标 重新组装筛选参数
                filtersBeanList.clear();
                // HashMap gives no ordering, so the filter list's order is not the order of
                // clicking. With map {0=3, 1=0}, the list holds group 0's id with item 3's item_id
                // and group 1's id with item 0's item_id: one item id per group.
                for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                    SellServiceDataBean.DataBean.FilterListsBean.FiltersBean fbean = filtrateList.get(entry.getKey());
                    SellServiceDataBean.DataBean.FilterListsBean.FiltersBean.ItemsBean itemsBean = filtrateList.get(entry.getKey()).getItems().get(entry.getValue());
                    if (fbean != null && itemsBean != null) {
                        RetrievalCondition.FiltersBean filtersBean = new RetrievalCondition.FiltersBean();
                        filtersBean.setId(fbean.getId());
                        filtersBean.setItemIds(Collections.singletonList(itemsBean.getItem_id()));
                        filtersBeanList.add(filtersBean);
                    }
                }
                // The listener is called only when one is set. Either way the menu closes, and
                // filtersBeanList keeps the rebuilt conditions.
                if (onSelectResultListener != null && selectedStatusBean != null) {
                    SelectedStatusBean.Filter filter = new SelectedStatusBean.Filter();
                    filter.setPosition(chaildposition);
                    selectedStatusBean.setFilter(filter);
                    onSelectResultListener.onFilterValue(chaildposition, filtersBeanList, selectedStatusBean);
                }

                headlerHolder.expandTabView.closeView();
            }
        });

        //------------------智能排序------------------
        intelligentSortingView = new ListView(context);
        intelligentSortingAdapter = new IntelligentSortingAdapter(context, intelligentSortingList);
        intelligentSortingView.setDividerHeight(0);
        intelligentSortingView.setAdapter(intelligentSortingAdapter);

        mViewArray = new ArrayList<>();
        mViewArray.add(totalClassificationView);
        mViewArray.add(filtrateView);
        mViewArray.add(intelligentSortingView);

        headlerHolder.expandTabView.setValue(headerArrayList, mViewArray);
        headlerHolder.layout_expandMenuView.getTop();
        headlerHolder.expandTabView.setOnButtonClickListener(new ExpandMenuView.OnButtonClickListener() {

            @Override
            public void onClick(int selectPosition, boolean isChecked) {
                // Opening a tab posts the string event "rollingToTop" on the default EventBus;
                // closing one posts nothing.
                if (isChecked) {
                    EventBus.getDefault().post("rollingToTop");
                }
            }
        });
        //--------------全部分类item点击事件-------------
        totalClassificationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                totalClassificationAdapter.setCheckItem(position);
                // Position 0 restores the header title and id 0. Any other position uses that
                // entry's name and id, and refreshScreen finds the category tab by view identity.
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


        //--------------智能排序item点击事件-------------
        intelligentSortingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intelligentSortingAdapter.setCheckItem(position);
                // Sort position 0 is treated like the category panel's synthetic entry: orderId 0
                // and the header title "智能排序". No entry is inserted into intelligentSortingList,
                // though, so the first real sort entry fills that slot.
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

    private void setPosition(int parentposition, int chaildposition) {
        this.parentposition = parentposition;
        this.chaildposition = chaildposition;
    }

    // 更新筛选二级菜单
    private void UpdateRecyclerView() {
        // new Handler() binds to the calling thread's Looper; here the caller is a click on the
        // main thread. Posting the refresh defers it until the current click handling has
        // returned.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                filtrateConditionAdapter.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }

    private void refreshScreen(View view, ExpandMenuView expandMenuView, String showText) {
        // A view not in mViewArray gives -1, and then no tab title changes.
        int position = getPositon(view);
        if (position >= 0) {
            expandMenuView.setTitle(showText, position);
        }
    }

    private int getPositon(View tView) {
        // Compares by reference, so only the exact panel view instances registered in setValue
        // match.
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each method is called from a panel click only when a listener is set. The SelectedStatusBean
     * passed is the adapter's single shared instance, already updated with the new choice.
     */
    public interface OnSelectResultListener {

        // 服务全部分类回调参数  数组下标   categoryId
        void onClassificationValue(int position, int categoryId, SelectedStatusBean selectedStatusBean);

        // 服务筛选回调参数   子标签位置   筛选条件列表
        void onFilterValue(int position, List<RetrievalCondition.FiltersBean> filters, SelectedStatusBean selectedStatusBean);

        // 服务智能排序回调参数  数组下标   orderId
        void onSequencingValue(int position, int orderId, SelectedStatusBean selectedStatusBean);
    }
}
