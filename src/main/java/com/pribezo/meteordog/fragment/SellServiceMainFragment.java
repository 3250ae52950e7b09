package com.pribezo.meteordog.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.CitySearchActivity;
import com.pribezo.meteordog.activity.ConditionSearchActivity;
import com.pribezo.meteordog.adapter.AllCategoriesAdapter;
import com.pribezo.meteordog.adapter.FiltrateConditionAdapter;
import com.pribezo.meteordog.adapter.IntelligentSortingAdapter;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.chat.ConversationListActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.eventBus.RecommendServiceModel;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.sellServiceModule.SelectedStatusListener;
import com.pribezo.meteordog.sellServiceModule.activity.OrderConfirmationActivity;
import com.pribezo.meteordog.sellServiceModule.adapter.SellServiceMainAdapter;
import com.pribezo.meteordog.sellServiceModule.bean.OrderConfirmationBean;
import com.pribezo.meteordog.sellServiceModule.bean.RetrievalCondition;
import com.pribezo.meteordog.sellServiceModule.bean.SelectedStatusBean;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceMainAdapterBean;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.ExpandMenuView;
import com.pribezo.meteordog.view.FullyLinearLayoutManager;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;
import com.githang.statusbar.StatusBarCompat;
import com.hyphenate.easeui.utils.MessageEvent;
import com.hyphenate.easeui.utils.MessageNotificationUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SellServiceMainFragment extends BaseFragment<GetNetWorkDataPresenter> implements SellServiceMainAdapter.OnSelectResultListener, SellServiceMainAdapter.ButtonClickLictener, NetCallBackListener<String> {
    @BindView(R.id.layout_common_titlebar)
    RelativeLayout layout_common_titlebar;
    @BindView(R.id.layout_search_select)
    LinearLayout layoutSearchSelect;
    @BindView(R.id.sellservice_recyclerView)
    RecyclerView sellserviceRecyclerView;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.fragment_main)
    RelativeLayout fragment_main;
    @BindView(R.id.layout_expandMenuView)
    LinearLayout linearLayout;
    @BindView(R.id.expandTabView)
    ExpandMenuView expandTabView;
    @BindView(R.id.tv_address_select)
    TextView tvAddressSelect;
    @BindView(R.id.editText_search_select)
    EditText editTextSearchSelect;
    @BindView(R.id.imageView_titlebar_message)
    ImageView imageViewTitlebarMessage;
    @BindView(R.id.unread_msg_number)
    TextView unread_msg_number;

    private LoadingDialog loadingDialog;
    private List<SellServiceMainAdapterBean> headerList;
    private List<SellServiceMainAdapterBean> bottomList;
    private SellServiceMainAdapter sellServiceMainAdapter;

    private ArrayList<String> headerArrayList;
    private AllCategoriesAdapter totalClassificationAdapter;
    private FiltrateConditionAdapter filtrateConditionAdapter;
    private IntelligentSortingAdapter intelligentSortingAdapter;
    private ArrayList<View> mViewArray;

    private View totalClassificationView;
    private View filtrateView;
    private ListView intelligentSortingView;

    private List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> totalClassificationList;
    private List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filtrateList;
    private List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> intelligentSortingList;
    private RetrievalCondition retrievalCondition;

    /**
     * The key is a group index in filtrateList and the value is the chosen item index in that
     * group. put overwrites, so each group keeps one choice. Nothing here is sent until 完成
     * rebuilds filtersBeanList from it.
     */
    private Map<Integer, Integer> map = new HashMap<>(4);
    private List<RetrievalCondition.FiltersBean> filtersBeanList = new ArrayList<>();
    private int parentposition = 0;
    private int chaildposition = 0;
    private int categoryParentId = 0;
    private int orderId = 0;//默认为0
    private String keyword = "";
    /**
     * Every new condition resets page to 1 before searching; only onLoadMore increases it.
     */
    private int page = 1;
    /**
     * Set while a load-more waits for its page; a failure then gives the page back.
     */
    private boolean loadingMore;
    private int totalPage = 1;
    private boolean hasNextPage;//是否有下一页
    private LinearLayoutManager linearLayoutManager;
    /**
     * true until the first successful search response, which posts the recommendation list.
     */
    private boolean isSubList = true;
    public SelectedStatusBean selectedStatusBean;
    public SelectedStatusListener selectedStatusListener;


    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    public int setContentViewResId() {
        return R.layout.fragment_sellservice_new;
    }

    @Override
    protected void initEvent() {
        swipe.setOnPullRefreshListener(this);
        swipe.setOnPushLoadMoreListener(this);
        // Not focusable, so a tap reaches onViewClicked and opens ConditionSearchActivity instead
        // of the keyboard.
        editTextSearchSelect.setFocusable(false);

        addScrollListener();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);//注册事件总线

        if (!TextUtils.isEmpty(SystemContant.LOCATION_CITY)) {
            tvAddressSelect.setText(SystemContant.LOCATION_CITY);//默认显示地址信息
        }
        // This order matters. The response handlers write into headerList and the filter lists,
        // which are created by the two calls before the request.
        initRecycleView();//初始化RecycleView
        initConditionSelectData();//初始化筛选数据
        requestTopData();//访问头部数据
    }


    @Subscribe
    public void onEvent(String eventType) {
        LogUtils.e("onEvent", eventType + "");
        // Index 2 is the "select" header row. Scrolling there also triggers the pinned-bar branch
        // in onScrolled.
        if ("rollingToTop".equals(eventType)) {
            MoveToPosition(linearLayoutManager, sellserviceRecyclerView, 2);
        } else if ("refreshSellService".equals(eventType)) {
        }
    }

    private void requestTopData() {
        // Creates a new dialog on each call, and later search requests reuse this instance.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        presenter.requestSellHomeScreenNetwork("homeScreen", 1);
    }

    /**
     * 初始化RecycleView
     */
    public void initRecycleView() {

        headerList = new ArrayList<>();
        bottomList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(context);
        sellServiceMainAdapter = new SellServiceMainAdapter(context, headerList);
        sellServiceMainAdapter.setSelectStatus(this);//初始化adapter里面的selectedStatusBean
        sellserviceRecyclerView.setAdapter(sellServiceMainAdapter);
        sellserviceRecyclerView.setLayoutManager(linearLayoutManager);
        sellServiceMainAdapter.setOnSelectResultListener(this);
        sellServiceMainAdapter.setButtonClickLictener(this);

    }

    /**
     * Brings adapter item n to the top of the list. getChildAt counts only attached children from
     * the first visible one, so n - firstItem is the on-screen index. For example, with firstItem
     * 0, n 2 and that child's top at 480px, the list scrolls by 480. On an empty list both
     * positions are -1, so the last branch runs.
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {

        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(n);
        }

    }

    /**
     * 请求 条件搜索
     */
    private void retrievalConditionData() {
        // Builds a fresh request from the current fields each time. page, category, order, keyword
        // and filters are all read at call time. This call reuses the dialog made in
        // requestTopData, so that must have run first.
        loadingDialog.show();
        retrievalCondition = new RetrievalCondition();//网络访问参数对象
        retrievalCondition.setPage(page);//设置页数
        retrievalCondition.setCategoryParentId(categoryParentId);//大分类的id
        // Without a location fix, latitude and longitude are sent as 0.
        if (SystemContant.currentPoint != null) {//纬度
            retrievalCondition.setLat(SystemContant.currentPoint.latitude);
            retrievalCondition.setLon(SystemContant.currentPoint.longitude);

        } else {
            retrievalCondition.setLat(0.00);
            retrievalCondition.setLon(0.00);
        }

        retrievalCondition.setOrderId(orderId);//所有条件下会变
        retrievalCondition.setKeyword(keyword);
        retrievalCondition.setFilters(filtersBeanList);
        LogUtils.e("retrievalCondition", JSON.toJSONString(retrievalCondition));
        presenter.requestSellSearchServiceNetwork("searchService", retrievalCondition);
    }

    /**
     * 设置条件搜索容器 数据
     */
    private void setConditionSelectList(List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> category, List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filters, List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> orders) {
        // Prepends a synthetic "全部分类" entry with id 0, so grid position 0 means no category; the
        // grid click handler maps position 0 to categoryParentId 0. Everything is appended, so
        // callers clear the lists first. A null category list makes addAll throw a
        // NullPointerException.
        SellServiceDataBean.DataBean.FilterListsBean.CategoryBean categoryBean = new SellServiceDataBean.DataBean.FilterListsBean.CategoryBean();
        categoryBean.setName("全部分类");
        categoryBean.setId(0);
        totalClassificationList.add(0, categoryBean);
        totalClassificationList.addAll(1, category);
        totalClassificationAdapter.notifyDataSetChanged();

        filtrateList.addAll(filters);
        filtrateConditionAdapter.notifyDataSetChanged();

        intelligentSortingList.addAll(orders);
        intelligentSortingAdapter.notifyDataSetChanged();
    }

    /**
     * The lists are cleared in place rather than reassigned, keeping the same list objects that
     * were given to the adapters. The null checks cover calls made before initConditionSelectData.
     */
    private void cleanConditionSelectList() {
        if (totalClassificationList != null) {
            totalClassificationList.clear();
            totalClassificationAdapter.notifyDataSetChanged();
        }

        if (filtrateList != null) {
            filtrateList.clear();
            filtrateConditionAdapter.notifyDataSetChanged();
        }

        if (intelligentSortingList != null) {
            intelligentSortingList.clear();
            intelligentSortingAdapter.notifyDataSetChanged();
        }
    }

    private void cleanTopList() {
        if (headerList != null) {
            headerList.clear();
            sellServiceMainAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 设置加入头部的数据
     */
    public void setHeaderData(SellServiceDataBean.DataBean dataBean) {
        // Builds the three fixed header rows at indices 0, 1 and 2 ("topButton", "top", "select"),
        // so result rows start at index 3. The inserts use fixed indices, so headerList must be
        // empty first. A null dataBean still adds the rows, without data.
        SellServiceMainAdapterBean topButtonBean = new SellServiceMainAdapterBean();
        topButtonBean.setType("topButton");

        SellServiceMainAdapterBean sellServiceMainAdapterBean = new SellServiceMainAdapterBean();
        sellServiceMainAdapterBean.setType("top");

        SellServiceMainAdapterBean selectBean = new SellServiceMainAdapterBean();
        selectBean.setType("select");

        if (dataBean != null) {
            sellServiceMainAdapterBean.setTopDataBean(dataBean);
            selectBean.setFilterLists(dataBean.getFilterLists());
        }
        headerList.add(0, topButtonBean);
        headerList.add(1, sellServiceMainAdapterBean);
        headerList.add(2, selectBean);
        sellServiceMainAdapter.notifyItemRangeInserted(0, 3);
    }

    /**
     * Drops only rows added through setBottomData; the three header rows stay.
     */
    public void refresh() {
        headerList.removeAll(bottomList);
        bottomList.clear();
        sellServiceMainAdapter.notifyDataSetChanged();
    }

    /**
     * 在头部数据的基础之上加入下面的数据
     */
    public void setBottomData(List<SellServiceBottomData.DataBean.ItemsBean> itemList) {
        // Each item becomes a "bottom" row. Null or empty input adds one "noData" row only on page
        // 1 with no next page; on later pages it adds nothing. Rows always go to bottomList but
        // reach headerList only once the header rows exist. With 3 header rows and 10 new items,
        // the first new row is at index 13 - 10 = 3.
        List<SellServiceMainAdapterBean> beanList = new ArrayList<>();
        if (itemList != null && itemList.size() > 0) {//上拉加有数据的操作,如果存在数据去加载
            for (int i = 0; i < itemList.size(); i++) {
                SellServiceMainAdapterBean adapterBean = new SellServiceMainAdapterBean();
                adapterBean.setType("bottom");
                adapterBean.setBottomDataBean(itemList.get(i));
                beanList.add(adapterBean);
            }
        } else {//上拉加载无数据的操作
            if (page == 1 && !hasNextPage) {//如果是第一页，切没有任何数据
                SellServiceMainAdapterBean adapterBean = new SellServiceMainAdapterBean();
                adapterBean.setType("noData");
                adapterBean.setBottomDataBean(null);
                beanList.add(adapterBean);
            }
        }
        if (beanList != null) {
            bottomList.addAll(beanList);
            if (headerList.size() > 0) {//必须保证头部数据已经加载
                headerList.addAll(beanList);//统一数据加载
                sellServiceMainAdapter.notifyItemRangeInserted(headerList.size() - beanList.size(), beanList.size());
            }
        }
    }

    /**
     * Builds the three drop-down panels. mViewArray must keep the order of headerArrayList
     * (category, filter, sort), because getPositon maps a panel to its tab title by index.
     */
    private void initConditionSelectData() {

        totalClassificationList = new ArrayList<>();
        filtrateList = new ArrayList<>();
        intelligentSortingList = new ArrayList<>();

        headerArrayList = new ArrayList<>();
        headerArrayList.add("全部分类");
        headerArrayList.add("筛选");
        headerArrayList.add("智能排序");

        /**每一大项对应中间的Item**/
        //全部分类item
        totalClassificationView = LayoutInflater.from(context).inflate(R.layout.total_classification_layout, null);
        GridView totalClassificationGridView = ButterKnife.findById(totalClassificationView, R.id.totalClassification_gridView);
        totalClassificationAdapter = new AllCategoriesAdapter(context, totalClassificationList);
        totalClassificationGridView.setAdapter(totalClassificationAdapter);
        TextView textView_more = ButterKnife.findById(totalClassificationView, R.id.textView_more);
        textView_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandTabView.closeView();
            }
        });
        //筛选item 重置和完成按钮
        filtrateView = LayoutInflater.from(context).inflate(R.layout.layout_condition_filtrate, null);
        RecyclerView filtrateRecyclerView = ButterKnife.findById(filtrateView, R.id.filtrateRecyclerView);
        filtrateRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context));//重写,可以自适应高度
        filtrateRecyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
        filtrateConditionAdapter = new FiltrateConditionAdapter(context, filtrateList, new FiltrateConditionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int parentposition, int chaildposition) {
                map.put(parentposition, chaildposition);
                setPosition(parentposition, chaildposition);
            }
        });
        filtrateRecyclerView.setAdapter(filtrateConditionAdapter);

        TextView textView_reset = ButterKnife.findById(filtrateView, R.id.textView_reset);
        textView_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 clears the check mark. Clearing the filters does not search again; results
                // change on the next 完成 or another selection.
                filtrateConditionAdapter.setCheckItem(-1);
                filtersBeanList.clear();//重置点击,清空数据
                map.clear();//网络条件集合清空
                UpdateRecyclerView();//recyclerView刷新UI
            }
        });

        TextView textView_achieve = ButterKnife.findById(filtrateView, R.id.textView_achieve);
        textView_achieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chaildposition is the item last clicked in any group, so only that one is
                // recorded in selectedStatusBean.
                filtrateConditionAdapter.setCheckItem(chaildposition);
                if (selectedStatusBean != null) {
                    SelectedStatusBean.Filter filter = new SelectedStatusBean.Filter();
                    filter.setPosition(chaildposition);
                    selectedStatusBean.setFilter(filter);
                    if (selectedStatusListener != null) {
                        selectedStatusListener.selectedStatus(selectedStatusBean);
                    }
                }
                filtersBeanList.clear();//点击完成,请求数据
                // Each entry becomes one request filter carrying the group id and a single item
                // id.
                for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                    SellServiceDataBean.DataBean.FilterListsBean.FiltersBean fbean = filtrateList.get(entry.getKey());//获取key
                    SellServiceDataBean.DataBean.FilterListsBean.FiltersBean.ItemsBean itemsBean = filtrateList.get(entry.getKey()).getItems().get(entry.getValue());//获取value
                    if (fbean != null && itemsBean != null) {
                        RetrievalCondition.FiltersBean filtersBean = new RetrievalCondition.FiltersBean();
                        filtersBean.setId(fbean.getId());
                        filtersBean.setItemIds(Collections.singletonList(itemsBean.getItem_id()));//单独的集合创建方法
                        filtersBeanList.add(filtersBean);
                    }
                }

                // page is reset and old rows removed before the request, so new results replace
                // the list instead of being appended.
                expandTabView.closeView();//关闭视图
                page = 1;//并将page变为1
                refresh();//删除原有数据
                retrievalConditionData();//重新请求网络
            }
        });
        //智能排序数据
        intelligentSortingView = new ListView(context);
        intelligentSortingAdapter = new IntelligentSortingAdapter(context, intelligentSortingList);
        intelligentSortingView.setDividerHeight(0);
        intelligentSortingView.setAdapter(intelligentSortingAdapter);

        mViewArray = new ArrayList<>();
        mViewArray.add(totalClassificationView);
        mViewArray.add(filtrateView);
        mViewArray.add(intelligentSortingView);

        expandTabView.setValue(headerArrayList, mViewArray);

        //全部分类
        totalClassificationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                totalClassificationAdapter.setCheckItem(position);
                // Position 0 is the synthetic "全部分类" entry: its title comes from headerArrayList
                // and it means no category.
                refreshScreen(totalClassificationView, expandTabView, position == 0 ? headerArrayList.get(0) : totalClassificationList.get(position).getName());
                categoryParentId = position == 0 ? 0 : totalClassificationList.get(position).getId();

                if (selectedStatusBean != null) {
                    SelectedStatusBean.Category category = new SelectedStatusBean.Category();
                    category.setPosition(position);
                    category.setTitle(position == 0 ? headerArrayList.get(0) : totalClassificationList.get(position).getName());
                    selectedStatusBean.setCategory(category);
                    if (selectedStatusListener != null) {
                        selectedStatusListener.selectedStatus(selectedStatusBean);
                    }
                }
                expandTabView.closeView();
                page = 1;
                refresh();
                retrievalConditionData();
            }
        });

        //智能排序
        intelligentSortingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intelligentSortingAdapter.setCheckItem(position);
                // The sort list has no synthetic entry, so position 0 is the server's first order.
                // It is sent as orderId 0 and titled "智能排序", and its own id is never used.
                refreshScreen(intelligentSortingView, expandTabView, position == 0 ? headerArrayList.get(2) : intelligentSortingList.get(position).getName());
                orderId = position == 0 ? 0 : intelligentSortingList.get(position).getId();
                if (selectedStatusBean != null) {
                    SelectedStatusBean.Sort sort = new SelectedStatusBean.Sort();
                    sort.setPosition(position);
                    sort.setTitle(position == 0 ? headerArrayList.get(2) : intelligentSortingList.get(position).getName());
                    selectedStatusBean.setSort(sort);
                    if (selectedStatusListener != null) {
                        selectedStatusListener.selectedStatus(selectedStatusBean);
                    }
                }
                expandTabView.closeView();
                page = 1;
                refresh();
                retrievalConditionData();
            }
        });
    }

    private void setPosition(int parentposition, int chaildposition) {
        this.parentposition = parentposition;
        this.chaildposition = chaildposition;
    }

    /**
     * Posts the refresh to the current thread's message queue, so it runs after the click
     * currently being handled.
     */
    private void UpdateRecyclerView() {
        Handler mHandler = new Handler();
        Runnable runn = new Runnable() {
            @Override
            public void run() {
                filtrateConditionAdapter.notifyDataSetChanged();
            }
        };
        mHandler.post(runn);
    }

    /**
     * 更新前面的网络请求条件状态
     */
    private void refreshScreen(View view, ExpandMenuView expandMenuView, String showText) {
        int positon = getPositon(view);
        if (positon >= 0) {
            expandMenuView.setTitle(showText, positon);//对应的position进行状态的显示
        }
    }

    /**
     * Compares by identity, so the argument must be the exact instance stored in mViewArray.
     * Unknown views give -1, and refreshScreen ignores them.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView)
                return i;
        }
        return -1;
    }

    @Override
    public void onRequestSucess(String response, String interfaceType) {
        loadingMore = false;
        loadingDialog.dismiss();
        layout_netWork_bad.setVisibility(View.GONE);
        sellserviceRecyclerView.setVisibility(View.VISIBLE);
        LogUtil.e("onRequestSucess===111111", response);
        try {
            JSONObject jsonObject = new JSONObject(response);//访问数据
            if (TextUtils.equals(interfaceType, "homeScreen")) {//首页请求数据,需要考虑condition请求
                if (jsonObject.optInt("code") == 1) {
                    SellServiceDataBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), SellServiceDataBean.DataBean.class);
                    setHeaderData(dataBean);
                    // A null data object still adds the header rows above, then throws here and
                    // ends in the catch below.
                    List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> category = dataBean.getFilterLists().getCategory();
                    List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filters = dataBean.getFilterLists().getFilters();
                    List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> orders = dataBean.getFilterLists().getOrders();
                    setConditionSelectList(category, filters, orders);//条件筛选数据
                    retrievalConditionData();
                }
            } else if (TextUtils.equals(interfaceType, "searchService")) {

                if (jsonObject.optInt("code") == 1) {
                    SellServiceBottomData.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), SellServiceBottomData.DataBean.class);
                    // Both fields must be set before setBottomData, because its noData check reads
                    // hasNextPage.
                    hasNextPage = dataBean.isHasNextPage();
                    totalPage = dataBean.getTotalPage();
                    List<SellServiceBottomData.DataBean.ItemsBean> list = dataBean.getItems();
                    setBottomData(list);
                    // Runs only for the first successful search. Up to 5 leading items are posted
                    // as a sticky event, so subscribers that register later still receive it. For
                    // example, 12 items post the first 5, and 3 items post all 3.
                    if (isSubList) {//第一次进入的时候截取最多前5条作为推荐
                        isSubList = false;

                        if (list != null && list.size() > 0) {
                            RecommendServiceModel recommendServiceModel = new RecommendServiceModel();
                            if (list.size() >= 5) {
                                recommendServiceModel.setList(list.subList(0, 5));
                            } else {
                                recommendServiceModel.setList(list.subList(0, list.size()));
                            }
                            EventBus.getDefault().postSticky(recommendServiceModel);
                            LogUtils.e("recommendServiceModel", "send---" + JSON.toJSONString(recommendServiceModel));
                        }
                    }
                } else {
                    // Adds a noData row only on page 1 when the previous response said there was
                    // no next page.
                    setBottomData(null);//为了更新数据加载状态
                }

            } else if ("requestAttentionPeopleNetwork".equals(interfaceType)) {
                if (jsonObject.optInt("code") == 1) {
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(context, "已关注过", Toast.LENGTH_SHORT).show();
                }
            }

            //更新刷新和加载的状态
            swipe.setRefreshing(false);
            swipe.setLoadMore(false);
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(String type) {
        loadingDialog.dismiss();
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        if (swipe.isRefreshing()){
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void onOver() {
        loadingDialog.dismiss();
        if (swipe.isRefreshing()){
            swipe.setRefreshing(false);
        }
        sellserviceRecyclerView.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.tv_address_select, R.id.editText_search_select, R.id.imageView_titlebar_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_select:
                Intent intentAddress = new Intent(context, CitySearchActivity.class);
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intentAddress, 100);
                break;

            case R.id.editText_search_select:
                Intent intentSearch = new Intent(context, ConditionSearchActivity.class);
                intentSearch.putExtra("activityType", "service");
                // The casts hold because these lists are always created as ArrayList in
                // initConditionSelectData.
                intentSearch.putExtra("totalClassificationList", (Serializable) totalClassificationList);
                intentSearch.putExtra("filtrateList", (Serializable) filtrateList);
                intentSearch.putExtra("intelligentSortingList", (Serializable) intelligentSortingList);
                startActivity(intentSearch);
                break;
            case R.id.imageView_titlebar_message:
                if (!Utils.isLogin(context)) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, ConversationListActivity.class));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city label changes; the search conditions are not touched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String cityName = data.getStringExtra("cityName");
                    LogUtils.e("cityName===", cityName);
                    tvAddressSelect.setText(cityName);
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        cleanTopList();//清空头部数据和底部数据
        cleanConditionSelectList();//清空条件搜索数据
        refresh();//情况下拉刷新内容
        requestTopData();//拉下刷新后请求网络
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (hasNextPage) {
            page += 1;
            loadingMore = true;
            retrievalConditionData();//分页请求数据
        } else {
            swipe.setLoadMore(false);
            Toast.makeText(context, "没有更多了...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClassificationValue(int position, int categoryParentId, SelectedStatusBean selectedStatusBean) {
        this.categoryParentId = categoryParentId;
        this.selectedStatusBean = selectedStatusBean;
        page = 1;
        refresh();
        retrievalConditionData();

    }

    @Override
    public void onFilterValue(int position, List<RetrievalCondition.FiltersBean> filtersBeanList, SelectedStatusBean selectedStatusBean) {
        // Replaces the list reference with the caller's list, so later reset and 完成 clears act on
        // that list.
        this.filtersBeanList = filtersBeanList;
        this.selectedStatusBean = selectedStatusBean;
        page = 1;
        refresh();
        retrievalConditionData();

    }

    @Override
    public void onSequencingValue(int position, int orderId, SelectedStatusBean selectedStatusBean) {
        this.orderId = orderId;
        this.selectedStatusBean = selectedStatusBean;

        page = 1;
        refresh();
        retrievalConditionData();
    }

    public void addScrollListener() {
        sellserviceRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Takes the child under the horizontal centre, 1px from the top of the list. A
                // position of 2 or more means the in-list filter row (index 2) has reached the
                // top, so the pinned bar and coloured title show. -1 (no child there) leaves the
                // current state unchanged.
                View stickyInfoView = recyclerView.findChildViewUnder(linearLayout.getMeasuredWidth() / 2, 1);
                int pos = recyclerView.getChildAdapterPosition(stickyInfoView);
                if (pos != -1) {
                    if (pos >= 2) {
                        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.blue_title_color));
                        layout_common_titlebar.setBackgroundColor(context.getResources().getColor(R.color.blue_title_color));
                        linearLayout.setVisibility(View.VISIBLE);

                        // Copies the choices made in the in-list filter row onto the pinned bar so
                        // both show the same selection.
                        if (selectedStatusBean != null) {
                            if (selectedStatusBean.getCategory() != null) {
                                totalClassificationAdapter.setCheckItem(selectedStatusBean.getCategory().getPosition());
                                refreshScreen(totalClassificationView, expandTabView, selectedStatusBean.getCategory().getTitle());
                            }
                            if (selectedStatusBean.getFilter() != null) {
                                filtrateConditionAdapter.setCheckItem(selectedStatusBean.getFilter().getPosition());
                            }
                            if (selectedStatusBean.getSort() != null) {
                                intelligentSortingAdapter.setCheckItem(selectedStatusBean.getSort().getPosition());
                                refreshScreen(intelligentSortingView, expandTabView, selectedStatusBean.getSort().getTitle());
                            }

                        }
                    } else {
                        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.transparence));
                        layout_common_titlebar.setBackgroundColor(context.getResources().getColor(R.color.transparence));
                        linearLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void buttonClick(int position) {
        if (!Utils.isLogin(context)) {
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        } else {
            if (!String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(headerList.get(position).getBottomDataBean().getUser().getId())) {
                Intent intent = new Intent(context, OrderConfirmationActivity.class);
                List<OrderConfirmationBean> confirmationBeanList = new ArrayList<>();
                OrderConfirmationBean orderConfirmationBean = new OrderConfirmationBean();
                orderConfirmationBean.setServiceId(headerList.get(position).getBottomDataBean().getId());
                orderConfirmationBean.setTitle(headerList.get(position).getBottomDataBean().getTitle());
                LogUtils.e("desc", headerList.get(position).getBottomDataBean().getDesc());
                orderConfirmationBean.setDesc(headerList.get(position).getBottomDataBean().getDesc());
                orderConfirmationBean.setServiceUserId(headerList.get(position).getBottomDataBean().getUser().getId());
                orderConfirmationBean.setAvatarUrl(headerList.get(position).getBottomDataBean().getUser().getAvatarUrl());
                orderConfirmationBean.setAge(headerList.get(position).getBottomDataBean().getUser().getAge());
                orderConfirmationBean.setNickName(headerList.get(position).getBottomDataBean().getUser().getNickname());
                orderConfirmationBean.setSex(headerList.get(position).getBottomDataBean().getUser().getSex());
                orderConfirmationBean.setMeteorScore(headerList.get(position).getBottomDataBean().getUser().getMeteorScore());
                orderConfirmationBean.setPeriodTypes(headerList.get(position).getBottomDataBean().getPeriodTypes());
                confirmationBeanList.add(orderConfirmationBean);
                intent.putExtra("businessType", 1);
                intent.putExtra("confirmationBeanList", (Serializable) confirmationBeanList);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "不能购买自己的服务呦!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            sellserviceRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 0 hides the badge, and anything over 99 shows "99+"; for example 150 shows "99+" and 7
        // shows "7". setUserVisibleHint and the MessageEvent handler use the same rule.
        int c = MessageNotificationUtil.count;
        if (c != 0) {
            unread_msg_number.setVisibility(View.VISIBLE);
            if (c > 99) {
                unread_msg_number.setText("99+");
            } else {
                unread_msg_number.setText(String.valueOf(c));
            }

        } else {
            unread_msg_number.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (unread_msg_number != null) {
            if (linearLayout != null){
                if (isVisibleToUser){
                    if (linearLayout.getVisibility() == View.VISIBLE){
                        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.topTitleColor));
                    }else {
                        ViewUtils.hideSystemBar(getActivity());
                    }
                }
            }
            if (!isVisibleToUser){
                ViewUtils.hideSystemBar(getActivity());
            }

            if (isVisibleToUser) {
                int c = MessageNotificationUtil.count;
                if (c != 0) {
                    unread_msg_number.setVisibility(View.VISIBLE);
                    if (c > 99) {
                        unread_msg_number.setText("99+");
                    } else {
                        unread_msg_number.setText(String.valueOf(c));
                    }

                } else {
                    unread_msg_number.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        LogUtils.i("---", "messageEvent sell--" + messageEvent.getCount());
        int c = messageEvent.getCount();
        if (c != 0) {
            unread_msg_number.setVisibility(View.VISIBLE);
            if (c > 99) {
                unread_msg_number.setText("99+");
            } else {
                unread_msg_number.setText(String.valueOf(c));
            }
        } else {
            unread_msg_number.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts a fresh selection state. Until this is called, selectedStatusBean is null and the
     * status syncing is skipped.
     */
    public void selecteStatus(SelectedStatusListener selectedStatusListener) {
        this.selectedStatusListener = selectedStatusListener;
        selectedStatusBean = new SelectedStatusBean();
    }

    @Subscribe
    public void onEvent(EventBusModel model) {

        if (model.attentionUserId.equals("-1")) {
            requestAttentionPeople(model.attentionUserId);
        }
    }

    private void requestAttentionPeople(String attentionUserId) {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        // The user's own id shows a toast instead of sending a request.
        if (String.valueOf(UserInfoCache.getUserInfoCache(context).dataBean.getId()).equals(attentionUserId)) {
            loadingDialog.dismiss();
            Toast.makeText(context, "不能关注自己哦！", Toast.LENGTH_SHORT).show();
        } else {
            presenter.requestAttentionPeopleNetwork(true, attentionUserId, "requestAttentionPeopleNetwork");
        }
    }
}
