/*
 * Shows search results for one category in two modes, service listings (selected 1) and demand
 * listings (selected 2), with a three-tab dropdown filter bar above a paging list. initData sends
 * the filter-bar request and the first service search. The filter-bar reply builds the dropdown
 * views, and each search reply fills itemsBeanList or itemsDemandBeanList. pageNo, flag,
 * categoryParentId, orderId and the per-mode filter lists are shared state that both search
 * builders read, so every tab, category, filter or sort change resets pageNo and flag to 1 before
 * it requests. Replies come back through onRequestSucess, onError and onOver, which close the
 * loading dialog and stop the list's refresh and load-more indicators.
 */
package com.pribezo.meteordog.homeModule.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.adapter.AllCategoriesAdapter;
import com.pribezo.meteordog.adapter.FiltrateConditionAdapter;
import com.pribezo.meteordog.adapter.IntelligentSortingAdapter;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.buyServiceModule.adapter.CategoryDemandDetailsAdapter;
import com.pribezo.meteordog.buyServiceModule.bean.DemandBottomData;
import com.pribezo.meteordog.buyServiceModule.bean.DemandRetrievalCondition;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.sellServiceModule.activity.OrderConfirmationActivity;
import com.pribezo.meteordog.sellServiceModule.adapter.CategoryDetailsAdapter;
import com.pribezo.meteordog.sellServiceModule.bean.OrderConfirmationBean;
import com.pribezo.meteordog.sellServiceModule.bean.RetrievalCondition;
import com.pribezo.meteordog.sellServiceModule.bean.SearchServiceData;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.UserInfoUtils;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.ExpandMenuView;
import com.pribezo.meteordog.view.FullyLinearLayoutManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the presenter's callback for every request tag used here and as the button listener of
 * both result adapters, so one instance handles all network replies and list-item actions.
 */
public class HomeCategorySearchResultActivity extends BaseActivity<GetNetWorkDataPresenter> implements CategoryDetailsAdapter.ButtonClickLictener, NetCallBackListener<String> {
    private int pageNo = 1;
    /**
     * Search replies read this value: 1 replaces the current list and sets a fresh adapter, 2
     * appends and only notifies. A successful search reply sets it back to 1.
     */
    private int flag = 1;//1.下拉更新，2.加载更多
    /**
     * Taken from each search reply. When it is false, onLoadMore only shows a toast and sends no
     * request.
     */
    private boolean hasNextPage = true;//是否有下一页数据

    /**
     * Filled from the homeScreen reply. Only the category list gets an extra "all" entry with id 0
     * at index 0, so its grid positions line up with list indexes, including that entry.
     */
    private List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> totalClassificationList = new ArrayList<>();
    private List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filtrateList = new ArrayList<>();
    private FiltrateConditionAdapter filtrateConditionAdapter;
    private List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> intelligentSortingList = new ArrayList<>();
    private IntelligentSortingAdapter intelligentSortingAdapter;
    private AllCategoriesAdapter totalClassificationAdapter;
    private ArrayList<View> mViewArray;
    /**
     * The last group and item tapped in the filter dropdown. The confirm button passes
     * chaildposition to the adapter's setCheckItem.
     */
    private int parentposition = 0;
    private int chaildposition = 0;
    private int orderId = 0;
    /**
     * Pending filter choices for service mode, mapping a filter group index to an item index. Each
     * group holds one entry, so a later tap in the same group replaces the earlier choice. Nothing
     * is sent until confirm turns the map into filtersBeanList.
     */
    private Map<Integer, Integer> mapService = new HashMap<>(4);
    private List<RetrievalCondition.FiltersBean> filtersBeanList = new ArrayList<>();
    /**
     * The same pending-choice map for demand mode, kept apart so switching tabs does not mix the
     * two modes' filters.
     */
    private Map<Integer, Integer> mapDemand = new HashMap<>(4);
    private List<DemandRetrievalCondition.FiltersBean> filtersDemandBeanList = new ArrayList<>();
    private CategoryDetailsAdapter categoryDetailsAdapter;
    private List<SearchServiceData.ItemsBean> itemsBeanList = new ArrayList<>();
    private List<DemandBottomData.DataBean.ItemsBean> itemsDemandBeanList = new ArrayList<>();
    private RetrievalCondition retrievalCondition;
    private DemandRetrievalCondition demandRetrievalCondition;
    private CategoryDemandDetailsAdapter categoryDemandDetailsAdapter;

    /**
     * 1 for services, 2 for demands. Refresh, load more, filter, category and sort handlers all
     * use it to choose which request to build.
     */
    private int selected = 1;
    private String activityType;
    private String categoryName;
    private int categoryParentId;
    private ArrayList<String> headerArrayList;
    @BindView(R.id.all_service)
    TextView allService;
    @BindView(R.id.already_published)
    TextView alreadyPublished;
    @BindView(R.id.common_title_text)
    TextView common_title_text;
    @BindView(R.id.layout_expandMenuView)
    LinearLayout linearLayout;
    @BindView(R.id.expandTabView)
    ExpandMenuView expandTabView;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Bound to blue_title_color. It marks the active mode tab's text, and black is used for the
     * other tab.
     */
    @BindColor(R.color.blue_title_color)
    int red;
    @BindColor(R.color.black)
    int black;

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_home_search_result;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        categoryName = argIntent.getStringExtra("categoryName");
        LogUtils.e("categoryName", "categoryName==" + categoryName);
        // Defaults to -1 when the extra is absent. The value is sent as is in every search until a
        // category is picked in the grid.
        categoryParentId = argIntent.getIntExtra("categoryParentId", -1);
    }

    @Override
    protected void initData() {
        common_title_text.setText(categoryName);

        xrecyclerview.setPullRefreshEnabled(true);//刷新
        xrecyclerview.setLoadingMoreEnabled(true);//加载更多

        setLayoutManager();

        allService.setSelected(true);
        // The filter-bar request goes out before the first search. The two replies are routed by
        // tag, so their order of arrival does not matter.
        requestTopData();
        // selected starts at 1, so the first start opens the service tab.
        if (selected == 1) {
            activityType = "service";
            setLeadSelect(true, false);
            setLeadTitle(red, black);
            retrievalConditionServiceData();
        }
    }

    private void setLayoutManager() {
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Gives every item except the one at adapter position 0 a 2-pixel top, left and right
        // offset.
        xrecyclerview.addItemDecoration(new SpaceItemDecoration(2));
    }

    /**
     * Builds a new adapter over the shared itemsBeanList on every non-append reply and registers
     * the loading listener again. Setting this adapter is also how the list switches from demand
     * to service results.
     */
    private void initServiceRecyclerView() {
        categoryDetailsAdapter = new CategoryDetailsAdapter(context, itemsBeanList, activityType);
        xrecyclerview.setNestedScrollingEnabled(false);
        xrecyclerview.setAdapter(categoryDetailsAdapter);
        categoryDetailsAdapter.setButtonClickLictener(this);
        setLoadingListener();
    }

    private void initDemandRecyclerView() {
        categoryDemandDetailsAdapter = new CategoryDemandDetailsAdapter(context, itemsDemandBeanList, activityType);
        xrecyclerview.setNestedScrollingEnabled(false);
        xrecyclerview.setAdapter(categoryDemandDetailsAdapter);
        categoryDemandDetailsAdapter.setButtonClickLictener(this);
        setLoadingListener();
    }

    /**
     * Each callback sets pageNo and flag, then calls the builder for the current mode. The flag
     * still set when the reply arrives decides whether the list is replaced or appended.
     */
    private void setLoadingListener() {
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                flag = 1;
                if (selected == 1) {
                    retrievalConditionServiceData();
                } else {
                    retrievalConditionDemandData();
                }
            }

            @Override
            public void onLoadMore() {
                // With no next page no request is sent, so the load-more indicator has to be
                // stopped here; no reply will stop it.
                if (!hasNextPage) {
                    Toast.makeText(HomeCategorySearchResultActivity.this, "无更多数据", Toast.LENGTH_SHORT).show();
                    xrecyclerview.loadMoreComplete();
                } else {
                    // The page is advanced before the request. If the request fails, onError gives
                    // it back: a failed load of page 3 leaves pageNo at 2.
                    pageNo++;
                    flag = 2;
                    if (selected == 1) {
                        retrievalConditionServiceData();
                    } else {
                        retrievalConditionDemandData();
                    }
                }
            }
        });
    }

    /**
     * 请求顶部数据
     */
    private void requestTopData() {

        // The "homeScreen" tag is how onRequestSucess recognises this reply and builds the filter
        // bar from it.
        presenter.requestSellHomeScreenNetwork("homeScreen", 1);
    }

    /**
     * 服务筛选网络请求
     */
    private void retrievalConditionServiceData() {
        // Each search puts a new LoadingDialog into the shared loadingDialog field. dismissDialog
        // closes whichever dialog the field holds when the reply arrives.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // The request object is rebuilt from the current shared state on every call, so page,
        // category, sort and filter changes take effect on the next search.
        retrievalCondition = new RetrievalCondition();
        retrievalCondition.setPage(pageNo);
        retrievalCondition.setCategoryParentId(categoryParentId);
        retrievalCondition.setOrderId(orderId);
        retrievalCondition.setFilters(filtersBeanList);
        LogUtils.e("retrievalConditionServiceData----", JSON.toJSONString(retrievalCondition));
        // This tag must match the "searchServiceDetail" branch in onRequestSucess exactly.
        presenter.requestSellSearchServiceNetwork("searchServiceDetail", retrievalCondition);
    }

    /**
     * 需求筛选网络请求
     */
    private void retrievalConditionDemandData() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        demandRetrievalCondition = new DemandRetrievalCondition();
        demandRetrievalCondition.setPage(pageNo);
        demandRetrievalCondition.setCategoryParentId(categoryParentId);
        demandRetrievalCondition.setOrderId(orderId);
        demandRetrievalCondition.setFilters(filtersDemandBeanList);
        LogUtils.e("retrievalConditionDemandData----", JSON.toJSONString(demandRetrievalCondition));
        // This tag, spelled "searchDemandSetail", must match the demand branch string in
        // onRequestSucess exactly.
        presenter.requestBuySearchDemandNetwork("searchDemandSetail", demandRetrievalCondition);
    }

    @OnClick({R.id.all_service, R.id.already_published, R.id.common_back_img})
    public void onViewClicked(View view) {
        // Both tab cases go back to page 1 in replace mode. Each mode keeps its own filter list,
        // so switching tabs keeps the other mode's confirmed filters.
        switch (view.getId()) {
            case R.id.all_service:
                selected = 1;
                pageNo = 1;
                flag = 1;
                activityType = "service";
                setLeadSelect(true, false);
                setLeadTitle(red, black);
                retrievalConditionServiceData();
                break;
            case R.id.already_published:
                selected = 2;
                pageNo = 1;
                flag = 1;
                activityType = "demand";
                setLeadSelect(false, true);
                setLeadTitle(black, red);
                retrievalConditionDemandData();
                break;
            case R.id.common_back_img:
                finish();
                break;
        }
    }

    /**
     * The first color goes to the all_service tab and the second to the already_published tab.
     */
    public void setLeadTitle(int color, int color1) {
        allService.setTextColor(color);
        alreadyPublished.setTextColor(color1);
    }

    public void setLeadSelect(boolean select, boolean select1) {
        allService.setSelected(select);
        alreadyPublished.setSelected(select1);
    }

    /**
     * 顶部初始化数据
     */
    private void initConditionSelectData() {
        // Runs from the homeScreen reply. It builds the three dropdown views in the same order as
        // headerArrayList, and getPositon relies on that order to map a view to its tab index.
        headerArrayList = new ArrayList<>();
        headerArrayList.add("全部分类");
        headerArrayList.add("筛选");
        headerArrayList.add("智能排序");

        SellServiceDataBean.DataBean.FilterListsBean.CategoryBean categoryBean = new SellServiceDataBean.DataBean.FilterListsBean.CategoryBean();
        categoryBean.setName("全部分类");
        categoryBean.setId(0);
        // Inserts the "all" entry with id 0 at the front, ahead of the server's categories.
        totalClassificationList.add(0, categoryBean);
        View totalClassificationView = LayoutInflater.from(context).inflate(R.layout.total_classification_layout, null);
        GridView totalClassificationGridView = (GridView) ButterKnife.findById(totalClassificationView, R.id.totalClassification_gridView);
        totalClassificationAdapter = new AllCategoriesAdapter(context, totalClassificationList);
        totalClassificationGridView.setAdapter(totalClassificationAdapter);
        TextView textView_more = (TextView) ButterKnife.findById(totalClassificationView, R.id.textView_more);
        textView_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandTabView.closeView();
            }
        });

        View filtrateView = LayoutInflater.from(context).inflate(R.layout.layout_condition_filtrate, null);
        RecyclerView filtrateRecyclerView = (RecyclerView) ButterKnife.findById(filtrateView, R.id.filtrateRecyclerView);
        filtrateRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
        MyDecoration myDecoration = new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider);
        filtrateRecyclerView.addItemDecoration(myDecoration);
        // A tap only records the choice in the current mode's map. The search is sent when the
        // confirm button is pressed.
        filtrateConditionAdapter = new FiltrateConditionAdapter(context, filtrateList, new FiltrateConditionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int parentposition, int chaildposition) {
                if (selected == 1) {
                    mapService.put(parentposition, chaildposition);
                    setPosition(parentposition, chaildposition);
                } else {
                    mapDemand.put(parentposition, chaildposition);
                    setPosition(parentposition, chaildposition);
                }
            }
        });
        filtrateRecyclerView.setAdapter(filtrateConditionAdapter);
        TextView textView_reset = (TextView) ButterKnife.findById(filtrateView, R.id.textView_reset);
        textView_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing -1 clears the adapter's check mark. UpdateRecyclerView posts the redraw,
                // and only the current mode's filters and map are cleared before searching again.
                filtrateConditionAdapter.setCheckItem(-1);//点击重置清除选择
                pageNo = 1;
                flag = 1;
                UpdateRecyclerView();
                expandTabView.closeView();
                if (selected == 1) {
                    filtersBeanList.clear();
                    mapService.clear();
                    retrievalConditionServiceData();
                } else {
                    filtersDemandBeanList.clear();
                    mapDemand.clear();
                    retrievalConditionDemandData();
                }

            }
        });
        TextView textView_achieve = (TextView) ButterKnife.findById(filtrateView, R.id.textView_achieve);
        textView_achieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each map entry becomes one FiltersBean with the group's id and a one-element
                // list holding the item's item_id. For example, {0→2, 1→0} yields the id of
                // filtrateList[0] with item 2's item_id, and the id of filtrateList[1] with item
                // 0's item_id. Both modes read groups from the same filtrateList.
                filtrateConditionAdapter.setCheckItem(chaildposition);
                expandTabView.closeView();
                pageNo = 1;
                flag = 1;
                if (selected == 1) {
                    filtersBeanList.clear();
                    for (Map.Entry<Integer, Integer> entry : mapService.entrySet()) {
                        SellServiceDataBean.DataBean.FilterListsBean.FiltersBean fbean = filtrateList.get(entry.getKey());
                        SellServiceDataBean.DataBean.FilterListsBean.FiltersBean.ItemsBean itemsBean = filtrateList.get(entry.getKey()).getItems().get(entry.getValue());
                        if (fbean != null && itemsBean != null) {
                            RetrievalCondition.FiltersBean filtersBean = new RetrievalCondition.FiltersBean();
                            filtersBean.setId(fbean.getId());
                            filtersBean.setItemIds(Collections.singletonList(itemsBean.getItem_id()));
                            filtersBeanList.add(filtersBean);
                        }

                    }
                    retrievalConditionServiceData();
                } else {
                    filtersDemandBeanList.clear();
                    for (Map.Entry<Integer, Integer> entry : mapDemand.entrySet()) {
                        SellServiceDataBean.DataBean.FilterListsBean.FiltersBean fbean = filtrateList.get(entry.getKey());
                        SellServiceDataBean.DataBean.FilterListsBean.FiltersBean.ItemsBean itemsBean = filtrateList.get(entry.getKey()).getItems().get(entry.getValue());
                        if (fbean != null && itemsBean != null) {
                            DemandRetrievalCondition.FiltersBean filtersBean = new DemandRetrievalCondition.FiltersBean();
                            filtersBean.setId(fbean.getId());
                            filtersBean.setItemIds(Collections.singletonList(itemsBean.getItem_id()));
                            filtersDemandBeanList.add(filtersBean);
                        }
                    }
                    retrievalConditionDemandData();
                }

            }
        });

        // The sort dropdown is a ListView built in code rather than inflated. Its divider height
        // of 0 hides the separators.
        ListView intelligentSortingView = new ListView(context);
        // listview  Adapter
        intelligentSortingAdapter = new IntelligentSortingAdapter(context, intelligentSortingList);
        intelligentSortingView.setDividerHeight(0);
        intelligentSortingView.setAdapter(intelligentSortingAdapter);
        // addData
        mViewArray = new ArrayList<>();
        mViewArray.add(totalClassificationView);
        mViewArray.add(filtrateView);
        mViewArray.add(intelligentSortingView);

        // Hands the titles and the three views to the filter bar in matching order, so tab i opens
        // mViewArray[i].
        expandTabView.setValue(headerArrayList, mViewArray);

        totalClassificationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                totalClassificationAdapter.setCheckItem(position);
                // Position 0 shows the first header title, both in the tab and in the screen
                // title. Any other position shows that category's name.
                refreshScreen(totalClassificationView, position == 0 ? headerArrayList.get(0) : totalClassificationList.get(position).getName());
                common_title_text.setText(position == 0 ? headerArrayList.get(0) : totalClassificationList.get(position).getName());
                // The "all" entry sets categoryParentId to 0, replacing the value that came with
                // the intent.
                categoryParentId = position == 0 ? 0 : totalClassificationList.get(position).getId();
                expandTabView.closeView();
                pageNo = 1;
                flag = 1;
                if (selected == 1) {
                    retrievalConditionServiceData();
                } else {
                    retrievalConditionDemandData();
                }
            }
        });
        intelligentSortingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intelligentSortingAdapter.setCheckItem(position);
                refreshScreen(intelligentSortingView, position == 0 ? headerArrayList.get(2) : intelligentSortingList.get(position).getName());
                // Position 0 resets orderId to 0 and shows the third header title. Any other
                // position takes that sort entry's id.
                orderId = position == 0 ? 0 : intelligentSortingList.get(position).getId();
                expandTabView.closeView();
                pageNo = 1;
                flag = 1;
                if (selected == 1) {
                    retrievalConditionServiceData();
                } else {
                    retrievalConditionDemandData();
                }
            }
        });
    }

    private void setPosition(int parentposition, int chaildposition) {
        this.parentposition = parentposition;
        this.chaildposition = chaildposition;
    }

    /**
     * Posts the adapter notify through a Handler on the calling thread's looper, so the redraw
     * runs after the current click handling has finished.
     */
    private void UpdateRecyclerView() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                //对UI进行操作
                filtrateConditionAdapter.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }


    /**
     * Does nothing when the view is not one of the three dropdown views, because getPositon then
     * returns -1.
     */
    private void refreshScreen(View view, String showText) {
        int position = getPositon(view);
        if (position >= 0) {
            expandTabView.setTitle(showText, position);
        }
    }

    /**
     * Matches by reference, not equals, and returns -1 when the view is not found.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks login first and then whether the profile is complete. After that, the adapter's type
     * string decides the action: a service opens order confirmation with one item, and a demand
     * asks the presenter for appointment status, whose reply comes back tagged
     * requestAppointmentStatus.
     */
    @Override
    public void buttonClick(int position, String activityType) {
        if (!Utils.isLogin(context)) {//未登录情况下，跳到登录界面
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
            return;
        }

        if (!UserInfoUtils.isUserInfoPerfect(context)) {//判断用户是否填写完善的个人信息
            UserInfoUtils.SkipToPerfectInformation(context);
            return;
        }

        //已登录情况下判断交易ID
        //如果是服务
        if ("service".equals(activityType)) {
            // Items without a user are ignored. The comparison with the cached user's id stops a
            // user from ordering their own service.
            if (itemsBeanList.get(position).getUser() == null) return;
            if (!UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(itemsBeanList.get(position).getUser().getId())) {//如果不等于记录，表示可以购买
                //如果相等表示是自己的服务，不能购买
                Intent intent = new Intent(context, OrderConfirmationActivity.class);
                intent.putExtra("businessType", 1);
                List<OrderConfirmationBean> confirmationBeanList = new ArrayList<>();
                OrderConfirmationBean orderConfirmationBean = new OrderConfirmationBean();
                orderConfirmationBean.setServiceId(itemsBeanList.get(position).getId());
                orderConfirmationBean.setTitle(itemsBeanList.get(position).getTitle());
                orderConfirmationBean.setDesc(itemsBeanList.get(position).getDesc());
                orderConfirmationBean.setPeriodTypes(itemsBeanList.get(position).getPeriodTypes());
                orderConfirmationBean.setServiceUserId(itemsBeanList.get(position).getUser().getId());
                orderConfirmationBean.setAvatarUrl(itemsBeanList.get(position).getUser().getAvatarUrl());
                orderConfirmationBean.setAge(itemsBeanList.get(position).getUser().getAge());
                orderConfirmationBean.setNickName(itemsBeanList.get(position).getUser().getNickname());
                orderConfirmationBean.setSex(itemsBeanList.get(position).getUser().getSex());
                orderConfirmationBean.setMeteorScore(itemsBeanList.get(position).getUser().getMeteorScore());
                orderConfirmationBean.setPeriodListBeanList(itemsBeanList.get(position).getPeriodList());
                confirmationBeanList.add(orderConfirmationBean);
                // The list goes into the intent as a Serializable extra, so its
                // OrderConfirmationBean elements are serialized along with it.
                intent.putExtra("confirmationBeanList", (Serializable) confirmationBeanList);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "不能购买自己的服务呦!", Toast.LENGTH_SHORT).show();
            }
        } else {//如果是需求
            if (itemsDemandBeanList.get(position).getUser() == null) return;
            // Comparing the owner's id with the cached user's id stops a user from booking their
            // own demand.
            if (!UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(itemsDemandBeanList.get(position).getUser().getId())) {
                String demandId = itemsDemandBeanList.get(position).getId();//需求id
                String demandUserId = itemsDemandBeanList.get(position).getUser().getId();//需求发布者的id
                String avatarUrl = itemsDemandBeanList.get(position).getUser().getAvatarUrl();//需求发布者的头像
                String nickname = itemsDemandBeanList.get(position).getUser().getNickname();//需求发布者的昵称
                String title = itemsDemandBeanList.get(position).getTitle();//需求标题
                String price = itemsDemandBeanList.get(position).getPriceType().getDesc();
                presenter.requestAppointmentStatus(context, demandId, demandUserId, avatarUrl, nickname, title, price);
            } else {
                Toast.makeText(context, "不能预约自己的需求呦!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public String getTalkingTitle() {
        // The page title reported here follows the current mode.
        return selected == 1 ? "搜索买服务" : "搜索去抢单";
    }

    //顶部初始化数据
    private void setConditionSelectList(List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> categoryBeen,
                                        List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filtersBeen,
                                        List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> ordersBeen) {
        // The lists are appended to, not replaced. initConditionSelectData then inserts the "all"
        // entry and builds the dropdown views over them.
        totalClassificationList.addAll(categoryBeen);
        filtrateList.addAll(filtersBeen);
        intelligentSortingList.addAll(ordersBeen);
        initConditionSelectData();
    }

    /**
     * Needs categoryDetailsAdapter, which only exists after a service reply has built it.
     */
    private void clearServiceDate() {
        itemsBeanList.clear();
        categoryDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Needs categoryDemandDetailsAdapter, which only exists after a demand reply has built it.
     */
    private void clearDemandDate() {
        itemsDemandBeanList.clear();
        categoryDemandDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestSucess(String response, String interfaceType) {
        // The loading dialog is closed for every reply, whatever its tag.
        dismissDialog();
        //返回数据
        LogUtils.e("onRequestSucess===", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Replies are routed by tag. In the search and homeScreen branches, code 1 means
            // success.
            if (TextUtils.equals(interfaceType, "homeScreen")) {
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    String data = jsonObject.optString("data");
                    SellServiceDataBean.DataBean dataBean = JSON.parseObject(data, SellServiceDataBean.DataBean.class);
                    List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> categoryList = dataBean.getFilterLists().getCategory();
                    List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filtersList = dataBean.getFilterLists().getFilters();
                    List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> ordersList = dataBean.getFilterLists().getOrders();
                    setConditionSelectList(categoryList, filtersList, ordersList);
                }
            } else if (TextUtils.equals(interfaceType, "searchServiceDetail")) {
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    String data = jsonObject.optString("data");
                    final SearchServiceData dataBean = JSON.parseObject(data, SearchServiceData.class);
                    if (dataBean != null) {
                        hasNextPage = dataBean.isHasNextPage();
                        final List<SearchServiceData.ItemsBean> list = dataBean.getItems();
                        // In replace mode the list is cleared first. Page 1 with 10 items followed
                        // by a load-more of 10 more leaves 20 items.
                        if (flag == 1) {
                            itemsBeanList.clear();
                        }
                        itemsBeanList.addAll(list);
                        // A load-more reply only refreshes the current adapter. Other replies set a
                        // new adapter over itemsBeanList, which is also how the view switches back
                        // from demand results.
                        if (flag == 2 && categoryDetailsAdapter != null) {
                            categoryDetailsAdapter.notifyDataSetChanged();
                        } else {
                            initServiceRecyclerView();
                        }
                        flag = 1;
                    }
                } else {
                    Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }

            } else if (TextUtils.equals(interfaceType, "searchDemandSetail")) {
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    String data = jsonObject.optString("data");
                    final DemandBottomData.DataBean dataBean = JSON.parseObject(data, DemandBottomData.DataBean.class);
                    if (dataBean != null) {
                        hasNextPage = dataBean.isHasNextPage();
                        final List<DemandBottomData.DataBean.ItemsBean> list = dataBean.getItems();
                        if (flag == 1) {
                            itemsDemandBeanList.clear();
                        }
                        itemsDemandBeanList.addAll(list);
                        if (flag == 2 && categoryDemandDetailsAdapter != null) {
                            categoryDemandDetailsAdapter.notifyDataSetChanged();
                        } else {
                            initDemandRecyclerView();
                        }
                        flag = 1;
                    }
                } else {
                    Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }

            } else if ("requestAppointmentStatus".equals(interfaceType)) {
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // The appointment reply's code and message go back to the presenter, which handles
                // the outcome.
                presenter.requestAppointmentResult(code, msg);
            }
            // Both indicators are stopped after any tag has been handled, because this callback
            // cannot tell which gesture started the request.
            xrecyclerview.refreshComplete();
            xrecyclerview.loadMoreComplete();
        } catch (Exception e) {
            // A parse failure or missing field is only logged.
            LogUtils.e("exception_tag", JSON.toJSONString(e));
        }

    }

    @Override
    public void onError(String type) {
        dismissDialog();
        // type is the error, not the request tag. Only a pending load-more has flag 2 (a search
        // reply sets it back to 1), so its page is given back for the next try.
        if (flag == 2 && pageNo > 1) {
            pageNo--;
            flag = 1;
        }
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
    }

    @Override
    public void onOver() {
        // Does the same dialog and indicator cleanup as onError but leaves pageNo and flag as they
        // are.
        dismissDialog();
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Adds fixed pixel gaps between list items. The item at adapter position 0 gets no offset.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildPosition gives the view's position in the parent's adapter, so only the
            // first adapter item is skipped.
            if (parent.getChildPosition(view) != 0) {
                outRect.top = space;
                outRect.left = space;
                outRect.right = space;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
