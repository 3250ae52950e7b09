/*
 * Shows a paged list of either services or demands for one category, chosen by the activityType
 * extra, under three drop-down panels: a category grid, filter options and a sort order. initData
 * picks the mode, builds the matching adapter and asks the presenter for page one. Every panel
 * change, pull-to-refresh or load-more rebuilds the request from the shared page,
 * categoryParentId, orderId and filter list, and sends it again. Replies reach onRequestSucess
 * keyed by the tag given to the presenter and are appended to the shown list, while onError rolls
 * the page back after a failed load-more. A row's button first requires sign-in and a complete
 * profile, then opens order confirmation for a service or asks for appointment status for a
 * demand.
 */
package com.pribezo.meteordog.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.AllCategoriesAdapter;
import com.pribezo.meteordog.adapter.FiltrateConditionAdapter;
import com.pribezo.meteordog.adapter.IntelligentSortingAdapter;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.baiduAround.AroundBaiduBuyActivity;
import com.pribezo.meteordog.baiduAround.AroundBaiduSellActivity;
import com.pribezo.meteordog.buyServiceModule.adapter.CategoryDemandDetailsAdapter;
import com.pribezo.meteordog.buyServiceModule.bean.DemandBottomData;
import com.pribezo.meteordog.buyServiceModule.bean.DemandRetrievalCondition;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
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
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;
import com.githang.statusbar.StatusBarCompat;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 分类详情页面
 */

public class CategoryDetailsActivity extends BaseActivity<GetNetWorkDataPresenter> implements CategoryDetailsAdapter.ButtonClickLictener, NetCallBackListener<String> {
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.common_right_textView)
    ImageView commonRightTextView;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.select_category_recyclerView)
    RecyclerView selectCategoryRecyclerView;
    @BindView(R.id.expandTabView)
    ExpandMenuView expandTabView;
    @BindView(R.id.nodata_top)
    RelativeLayout nodata_top;
    @BindView(R.id.noData_text)
    TextView noData_text;

    /**
     * Page put into the next request. It is reset to 1 by every refresh and every category, sort
     * or filter change, and only onLoadMore raises it.
     */
    private int page = 1;
    /**
     * Set while a load-more request is out, so that its failure can take the page back.
     */
    private boolean loadingMore;
    private LinearLayoutManager manager;
    /**
     * Copied from the last successful search reply; onLoadMore sends a request only while it is
     * true.
     */
    private boolean hasNextPage;
    /**
     * Rows shown in service mode, shared with categoryDetailsAdapter, so rows are changed here and
     * the adapter is then notified. It stays null in demand mode.
     */
    private List<SearchServiceData.ItemsBean> itemsBeanList;
    private RetrievalCondition retrievalCondition;
    private SearchServiceData searchServiceData;
    /**
     * Last filter cell tapped, as a group index and an option index. Of the two, only
     * chaildposition is read later, when Done marks the adapter's checked item.
     */
    private int parentposition = 0;
    private int chaildposition = 0;
    /**
     * Chosen option per filter group in service mode, keyed by the group index in filtrateList. A
     * second tap in the same group replaces the first, so each group yields at most one item id.
     */
    private Map<Integer, Integer> mapService = new HashMap<>(4);
    private List<RetrievalCondition.FiltersBean> filtersBeanList = new ArrayList<>();

    /**
     * Demand-mode counterpart of mapService, filled by the same filter panel.
     */
    private Map<Integer, Integer> mapDemand = new HashMap<>(4);
    private List<DemandRetrievalCondition.FiltersBean> filtersDemandBeanList = new ArrayList<>();

    private List<DemandBottomData.DataBean.ItemsBean> itemsDemandBeanList;
    private DemandRetrievalCondition demandRetrievalCondition;

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    private ArrayList<View> mViewArray;
    private AllCategoriesAdapter totalClassificationAdapter;
    private List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> totalClassificationList;
    private List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filtrateList;
    private List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> intelligentSortingList;
    private FiltrateConditionAdapter filtrateConditionAdapter;
    /**
     * Sort id sent with each request. It is 0 until a sort row is picked, and again whenever the
     * first row is picked.
     */
    private int orderId = 0;
    private IntelligentSortingAdapter intelligentSortingAdapter;
    /**
     * Category sent with each request. It is -1 if the intent lacked the extra, and is replaced
     * when a grid cell is tapped.
     */
    private int categoryParentId;
    private ArrayList<String> headerArrayList;
    private String activityType, title = "";
    /**
     * Index chosen by the caller. The grid checks selectPosition + 1, so the default -1 checks
     * cell 0.
     */
    private int selectPosition = -1;
    /**
     * When true, the category grid starts with no checked cell instead of the offset
     * selectPosition.
     */
    private boolean isMore = false;

    /**
     * Received through EventBus while the activity is registered between initData and onDestroy.
     * An attentionUserId of "-1" is skipped; any other value is forwarded as a follow request.
     */
    @Subscribe
    public void onEvent(EventBusModel model) {
        LogUtils.e("model", "model" + JSON.toJSONString(model));
        if (!model.attentionUserId.equals("-1")) {
            requestAttentionPeople(model.yesOrno, model.attentionUserId);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_category_details_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        selectPosition = argIntent.getIntExtra("selectPosition", -1);
        isMore = argIntent.getBooleanExtra("isMore", false);
        title = argIntent.getStringExtra("title");
        // Writes into a bound view, so binding must already have happened when this runs.
        commonTitleText.setText(title);
        // Defaults to -1 when absent, and that value is then sent unchanged in every request.
        categoryParentId = argIntent.getIntExtra("categoryParentId", -1);
        Log.d("zzzzz",categoryParentId+"___");
        activityType = argIntent.getStringExtra("activityType");
        // The three panel lists arrive as Serializable extras and may each be null; initData
        // checks them before building any panel.
        totalClassificationList = (List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean>) argIntent.getSerializableExtra("totalClassificationList");
        filtrateList = (List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean>) argIntent.getSerializableExtra("filtrateList");
        intelligentSortingList = (List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean>) argIntent.getSerializableExtra("intelligentSortingList");
    }

    @Override
    protected void initData() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_title_color));
        //注册
        EventBus.getDefault().register(this);
        commonRightTextView.setVisibility(View.VISIBLE);
        commonRightTextView.setBackgroundResource(R.mipmap.icon_the_surrounding_3x);
        // The activity is both the pull and the push listener, and onRefresh and onLoadMore below
        // are the entry points they reach.
        swipe.setOnPushLoadMoreListener(this);
        swipe.setOnPullRefreshListener(this);
        // Panels are built only when all three lists are present and non-empty. Otherwise
        // expandTabView gets no values and mViewArray stays null.
        if (totalClassificationList != null && totalClassificationList.size() > 0 && filtrateList != null && filtrateList.size() > 0 && intelligentSortingList != null && intelligentSortingList.size() > 0) {
            initConditionSelectData();
        }
        // Any activityType other than "service" takes the demand branch, including a missing
        // extra.
        if ("service".equals(activityType)) {
            //初始化服务底部recyclerView
            initServiceBottomRecyclerView();
            //请求底部服务数据
            retrievalConditionServiceData();
        } else {
            //初始化需求底部recyclerView
            initDemandBottomRecyclerView();
            //请求底部需求数据
            retrievalConditionDemandData();
        }
    }

    /**
     * 请求关注人
     */
    private void requestAttentionPeople(boolean yesOrno, String attentionUserId) {
        presenter.requestAttentionPeopleNetwork(yesOrno, attentionUserId, "requestAttentionPeople");
    }

    /**
     * 请求服务检索条件数据
     */
    private void retrievalConditionServiceData() {
        // Each request makes a new dialog and stores it in the shared loadingDialog field, which
        // the reply, error and finish callbacks later dismiss.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // A fresh condition is built from the current page, category, sort and filters each time,
        // so whatever changed since the last request is picked up here.
        retrievalCondition = new RetrievalCondition();
        retrievalCondition.setPage(page);
        retrievalCondition.setCategoryParentId(categoryParentId);
        retrievalCondition.setOrderId(orderId);
        retrievalCondition.setFilters(filtersBeanList);
        LogUtils.e("retrievalConditionServiceData----", JSON.toJSONString(retrievalCondition));
        //请求购买服务检索条件网络
        presenter.requestSellSearchServiceNetwork("searchServiceDetail", retrievalCondition);
    }

    /**
     * 请求需求检索条件数据
     */
    private void retrievalConditionDemandData() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // Built the same way as the service condition, but it carries the demand filter list.
        demandRetrievalCondition = new DemandRetrievalCondition();
        demandRetrievalCondition.setPage(page);
        demandRetrievalCondition.setCategoryParentId(categoryParentId);
        demandRetrievalCondition.setOrderId(orderId);
        demandRetrievalCondition.setFilters(filtersDemandBeanList);
        LogUtils.e("retrievalConditionDemandData----", JSON.toJSONString(demandRetrievalCondition));
        //请求需求检索条件网络
        presenter.requestBuySearchDemandNetwork("searchDemandSetail", demandRetrievalCondition);
    }


    private CategoryDetailsAdapter categoryDetailsAdapter;

    /**
     * 初始化服务底部recyclerView
     */
    private void initServiceBottomRecyclerView() {
        // A new empty list is shared with the adapter, and later adds and clears change it in
        // place so the adapter sees them.
        itemsBeanList = new ArrayList<>();
        categoryDetailsAdapter = new CategoryDetailsAdapter(context, itemsBeanList, activityType);
        selectCategoryRecyclerView.setAdapter(categoryDetailsAdapter);
        // Row button taps come back to this activity through buttonClick.
        categoryDetailsAdapter.setButtonClickLictener(this);
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        selectCategoryRecyclerView.setLayoutManager(manager);
    }


    private CategoryDemandDetailsAdapter categoryDemandDetailsAdapter;

    /**
     * 初始化需求底部recyclerView
     */
    private void initDemandBottomRecyclerView() {
        // The same setup as the service list, but with the demand list and adapter. Only one of
        // the two is ever created per screen.
        itemsDemandBeanList = new ArrayList<>();
        categoryDemandDetailsAdapter = new CategoryDemandDetailsAdapter(context, itemsDemandBeanList, activityType);
        selectCategoryRecyclerView.setAdapter(categoryDemandDetailsAdapter);
        categoryDemandDetailsAdapter.setButtonClickLictener(this);
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        selectCategoryRecyclerView.setLayoutManager(manager);
    }

    // 初始化条件筛选数据
    private void initConditionSelectData() {
        // Header titles in panel order: the page title, then filter, then sort. refreshScreen
        // later replaces an entry by the same index.
        headerArrayList = new ArrayList<>();
        headerArrayList.add(title);
        headerArrayList.add("筛选");
        headerArrayList.add("智能排序");
        View totalClassificationView = LayoutInflater.from(context).inflate(R.layout.total_classification_layout, null);
        GridView totalClassificationGridView = ButterKnife.findById(totalClassificationView, R.id.totalClassification_gridView);
        totalClassificationAdapter = new AllCategoriesAdapter(context, totalClassificationList);
        // The grid index is one past selectPosition. For example, selectPosition 2 checks cell 3,
        // because cell 0 gets fixed text in the click handler below.
        if (!isMore) {
            totalClassificationAdapter.setCheckItem(selectPosition + 1);
        }
        totalClassificationGridView.setAdapter(totalClassificationAdapter);
        TextView textView_more = ButterKnife.findById(totalClassificationView, R.id.textView_more);
        textView_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more text only folds the panel; it sends no request.
                expandTabView.closeView();
            }
        });
        View filtrateView = LayoutInflater.from(context).inflate(R.layout.layout_condition_filtrate, null);
        RecyclerView filtrateRecyclerView = ButterKnife.findById(filtrateView, R.id.filtrateRecyclerView);
        filtrateRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
        filtrateRecyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
        // A tap only records the choice per group for the current mode. Nothing is sent until Done
        // is pressed.
        filtrateConditionAdapter = new FiltrateConditionAdapter(context, filtrateList, new FiltrateConditionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int parentposition, int chaildposition) {
                if ("service".equals(activityType)) {
                    mapService.put(parentposition, chaildposition);
                    setPosition(parentposition, chaildposition);
                } else {
                    mapDemand.put(parentposition, chaildposition);
                    setPosition(parentposition, chaildposition);
                }
            }
        });
        filtrateRecyclerView.setAdapter(filtrateConditionAdapter);
        TextView textView_reset = ButterKnife.findById(filtrateView, R.id.textView_reset);
        textView_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset unchecks the adapter, empties the chosen options and the request filters,
                // and reloads page 1 with no filters.
                filtrateConditionAdapter.setCheckItem(-1);
                UpdateRecyclerView();
                expandTabView.closeView();
                page = 1;
                if ("service".equals(activityType)) {
                    filtersBeanList.clear();
                    mapService.clear();
                    clearServiceData();
                    retrievalConditionServiceData();
                } else {
                    filtersDemandBeanList.clear();
                    mapDemand.clear();
                    clearDemandData();
                    retrievalConditionDemandData();
                }
            }
        });
        TextView textView_achieve = ButterKnife.findById(filtrateView, R.id.textView_achieve);
        textView_achieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done rebuilds the request filters from the map and reloads page 1. For example,
                // entries {0→2, 3→1} give group 0 with option 2's item id and group 3 with option
                // 1's item id.
                filtrateConditionAdapter.setCheckItem(chaildposition);
                expandTabView.closeView();
                page = 1;
                if ("service".equals(activityType)) {
                    filtersBeanList.clear();
                    // Filters follow the HashMap's iteration order, not the order of the taps.
                    for (Map.Entry<Integer, Integer> entry : mapService.entrySet()) {
                        SellServiceDataBean.DataBean.FilterListsBean.FiltersBean fbean = filtrateList.get(entry.getKey());
                        SellServiceDataBean.DataBean.FilterListsBean.FiltersBean.ItemsBean itemsBean = filtrateList.get(entry.getKey()).getItems().get(entry.getValue());
                        // A null group or option is skipped instead of being sent.
                        if (fbean != null && itemsBean != null) {
                            RetrievalCondition.FiltersBean filtersBean = new RetrievalCondition.FiltersBean();
                            filtersBean.setId(fbean.getId());
                            filtersBean.setItemIds(Collections.singletonList(itemsBean.getItem_id()));
                            filtersBeanList.add(filtersBean);
                        }
                    }
                    clearServiceData();
                    retrievalConditionServiceData();
                } else {
                    filtersDemandBeanList.clear();
                    for (Map.Entry<Integer, Integer> entry : mapDemand.entrySet()) {
                        // Demand mode reads group and option ids from the same filtrateList the
                        // panel shows, but writes them into demand filter beans.
                        SellServiceDataBean.DataBean.FilterListsBean.FiltersBean fbean = filtrateList.get(entry.getKey());
                        SellServiceDataBean.DataBean.FilterListsBean.FiltersBean.ItemsBean itemsBean = filtrateList.get(entry.getKey()).getItems().get(entry.getValue());
                        if (fbean != null && itemsBean != null) {
                            DemandRetrievalCondition.FiltersBean filtersBean = new DemandRetrievalCondition.FiltersBean();
                            filtersBean.setId(fbean.getId());
                            filtersBean.setItemIds(Collections.singletonList(itemsBean.getItem_id()));
                            filtersDemandBeanList.add(filtersBean);
                        }
                    }
                    clearDemandData();
                    retrievalConditionDemandData();
                }
            }
        });
        // The sort panel is a plain ListView with no divider.
        ListView intelligentSortingView = new ListView(context);
        intelligentSortingAdapter = new IntelligentSortingAdapter(context, intelligentSortingList);
        intelligentSortingView.setDividerHeight(0);
        intelligentSortingView.setAdapter(intelligentSortingAdapter);
        // The order here must match headerArrayList, because refreshScreen uses the index found by
        // getPositon as the header index.
        mViewArray = new ArrayList<>();
        mViewArray.add(totalClassificationView);
        mViewArray.add(filtrateView);
        mViewArray.add(intelligentSortingView);
        expandTabView.setValue(headerArrayList, mViewArray);
        // A tap updates the header, page title and categoryParentId, then reloads page 1 of the
        // new category. Filters and sort stay as they were.
        totalClassificationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                totalClassificationAdapter.setCheckItem(position);
                // Cell 0 puts fixed text in the header, while the page title below still takes
                // that cell's own name.
                refreshScreen(totalClassificationView, position == 0 ? "全部分类" : totalClassificationList.get(position).getName());
                commonTitleText.setText(totalClassificationList.get(position).getName());
                categoryParentId = totalClassificationList.get(position).getId();
                expandTabView.closeView();
                page = 1;
                if ("service".equals(activityType)) {
                    clearServiceData();
                    retrievalConditionServiceData();
                } else {
                    clearDemandData();
                    retrievalConditionDemandData();
                }
            }
        });

        intelligentSortingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intelligentSortingAdapter.setCheckItem(position);
                refreshScreen(intelligentSortingView, position == 0 ? headerArrayList.get(2) : intelligentSortingList.get(position).getName());
                // The first sort row maps to orderId 0, and any other row to its own id. For
                // example, row 2 sends intelligentSortingList.get(2).getId().
                orderId = position == 0 ? 0 : intelligentSortingList.get(position).getId();
                expandTabView.closeView();
                page = 1;
                if ("service".equals(activityType)) {
                    clearServiceData();
                    retrievalConditionServiceData();
                } else {
                    clearDemandData();
                    retrievalConditionDemandData();
                }
            }
        });
    }


    /**
     * Stores the last tapped filter cell. The filter adapter's callback calls it in both modes.
     */
    private void setPosition(int parentposition, int chaildposition) {
        this.parentposition = parentposition;
        this.chaildposition = chaildposition;
    }

    /**
     * A Handler made on this thread posts notifyDataSetChanged to its queue, so the redraw runs
     * after the current click handling returns.
     */
    private void UpdateRecyclerView() {
        //更新筛选列表
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                filtrateConditionAdapter.notifyDataSetChanged();

            }
        };
        handler.post(r);
    }

    /**
     * Works out which panel the view belongs to and retitles that header. A view not in mViewArray
     * is ignored.
     */
    private void refreshScreen(View view, String showText) {
        int position = getPositon(view);
        if (position >= 0) {
            expandTabView.setTitle(showText, position);
        }
    }

    /**
     * Compares by identity, so only the exact panel views added in initConditionSelectData match;
     * anything else gives -1.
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
     * Both ids are wired through the binder class. The map icon opens the sell or buy screen by
     * mode, passing the current categoryParentId but the title and selectPosition received at
     * start.
     */
    @OnClick({R.id.common_back_img, R.id.common_right_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.common_right_textView:
                if ("service".equals(activityType)) {
                    Intent intent = new Intent(context, AroundBaiduSellActivity.class);
                    intent.putExtra("categoryParentId", categoryParentId);
                    intent.putExtra("title", title);
                    intent.putExtra("selectPosition", selectPosition);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AroundBaiduBuyActivity.class);
                    intent.putExtra("categoryParentId", categoryParentId);
                    intent.putExtra("title", title);
                    intent.putExtra("selectPosition", selectPosition);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pull-to-refresh drops all rows and reloads page 1 with the current category, sort and
     * filters.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        if ("service".equals(activityType)) {
            clearServiceData();
            retrievalConditionServiceData();
        } else {
            clearDemandData();
            retrievalConditionDemandData();
        }
    }

    @Override
    public String getTalkingTitle() {
        return "品类详情列表页面";
    }

    /**
     * page is raised before the request is built, so it asks for the next page (1→2, for example).
     * loadingMore lets onError lower page again if that request fails.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        //// 加载更多
        if (hasNextPage) {
            page++;
            loadingMore = true;
            if ("service".equals(activityType))
                retrievalConditionServiceData();
            else
                retrievalConditionDemandData();
        } else {
            // With no next page, the footer closes at once and no request is sent.
            swipe.setLoadMore(false);
            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog is dismissed first, then the JSON is routed by tag. Every path, including a parse
     * exception, ends by stopping both swipe indicators.
     */
    @Override
    public void onRequestSucess(String response, String interfaceType) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        LogUtils.e("onRequestSucess===", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (TextUtils.equals(interfaceType, "searchServiceDetail")) {
                // Any search reply ends the load-more state, whatever its code.
                loadingMore = false;
                int code = jsonObject.optInt("code");
                // Only code 1 adds rows. A missing code reads as 0 through optInt and shows the
                // empty view instead.
                if (code == 1) {
                    searchServiceData = JSON.parseObject(jsonObject.optString("data"), SearchServiceData.class);
                    if (searchServiceData != null) {
                        hasNextPage = searchServiceData.isHasNextPage();
                        List<SearchServiceData.ItemsBean> list = searchServiceData.getItems();
                        // Rows are appended and never replaced. Callers that want a fresh list
                        // clear it before sending the request.
                        addServiceData(list);
                    }
                } else {
                    // Any code other than 1 hides the list and shows the no-result text, even when
                    // the reply was for a later page.
                    selectCategoryRecyclerView.setVisibility(View.GONE);
                    nodata_top.setVisibility(View.VISIBLE);
                    noData_text.setText("未搜索到相关内容");
                }
            } else if (TextUtils.equals(interfaceType, "searchDemandSetail")) {
                loadingMore = false;
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    DemandBottomData.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), DemandBottomData.DataBean.class);
                    if (dataBean != null) {
                        hasNextPage = dataBean.isHasNextPage();
                        List<DemandBottomData.DataBean.ItemsBean> list = dataBean.getItems();
                        addDemandData(list);
                    }
                } else {
                    selectCategoryRecyclerView.setVisibility(View.GONE);
                    nodata_top.setVisibility(View.VISIBLE);
                    noData_text.setText("未搜索到相关内容");
                }
            } else if ("requestAppointmentStatus".equals(interfaceType)) {
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // The code and message of an appointment-status reply go back to the presenter.
                presenter.requestAppointmentResult(code, msg);
            }
            swipe.setRefreshing(false);
            swipe.setLoadMore(false);
        } catch (Exception e) {
            LogUtils.e("exception_tag", JSON.toJSONString(e));
            swipe.setRefreshing(false);
            swipe.setLoadMore(false);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(String type) {
        // Closes the dialog opened by the failed request before the indicators are reset.
        loadingDialog.dismiss();
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        // type carries the error, not the request, so loadingMore tells a failed load-more.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
    }

    @Override
    public void onOver() {
        // Only dismisses the loading dialog; rows and indicators are left alone.
        loadingDialog.dismiss();
    }

    /**
     * Appends rows and notifies only the inserted range: 10 rows followed by 5 more notifies
     * positions 10 to 14. The empty view is toggled on page 1 only, so an empty later page leaves
     * the list shown. A null list throws inside the try and is only logged.
     */
    public void addServiceData(List<SearchServiceData.ItemsBean> list) {
        try {
            itemsBeanList.addAll(list);
            categoryDetailsAdapter.notifyItemRangeInserted(itemsBeanList.size() - list.size(), list.size());
            if (page == 1) {
                if (itemsBeanList != null && itemsBeanList.size() > 0) {
                    selectCategoryRecyclerView.setVisibility(View.VISIBLE);
                    nodata_top.setVisibility(View.GONE);
                } else {
                    selectCategoryRecyclerView.setVisibility(View.GONE);
                    nodata_top.setVisibility(View.VISIBLE);
                    noData_text.setText("未搜索到相关内容");
                }
            }
        } catch (Exception e) {
            LogUtils.e("addData", JSON.toJSONString(e));
        }
    }

    /**
     * Does nothing when the service list was never created, as in demand mode.
     */
    public void clearServiceData() {
        if (itemsBeanList != null) {
            itemsBeanList.clear();
            categoryDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Demand-mode counterpart of addServiceData, with the same range notice and the same
     * page-1-only handling of an empty result.
     */
    public void addDemandData(List<DemandBottomData.DataBean.ItemsBean> list) {
        try {
            itemsDemandBeanList.addAll(list);
            categoryDemandDetailsAdapter.notifyItemRangeInserted(itemsDemandBeanList.size() - list.size(), list.size());
            if (page == 1) {
                if (itemsDemandBeanList != null && itemsDemandBeanList.size() > 0) {
                    selectCategoryRecyclerView.setVisibility(View.VISIBLE);
                    nodata_top.setVisibility(View.GONE);
                } else {
                    selectCategoryRecyclerView.setVisibility(View.GONE);
                    nodata_top.setVisibility(View.VISIBLE);
                    noData_text.setText("未搜索到相关内容");
                }
            }
        } catch (Exception e) {
            LogUtils.e("addData", JSON.toJSONString(e));
        }
    }

    /**
     * Does nothing when the demand list was never created, as in service mode.
     */
    public void clearDemandData() {
        if (itemsDemandBeanList != null) {
            itemsDemandBeanList.clear();
            categoryDemandDetailsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here balances the register in initData, so no more events reach this
        // finished activity.
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void buttonClick(int position, String activityType) {
        if (!Utils.isLogin(context)) {
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        } else {
            if (!UserInfoUtils.isUserInfoPerfect(context)) {
                UserInfoUtils.SkipToPerfectInformation(context);
            } else {
                if ("service".equals(activityType)) {
                    // Rows without a user are ignored. Comparing the cached user's id against the
                    // row owner's stops users from ordering their own service.
                    if (itemsBeanList.get(position).getUser() == null) return;
                    if (!UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(itemsBeanList.get(position).getUser().getId())) {
                        Intent intent = new Intent(context, OrderConfirmationActivity.class);
                        intent.putExtra("businessType", 1);
                        // The order screen receives a list holding one bean built from the row and
                        // its user.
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
                        intent.putExtra("confirmationBeanList", (Serializable) confirmationBeanList);
                        context.startActivity(intent);

                    } else {
                        Toast.makeText(context, "不能购买自己的服务呦!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Demand rows are not opened here. The presenter is asked for appointment
                    // status, and the reply is handled by the requestAppointmentStatus branch of
                    // onRequestSucess.
                    if (itemsDemandBeanList.get(position).getUser() == null) return;
                    if (!UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(itemsDemandBeanList.get(position).getUser().getId())) {
                        String demandId = itemsDemandBeanList.get(position).getId();
                        String demandUserId = itemsDemandBeanList.get(position).getUser().getId();
                        String avatarUrl = itemsDemandBeanList.get(position).getUser().getAvatarUrl();
                        String nickname = itemsDemandBeanList.get(position).getUser().getNickname();
                        String title = itemsDemandBeanList.get(position).getTitle();
                        String price = itemsDemandBeanList.get(position).getPriceType().getDesc();
                        presenter.requestAppointmentStatus(context, demandId, demandUserId, avatarUrl, nickname, title, price);
                    } else {
                        Toast.makeText(context, "不能预约自己的需求呦!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
