/*
 * Shows sell services around the user's location as clustered markers on a Baidu map, with a paged
 * pull-to-refresh list below the map. parseArgumentsFromIntent reads the starting category.
 * initData then starts location, wires the list and the search box, and builds three dropdown
 * panels inside ExpandMenuView. getfilterData loads the category, filter and sort options.
 * retrievalConditionData and inithttpData run the full search, and httpOverSuccess replaces the
 * rows and the marker points. Tapping a marker or cluster fills togetherPointbeans_id, and
 * httpOnclickThgetherPoi then pages the list for those ids. Both requests read the same shared
 * criteria: categoryParentId, filtersBeanList and orderId.
 */
package com.pribezo.meteordog.baiduAround;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.LocationFailToastUtil;
import com.pribezo.meteordog.ReleaseService.bean.MarkerBean;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.adapter.AllCategoriesAdapter;
import com.pribezo.meteordog.adapter.FiltrateConditionAdapter;
import com.pribezo.meteordog.adapter.IntelligentSortingAdapter;
import com.pribezo.meteordog.adapter.MapRecycleAdapter;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.api.ApiRetrofit;
import com.pribezo.meteordog.api.ApiService;
import com.pribezo.meteordog.bean.SearchServiceBean;
import com.pribezo.meteordog.bean.SellserviceResult;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.sellServiceModule.bean.RetrievalCondition;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.MarkerClusterUtil;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.ExpandMenuView;
import com.pribezo.meteordog.view.FullyLinearLayoutManager;
import com.githang.statusbar.StatusBarCompat;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Implementing OnMapLoadedCallback lets onMapLoaded run once the map is ready; initData registers
 * this activity for that callback.
 */
public class AroundBaiduSellActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {
    @BindView(R.id.map_toolbar_back)
    ImageView map_back_iv;
    @BindView(R.id.map_pop_recycleview)
    PullLoadMoreRecyclerView recyclerView;

    @BindView(R.id.editText_search_select)
    EditText input_edit;
    @BindView(R.id.expandTabView)
    ExpandMenuView expandTabView;


    MapView mapView;
    BaiduMap baiduMap;
    MarkerClusterUtil clusterUtil;


    MapRecycleAdapter adapter;
    int selectPosition;
    View totalClassificationView, filtrateView;
    GridView totalClassificationGridView;
    /**
     * Holds the panels under the three headers, in header order: category grid, filter list, sort
     * list. getPositon turns a panel into its header index by looking it up here.
     */
    ArrayList<View> mViewArray = new ArrayList<>();

    /**
     * categoryParentId starts from the intent and later changes with taps on the category grid.
     * type becomes 1 only when the intent carried a nonzero categoryParentId; after that, a
     * category tap also resets the filters and the sort order.
     */
    private int categoryParentId, type;
    private String title;
    private ArrayList<String> headerArrayList = new ArrayList<>();
    private AllCategoriesAdapter totalClassificationAdapter;
    private FiltrateConditionAdapter filtrateConditionAdapter;
    private RetrievalCondition retrievalCondition;
    private IntelligentSortingAdapter intelligentSortingAdapter;

    ListView intelligentSortingView;
    RecyclerView filtrateRecyclerView;
    private List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> totalClassificationList = new ArrayList<>();
    private List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filtrateList = new ArrayList<>();
    private List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> intelligentSortingList = new ArrayList<>();
    /**
     * Rows shown by MapRecycleAdapter. The list is handed to the adapter once and afterwards only
     * cleared and refilled in place, each time followed by a data-change notification.
     */
    private List<SellserviceResult.DataBean.ItemsBean> togetherPointResults = new ArrayList<>();
    /**
     * Service ids of the last tapped marker or cluster, sent as serviceIds. httpOverSuccess
     * empties the list, so a new full search is not narrowed to old ids.
     */
    private List<String> togetherPointbeans_id = new ArrayList<>();
    /**
     * Sort id sent with every search; 0 stands for the first row of the sort list.
     */
    private int orderId = 0;
    private String keyword = "";
    /**
     * Chosen item per filter group: the key is the group's index in filtrateList and the value is
     * the item index within that group. Picking again in the same group overwrites the earlier
     * choice.
     */
    private Map<Integer, Integer> map = new HashMap<>(4);
    /**
     * Filters sent with both requests. They are rebuilt from map by the achieve button and emptied
     * by the reset button.
     */
    private List<SearchServiceBean.FiltersBean> filtersBeanList = new ArrayList<>();


    //加载更多时为 true，结果追加到列表而不是替换
    private boolean isXiala;
    /**
     * Page count from the last response; onLoadMore compares page against it.
     */
    private int totalPage;
    private List<SellServiceDataBean.DataBean.PushListsBean> categoryList = new ArrayList<>();
    /**
     * page is the 1-based page asked for by httpOnclickThgetherPoi. Refresh, marker taps and
     * httpOverSuccess set it back to 1, load-more raises it, and a failed load-more lowers it
     * again.
     */
    private int parentposition = 0, chaildposition = 0, page = 1;
    SellserviceResult sellserviceResult;
    /**
     * Marker data for clustering, rebuilt from the points of each successful full search.
     */
    List<MarkerBean> points = new ArrayList<>();
    private boolean iscatoger = true;
    MarkerClusterUtil markerClusterUtil;


    @Override
    public String getTalkingTitle() {
        return "服务地图聚合页";
    }

    ApiService apiService = ApiRetrofit.getInstance().getApiService();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_baiduaround_layout;
    }

    /**
     * selectPosition defaults to -1, so setFilteradapter's selectPosition + 1 checks item 0, the
     * entry that getfilterData prepends, when no position was passed. A passed 2 checks item 3.
     */
    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0096ff"));

        categoryParentId = argIntent.getIntExtra("categoryParentId", 0);
        title = argIntent.getStringExtra("title");
        selectPosition = argIntent.getIntExtra("selectPosition", -1);
        if (categoryParentId != 0) {
            type = 1;
        }
    }

    @Override
    protected void initData() {
        boolean isNetWorkAvailable = Utils.isNetworkAvailable(this);
        if (!isNetWorkAvailable) {
            Toast.makeText(this, "当前网络状况不佳", Toast.LENGTH_SHORT).show();
        }
        // Starts the first search at once; its response arrives later and is handled by
        // httpOverSuccess.
        retrievalConditionData();
        mapView = (MapView) findViewById(R.id.around_mapview);
        baiduMap = mapView.getMap();
        // Shows the location marker, registers the listener and starts locating before centring
        // the map on the position. onDestroy unregisters, stops and removes the marker.
        MyApplication.locationService.openLocationMaker(baiduMap);
        MyApplication.locationService.registerListener();
        MyApplication.locationService.startlocation();
        MyApplication.locationService.locationMarkerandSetcenterPoint(baiduMap);
        baiduMap.setOnMapLoadedCallback(this);
        // Schedules a check, one second later, of whether locating failed.
        locationFail();


        AroundBaiduSellActivity.ClickListener listener = new AroundBaiduSellActivity.ClickListener();
        map_back_iv.setOnClickListener(listener);

        recyclerView.setLinearLayout();
        recyclerView.setPullRefreshEnable(true);
        // Shows the refresh indicator from the start; each response handler calls
        // setPullLoadMoreCompleted to hide it.
        recyclerView.setRefreshing(true);

        recyclerView.setFooterViewBackgroundColor(R.color.gray);

        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads page 1 for the current marker ids and replaces the
                // rows rather than appending to them.
                isXiala = false;
                page = 1;
                httpOnclickThgetherPoi();
            }

            @Override
            public void onLoadMore() {
                recyclerView.setFooterViewText("正在加载...");// 自定义listview底部提示用语
                // Example: with totalPage 3, pulls made at pages 1 and 2 fetch pages 2 and 3. At
                // page 3 only the footer text changes, and the loader is reset after one second.
                if (page < totalPage) {
                    // 网络请求新数据
                    isXiala = true;
                    ++page;
                    httpOnclickThgetherPoi();

                } else {
                    recyclerView.setFooterViewText("没有更多了...");
                    // 定时任务
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            recyclerView.setPullLoadMoreCompleted();// 上拉刷新完成，复原
                        }
                    }, 1000);
                }
            }
        });
        Utils.closeKeybord(input_edit, this);
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        input_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Acts on the keyboard search action or on an Enter key down; other events are
                // ignored. Returning false leaves the default action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null
                        && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Runs inithttpData directly, without the loading dialog that
                    // retrievalConditionData shows. The result goes through httpOverSuccess, which
                    // also resets paging and the marker ids.
                    togetherPointResults.clear();
                    keyword = input_edit.getText().toString();
                    inithttpData();
                    imm.hideSoftInputFromWindow(input_edit.getWindowToken(), 0);
                    return false;
                }
                return false;
            }
        });

        // Header labels must follow the same order as mViewArray, because a panel's index in
        // mViewArray selects the header whose title refreshScreen changes.
        if (EmptyUtil.isEmpty(title)) {
            headerArrayList.add("全部分类");
        } else {
            headerArrayList.add(title);
        }
        headerArrayList.add("筛选");
        headerArrayList.add("智能排序");

        // The panels are inflated without a parent; ExpandMenuView takes them through setValue.
        totalClassificationView = LayoutInflater.from(context).inflate(R.layout.total_classification_layout, null);
        totalClassificationGridView = (GridView) ButterKnife.findById(totalClassificationView, R.id.totalClassification_gridView);
        totalClassificationAdapter = new AllCategoriesAdapter(context, totalClassificationList);
        totalClassificationGridView.setAdapter(totalClassificationAdapter);
        TextView textView_more = (TextView) ButterKnife.findById(totalClassificationView, R.id.textView_more);
        textView_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandTabView.closeView();
            }
        });

        filtrateView = LayoutInflater.from(context).inflate(R.layout.layout_condition_filtrate, null);
        filtrateRecyclerView = (RecyclerView) ButterKnife.findById(filtrateView, R.id.filtrateRecyclerView);
        filtrateRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
        filtrateRecyclerView.addItemDecoration(new MyDecoration(context, FullyLinearLayoutManager.VERTICAL, R.drawable.divider));
        filtrateRecyclerView.setAdapter(filtrateConditionAdapter);

        intelligentSortingView = new ListView(context);
        intelligentSortingView.setDividerHeight(0);

        mViewArray.add(totalClassificationView);
        mViewArray.add(filtrateView);
        mViewArray.add(intelligentSortingView);


        expandTabView.setValue(headerArrayList, mViewArray);
        // getfilterData prepends the all-categories entry and requests the options.
        // setFilteradapter runs now with the local lists and runs again when the options arrive.
        getfilterData();
        setFilteradapter();


        // 重置
        TextView textView_reset = (TextView) ButterKnife.findById(filtrateView, R.id.textView_reset);
        textView_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecks the filter item, drops the chosen items and the request filters, and
                // refreshes the filter list on a later message. It then closes the panel and
                // searches again with no filters.
                filtrateConditionAdapter.setCheckItem(-1);
                filtersBeanList.clear();
                map.clear();
                UpdateRecyclerView();
                expandTabView.closeView();
                retrievalConditionData();
            }
        });
        TextView textView_achieve = (TextView) ButterKnife.findById(filtrateView, R.id.textView_achieve);
        textView_achieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the last clicked child in the adapter, then turns each entry of map into
                // one FiltersBean holding the group id and a single item id. Example: map {0=2,
                // 1=0} yields two filters, group 0 with item 2 and group 1 with item 0.
                filtrateConditionAdapter.setCheckItem(chaildposition);
                filtersBeanList.clear();
                for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                    SellServiceDataBean.DataBean.FilterListsBean.FiltersBean fbean = filtrateList.get(entry.getKey());
                    SellServiceDataBean.DataBean.FilterListsBean.FiltersBean.ItemsBean itemsBean = filtrateList.get(entry.getKey()).getItems().get(entry.getValue());
                    // A group or item that is missing from the loaded data is skipped instead of
                    // being sent.
                    if (fbean == null || itemsBean == null) continue;
                    SearchServiceBean.FiltersBean filtersBean = new SearchServiceBean.FiltersBean();
                    filtersBean.setId(fbean.getId());
                    filtersBean.setItemIds(Collections.singletonList(itemsBean.getItem_id()));
                    filtersBeanList.add(filtersBean);
                }
                expandTabView.closeView();
                iscatoger = false;
                retrievalConditionData();
            }
        });
        // Applies zoom 12 straight away; onMapLoaded animates to the same level once the map has
        // loaded.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(12.0f);
        baiduMap.setMapStatus(msu);

    }

    /**
     * Rebuilds all three panel adapters from the current lists. This is needed because
     * getfilterData assigns new list objects to filtrateList and intelligentSortingList, and those
     * lists must be handed to new adapters. handlebutton then reattaches the click listeners that
     * use these adapters.
     */
    private void setFilteradapter() {
        totalClassificationAdapter = new AllCategoriesAdapter(AroundBaiduSellActivity.this, totalClassificationList);
        totalClassificationAdapter.setCheckItem(selectPosition + 1);
        totalClassificationGridView.setAdapter(totalClassificationAdapter);
        filtrateConditionAdapter = new FiltrateConditionAdapter(AroundBaiduSellActivity.this, filtrateList,
                new FiltrateConditionAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int parentposition, int chaildposition) {

                        // Records the choice per group for the achieve button and keeps the latest
                        // pair through setPosition.
                        map.put(parentposition, chaildposition);
                        setPosition(parentposition, chaildposition);
                    }
                });
        filtrateRecyclerView.setAdapter(filtrateConditionAdapter);
        intelligentSortingAdapter = new IntelligentSortingAdapter(context, intelligentSortingList);
        intelligentSortingView.setAdapter(intelligentSortingAdapter);
        handlebutton();

    }

    /**
     * Shows the empty view when there are no rows. The adapter and its divider are created on the
     * first call only, so the decoration is added once; later calls just notify.
     */
    private void setadapter() {    //---没有数据时的显示
        if (togetherPointResults.size() <= 0) {
            nodata_linear.setVisibility(View.VISIBLE);
            noData_text.setText("暂无相关服务");
        } else {
            nodata_linear.setVisibility(View.GONE);
        }
        if (adapter == null) {
            adapter = new MapRecycleAdapter(this, R.layout.aroundbaidumap_recycleview_item_layout, togetherPointResults);
            adapter.setType(true);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new MyDecoration(context, FullyLinearLayoutManager.VERTICAL, R.drawable.divider));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops locating, removes the location marker and clears overlays before destroying the
        // MapView; mapView is null afterwards.
        super.onDestroy();
        MyApplication.locationService.unregisterListener(); //注销掉监听
        MyApplication.locationService.stoplocation(); //停止定位服务
        MyApplication.locationService.closeMylocationMarker(baiduMap);
        OverMap.clearOverlay(baiduMap);
        mapView.onDestroy();
        mapView = null;
    }

    private void getfilterData() {  //筛选数据的请求
        // The prepended entry has id 0 and sits at grid position 0, so choosing it means no
        // category filter; the server's categories follow it.
        SellServiceDataBean.DataBean.FilterListsBean.CategoryBean categoryBean = new SellServiceDataBean.DataBean.FilterListsBean.CategoryBean();
        categoryBean.setName("全部分类");
        categoryBean.setId(0);
        totalClassificationList.add(categoryBean);
        // businessType 1 is appended to the filter URL.
        businessType = 1;
        HttpPresenterUtil.http(apiService.mapfilterSell(SystemContant.TOKEN, SystemContant.map_sell_url_filter + businessType), new Subscriber<SellServiceDataBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(AroundBaiduSellActivity.this, "筛选数据加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(SellServiceDataBean sellServiceDataBean) {
                LogUtils.i("sss", "ooo---" + sellServiceDataBean.getData());
                if (sellServiceDataBean != null) {
                    // Categories are appended to the existing list; filters and sort orders
                    // replace their lists, and setFilteradapter passes the new lists to new
                    // adapters.
                    totalClassificationList.addAll(sellServiceDataBean.getData().getFilterLists().getCategory());
                    filtrateList = sellServiceDataBean.getData().getFilterLists().getFilters();
                    intelligentSortingList = sellServiceDataBean.getData().getFilterLists().getOrders();
                    setFilteradapter();
                }
            }
        });


    }

    int businessType;

    /**
     * Full search. It sends the location if known, the typed keyword if not empty, the sort, the
     * category, the filters and useLbs 1, but no page or service ids. The response replaces rows
     * and markers through httpOverSuccess.
     */
    private void inithttpData() {// 初始化刷新列表的数据
        SearchServiceBean serviceBean = new SearchServiceBean();
        if (SystemContant.currentPoint != null) {
            serviceBean.setLat(SystemContant.currentPoint.latitude);
            serviceBean.setLon(SystemContant.currentPoint.longitude);
        }
        if (!EmptyUtil.isEmpty(input_edit.getText().toString())) {
            serviceBean.setKeyword(input_edit.getText().toString());
        }
        serviceBean.setOrderId(orderId);
        serviceBean.setCategoryParentId(categoryParentId);

        serviceBean.setFilters(filtersBeanList);
        serviceBean.setUseLbs(1);
        HttpPresenterUtil.http(apiService.initMapsearch(SystemContant.TOKEN, serviceBean, SystemContant.map_sell_url_initPoint), new Subscriber<SellserviceResult>() {
            @Override
            public void onCompleted() {
                // Both completion and error end the pull indicator; onNext and onError dismiss the
                // loading dialog if it is showing.
                recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onError(Throwable e) {
                recyclerView.setPullLoadMoreCompleted();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onNext(SellserviceResult sellserviceResult) {
                httpOverSuccess(sellserviceResult);
                keyword = "";
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * Paged list request narrowed to togetherPointbeans_id. It sends the same criteria as
     * inithttpData plus serviceIds and page. On success, rows are replaced when isXiala is false
     * and appended on load-more.
     */
    public void httpOnclickThgetherPoi() {// 刷新列表
        SearchServiceBean serviceBean = new SearchServiceBean();
        if (!EmptyUtil.isEmpty(input_edit.getText().toString())) {
            serviceBean.setKeyword(input_edit.getText().toString());
        }
        if (SystemContant.currentPoint != null) {
            serviceBean.setLat(SystemContant.currentPoint.latitude);
            serviceBean.setLon(SystemContant.currentPoint.longitude);
        }
        serviceBean.setOrderId(orderId);
        serviceBean.setFilters(filtersBeanList);
        serviceBean.setServiceIds(togetherPointbeans_id);
        serviceBean.setCategoryParentId(categoryParentId);
        serviceBean.setUseLbs(1);
        serviceBean.setPage(page);

        HttpPresenterUtil.http(apiService.onclickPointtogether(SystemContant.TOKEN, serviceBean, SystemContant.map_sell_url_initPoint), new Subscriber<SellserviceResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                recyclerView.setPullLoadMoreCompleted();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A failed load-more undoes the increment from onLoadMore, so the next pull asks
                // for the same page again; for example, a failed page 3 puts page back to 2.
                if (isXiala && page > 1) {
                    --page;
                }
            }

            @Override
            public void onNext(SellserviceResult sellserviceResult) {
                recyclerView.setPullLoadMoreCompleted();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (sellserviceResult != null) {
                    totalPage = sellserviceResult.getData().getTotalPage();
                    if (!isXiala) {
                        togetherPointResults.clear();
                    }

                    togetherPointResults.addAll(sellserviceResult.getData().getItems());
                    recyclerView.setPullLoadMoreCompleted();
                    setadapter();
                }
            }
        });
    }


    private void httpOverSuccess(SellserviceResult sellserviceResult) {       //请求后的信息的显示
        // Resets paging and the marker ids and empties the rows, notifying at once, before
        // refilling the rows from this response.
        page = 1;
        togetherPointbeans_id.clear();
        togetherPointResults.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (sellserviceResult != null) {
            totalPage = sellserviceResult.getData().getTotalPage();
        }
        if (sellserviceResult.getData().getItems() != null) {
            togetherPointResults.addAll(sellserviceResult.getData().getItems());
        }
        // Only a successful response that carries points rebuilds points. Each point's lat and lon
        // become a LatLng, and its avatar URL and id are copied.
        if (sellserviceResult != null && sellserviceResult.isSuccess() && sellserviceResult.getData().getPoints() != null) {
            List<SellserviceResult.DataBean.PointsBean> beans = sellserviceResult.getData().getPoints();
            // Each successful response that has points replaces the points on the map.
            points.clear();
            for (int i = 0; i < beans.size(); i++) {
                MarkerBean markerBean = new MarkerBean();
                markerBean.setAvatarUrl(beans.get(i).getAvatarUrl());
                markerBean.setmLatLng(new LatLng(beans.get(i).getLat(), beans.get(i).getLon()));
                markerBean.setId(beans.get(i).getId());
                points.add(markerBean);
            }
        }
        // Refreshes the list and the empty view, then makes sure the cluster helper exists.
        setadapter();
        setMarkerClusterUtil();
    }

    private void setMarkerClusterUtil() {
        // The helper is created once with points. Later searches clear and refill that same list
        // object and never reassign it.
        if (markerClusterUtil == null) {
            markerClusterUtil = new MarkerClusterUtil(this, baiduMap, points, new MarkerClusterListener() {
                @Override
                public void onClickPointClusters(Collection<MarkerClusterUtil.MyItem> markerList) {
                    // A cluster tap collects every id in the cluster and loads page 1 of the list
                    // for those services.
                    togetherPointbeans_id.clear();
                    adapter.notifyDataSetChanged();
                    LogUtils.i("aaa", "idssss");
                    for (MarkerClusterUtil.MyItem item : markerList) {
                        togetherPointbeans_id.add(item.getId());
                    }
                    isXiala = false;
                    page = 1;
                    httpOnclickThgetherPoi();
                }

                @Override
                public void onClickPointCluster(MarkerClusterUtil.MyItem item) {
                    // A single-marker tap narrows the list to that one service, starting from page
                    // 1.
                    togetherPointbeans_id.clear();
                    adapter.notifyDataSetChanged();
                    LogUtils.i("aaa", "id");
                    togetherPointbeans_id.add(item.getId());
                    isXiala = false;
                    page = 1;
                    httpOnclickThgetherPoi();
                }
            });
        }
    }

    @Override
    public void onMapLoaded() {                 //地图缩放层级
        // Animates to zoom 12 once the map has loaded.
        MapStatus ms = new MapStatus.Builder().zoom(12.0f).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    /**
     * The category grid and the sort list each follow the same steps on a tap: set the check,
     * retitle the header, store the chosen id, close the panel and search again with the loading
     * dialog.
     */
    public void handlebutton() {
        expandTabView.setOnButtonClickListener(new ExpandMenuView.OnButtonClickListener() {
            @Override
            public void onClick(int selectPosition, boolean isChecked) {
                LogUtils.i("eee", "expandview onclick");
            }
        });

        totalClassificationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                totalClassificationAdapter.setCheckItem(position);
                LogUtils.i("eee", "totalClassificationGridView position--" + position + "id--" + id);
                // Position 0 is the entry prepended by getfilterData, so it maps to category id 0
                // and the fixed label; other positions use the entry's own name and id.
                refreshScreen(totalClassificationView, position == 0 ? "全部分类" : (totalClassificationList.get(position)).getName());
                categoryParentId = position == 0 ? 0 : (totalClassificationList.get(position)).getId();
                expandTabView.closeView();
                iscatoger = true;
                // When the screen was opened for a category, changing the category also drops the
                // filters and the sort.
                if (type == 1) {
                    filtersBeanList.clear();
                    orderId = 0;
                }
                retrievalConditionData();
            }
        });
        intelligentSortingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                LogUtils.i("eee", "intell position--" + position + "id--" + id);
                intelligentSortingAdapter.setCheckItem(position);
                // Position 0 restores the sort header's original label, headerArrayList.get(2),
                // and sort id 0.
                refreshScreen(intelligentSortingView, position == 0 ? headerArrayList.get(2) : (intelligentSortingList.get(position)).getName());
                orderId = position == 0 ? 0 : (intelligentSortingList.get(position)).getId();
                expandTabView.closeView();
                iscatoger = false;
                retrievalConditionData();
            }
        });
    }

    /**
     * 刷新筛选栏
     *
     * @param view    刷新的view
     * @param showText 刷新后的文字
     */
    private void refreshScreen(View view, String showText) {
        int position = getPositon(view);     //所属view的下标
        if (position >= 0) {
            expandTabView.setTitle(showText, position);
        }
    }

    /**
     * 查找指定view的下标
     *
     * @param tView 指定view
     * @return int对应下标, 查询不到为-1
     */
    private int getPositon(View tView) {
        // Matches by reference, so only the exact panel objects held in mViewArray are found.
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    ///获取有服务的集合
    private void retrievalConditionData() {
        // Each call creates and shows a new LoadingDialog and hides the empty view before the
        // search. inithttpData's onNext or onError dismisses the dialog.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        nodata_linear.setVisibility(View.GONE);

        inithttpData();
    }



    private void setPosition(int parentposition, int chaildposition) {
        // Only stores the last clicked pair; the achieve button reads chaildposition.
        this.parentposition = parentposition;
        this.chaildposition = chaildposition;
    }

    private void UpdateRecyclerView() {
        // Posts the notify to the thread's message queue, so it runs after the current click
        // handling has finished.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                filtrateConditionAdapter.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }

    /**
     * Handles only the toolbar back button, which closes the activity.
     */
    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.map_toolbar_back://点击返回
                    finish();
                    break;
                default:
                    break;
            }
        }
    }


    private void removeallMarker() {
        // Removes everything drawn on the map, markers included.
        baiduMap.clear();

    }

//判断定位是否失败

    private void locationFail() {
        // Runs the location check one second later, giving locating time to produce a result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LocationFailToastUtil.locationcheck();
            }
        }, 1 * 1000);
    }


    /**
     * Set by the generated ViewBinder; setadapter and retrievalConditionData use them to show or
     * hide the empty view.
     */
    @BindView(R.id.nodata_top) RelativeLayout nodata_linear;
    @BindView(R.id.noData_text) TextView noData_text;
}
