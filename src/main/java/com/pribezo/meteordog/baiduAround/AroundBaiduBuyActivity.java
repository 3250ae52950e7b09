/*
 * Shows a Baidu map of nearby demand points, with a paged list under it and a three-tab drop-down
 * (category grid, filter list, sort list) above it. initData starts location, loads the filter
 * options once and runs the first search. Every change of condition goes through
 * retrievalConditionData to inithttpData, which clears the map, posts the current keyword,
 * category, sort, filters and location, and hands the response to httpOverSuccess to refill the
 * list and build cluster markers. A marker or cluster tap, a pull to refresh and a load-more all
 * go through httpOnclickThgetherPoi, which asks for a page of items for the selected point ids.
 * The fields page, totalPage, isXiala and togetherPointResults are shared by these paths.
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

public class AroundBaiduBuyActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {
    BaiduMap baiduMap;
    MapView mapView;
    int businessType;
    @BindView(R.id.map_toolbar_back)
    ImageView map_back_iv;
    @BindView(R.id.map_pop_recycleview)
    PullLoadMoreRecyclerView recyclerView;
    @BindView(R.id.editText_search_select)
    EditText input_edit;
    MapRecycleAdapter adapter;
    SellserviceResult sellserviceResult;
    MarkerClusterUtil clusterUtil;
    MarkerClusterUtil markerClusterUtil;
    int selectPosition;
    @BindView(R.id.expandTabView)
    ExpandMenuView expandTabView;
    ArrayList<View> mViewArray = new ArrayList<View>();
    @BindView(R.id.nodata_top)
    RelativeLayout linearLayout_nodata;
    @BindView(R.id.noData_text)
    TextView noData_text;
    List<MarkerBean> points = new ArrayList<>();
    ApiService apiService = ApiRetrofit.getInstance().getApiService();

    @Override
    public String getTalkingTitle() {
        return "需求地图聚合页";
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_baiduaround_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        StatusBarCompat.setStatusBarColor(AroundBaiduBuyActivity.this, Color.parseColor("#0096ff"));
        // A missing extra gives 0, meaning all categories; a nonzero id sets type to 1, which
        // later makes a category tap also clear the chosen filters and sort order.
        this.categoryParentId = argIntent.getIntExtra("categoryParentId", 0);
        title = argIntent.getStringExtra("title");
        // Defaults to -1; setFilteradapter only marks a grid cell when the value is above 0.
        selectPosition = argIntent.getIntExtra("selectPosition", -1);
        LogUtils.i("---", "cate-id" + categoryParentId);
        if (categoryParentId != 0) {
            type = 1;
        }
    }

    @Override
    protected void initData() {

        boolean isNetWorkAvailable = Utils.isNetworkAvailable(this);
        if (!isNetWorkAvailable) {
            Toast.makeText(AroundBaiduBuyActivity.this, "当前网络状况不佳", Toast.LENGTH_SHORT).show();
        }

        // Runs before mapView and baiduMap are assigned, so on this first call inithttpData skips
        // clearing the map because baiduMap is still null.
        retrievalConditionData();

        mapView = (MapView) findViewById(R.id.around_mapview);
        baiduMap = mapView.getMap();

        /**
         * 百度地图定位标记点并且设置中心点
         */

        MyApplication.locationService.openLocationMaker(baiduMap);
        // The location service is shared through MyApplication; onDestroy unregisters the
        // listener, stops location and removes the marker that these calls set up.
        MyApplication.locationService.registerListener();
        MyApplication.locationService.startlocation();
        MyApplication.locationService.locationMarkerandSetcenterPoint(baiduMap);


        // onMapLoaded then animates the map to zoom level 12.
        baiduMap.setOnMapLoadedCallback(this);

        // Schedules a location check one second from now on the main thread's handler.
        locationFail();
        ClickListener listener = new ClickListener();
        map_back_iv.setOnClickListener(listener);
        recyclerView.setLinearLayout();
        recyclerView.setPullRefreshEnable(true);
        recyclerView.setRefreshing(true);//设置为自动加载
        recyclerView.setFooterViewBackgroundColor(R.color.gray);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with isXiala false, so onNext replaces the list
                // instead of appending; it reuses whatever point ids the last marker tap or search
                // left in togetherPointbeans_id.
                page = 1;
                isXiala = false;
                httpOnclickThgetherPoi();
                recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                recyclerView.setFooterViewText("正在加载...");
                // With totalPage 3, page 2 becomes 3 and the results are appended; at page 3 the
                // footer shows the end text and no request is made. A failed load-more rolls page
                // back in onError.
                if (page < totalPage) {
                    page++;
                    isXiala = true;
                    httpOnclickThgetherPoi();

                } else {
                    LogUtils.i("---", "current--" + Thread.currentThread().getName());
                    recyclerView.setFooterViewText("没有更多了");
                    // The one-second delay keeps the "没有更多了" footer visible before the load-more
                    // state is closed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.setPullLoadMoreCompleted();
                        }
                    }, 1000);
                }
            }
        });

        Utils.closeKeybord(input_edit, this);
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        input_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {

                // A search runs only when the callback carries a key-down KeyEvent. Editor actions
                // delivered with a null event are ignored.
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The list is cleared at once so the old results do not stay under a new
                    // keyword; the request itself reads the text from input_edit, not from the
                    // keyword field.
                    togetherPointResults.clear();
                    keyword = input_edit.getText().toString();//搜索的关键字
                    retrievalConditionData();


                    // 隐藏键盘
                    imm.hideSoftInputFromWindow(input_edit.getWindowToken(), 0);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }
        });
        //设置全部分类网格
        if (EmptyUtil.isEmpty(title)) {
            // Headers are kept in the same order as the views added to mViewArray below; setValue
            // pairs them by index, and the sort tap reads index 2 as its default title.
            headerArrayList.add("全部分类");
        } else {
            headerArrayList.add(title);
        }

        headerArrayList.add("筛选");
        headerArrayList.add("智能排序");

        // The grid adapter created here is replaced by the one built in setFilteradapter over the
        // same list.
        totalClassificationView = LayoutInflater.from(context).inflate(R.layout.total_classification_layout, null);//网格
        totalClassificationGridView = ButterKnife.findById(totalClassificationView, R.id.totalClassification_gridView);
        totalClassificationAdapter = new AllCategoriesAdapter(context, totalClassificationList);
        totalClassificationGridView.setAdapter(totalClassificationAdapter);
        TextView textView_more = ButterKnife.findById(totalClassificationView, R.id.textView_more);
        textView_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//收起界面
                expandTabView.closeView();
            }
        });

        //筛选
        filtrateView = LayoutInflater.from(context).inflate(R.layout.layout_condition_filtrate, null);
        filtrateRecyclerView = ButterKnife.findById(filtrateView, R.id.filtrateRecyclerView);
        filtrateRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
        filtrateRecyclerView.addItemDecoration(new MyDecoration(context, FullyLinearLayoutManager.VERTICAL, R.drawable.divider));
        // filtrateConditionAdapter is still null at this point; setFilteradapter creates it and
        // sets it on this RecyclerView.
        filtrateRecyclerView.setAdapter(filtrateConditionAdapter);

        //智能排序
        intelligentSortingView = new ListView(context);
        intelligentSortingView.setDividerHeight(0);

        mViewArray.add(totalClassificationView);
        mViewArray.add(filtrateView);
        mViewArray.add(intelligentSortingView);
        expandTabView.setValue(headerArrayList, mViewArray);
        // getfilterData adds the all-categories placeholder at once and starts the request.
        // setFilteradapter then builds adapters over the lists as they stand, and runs again from
        // onNext when the server data arrives.
        getfilterData();
        setFilteradapter();
        TextView textView_reset = ButterKnife.findById(filtrateView, R.id.textView_reset);
        //重置
        textView_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the check mark, the chosen group-to-item map and the built filters,
                // refreshes the list on a later main-thread pass, then searches again with no
                // filters.
                filtrateConditionAdapter.setCheckItem(-1);
                filtersBeanList.clear();
                map.clear();
                UpdateRecyclerView();
                expandTabView.closeView();
                retrievalConditionData();
            }
        });
        TextView textView_achieve = ButterKnife.findById(filtrateView, R.id.textView_achieve);
        //完成
        textView_achieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chaildposition holds the item index of the last filter tapped in any group.
                filtrateConditionAdapter.setCheckItem(chaildposition);
                filtersBeanList.clear();
                // map holds one chosen item index per filter group index, so each entry becomes
                // one FiltersBean. For example, {1→2} yields the id of filtrateList[1] with an
                // item list holding only the id of that group's item 2.
                for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                    SellServiceDataBean.DataBean.FilterListsBean.FiltersBean fbean = filtrateList.get(entry.getKey());
                    SellServiceDataBean.DataBean.FilterListsBean.FiltersBean.ItemsBean itemsBean = filtrateList.get(entry.getKey()).getItems().get(entry.getValue());

                    if (fbean != null && itemsBean != null) {
                        SearchServiceBean.FiltersBean fb = new SearchServiceBean.FiltersBean();
                        fb.setId(fbean.getId());
                        fb.setItemIds(Collections.singletonList(itemsBean.getItem_id()));
                        filtersBeanList.add(fb);
                    }
                }
                expandTabView.closeView();
                // Marks the request as coming from filter or sort, not from a category choice.
                iscatoger = false;
                retrievalConditionData();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location and overlays are released before mapView.onDestroy so those calls still reach a
        // live map.
        MyApplication.locationService.unregisterListener();
        MyApplication.locationService.stoplocation();
        MyApplication.locationService.closeMylocationMarker(baiduMap);
        OverMap.clearOverlay(baiduMap);

        mapView.onDestroy();
        mapView = null;

    }

    /**
     * Only the back button is routed here; it closes the activity.
     */
    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.map_toolbar_back:
                    finish();
                    break;

            }
        }
    }

    /**
     * Called once from initData and again when the filter data arrives, so each call rebuilds all
     * three adapters and then reattaches their click handlers through handlebutton.
     */
    private void setFilteradapter() {
        totalClassificationAdapter = new AllCategoriesAdapter(this, totalClassificationList);

        if (selectPosition > 0) {
            // Grid index 0 is the placeholder, so incoming selectPosition 2 checks grid cell 3.
            totalClassificationAdapter.setCheckItem(selectPosition + 1);//因为前面加了一条数据“全部分类”
        }

        totalClassificationGridView.setAdapter(totalClassificationAdapter);
        filtrateConditionAdapter = new FiltrateConditionAdapter(this, filtrateList, new FiltrateConditionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int parentposition, int chaildposition) {
                // put overwrites an earlier choice in the same group, which keeps one chosen item
                // per group.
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
     * Shows the empty-state view when the result list is empty and hides it otherwise.
     */
    private void setadapter() {
        if (togetherPointResults.size() <= 0) {
            linearLayout_nodata.setVisibility(View.VISIBLE);
            noData_text.setText("暂无相关需求");
        } else {
            linearLayout_nodata.setVisibility(View.GONE);
        }
        if (adapter == null) {
            // The adapter holds the togetherPointResults list itself. Later calls only notify it,
            // so that list must be changed in place with clear and addAll, never replaced.
            adapter = new MapRecycleAdapter(this, R.layout.aroundbaidumap_recycleview_item_layout, togetherPointResults);
            adapter.setType(false);
            recyclerView.setAdapter(adapter);
            // The divider is added only on the first call, so repeated searches do not stack
            // decorations.
            recyclerView.addItemDecoration(new MyDecoration(context, FullyLinearLayoutManager.VERTICAL, R.drawable.divider));
            recyclerView.setPullLoadMoreCompleted();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void getfilterData() {

        SellServiceDataBean.DataBean.FilterListsBean.CategoryBean categoryBean = new SellServiceDataBean.DataBean.FilterListsBean.CategoryBean();
        categoryBean.setName("全部分类");
        categoryBean.setId(0);
        // The placeholder with id 0 takes index 0, so server categories start at index 1, which
        // handlebutton relies on when it maps a tapped grid position to a category.
        totalClassificationList.add(categoryBean);
        businessType = 2;
        LogUtils.i("---", "url---" + SystemContant.map_sell_url_filter + businessType);
        // The business type 2 is appended to the filter URL to select which filter set the server
        // returns.
        HttpPresenterUtil.http(apiService.mapfilterSell(SystemContant.TOKEN, SystemContant.map_sell_url_filter + businessType), new Subscriber<SellServiceDataBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(AroundBaiduBuyActivity.this, "当前网络状况不佳", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(SellServiceDataBean o) {
                LogUtils.i("sss", "ooo---" + o.getData());
                if (o != null) {
                    // Categories, filter groups and sort orders are appended to the lists the
                    // adapters already use, and setFilteradapter then rebuilds the adapters over
                    // them.
                    totalClassificationList.addAll(o.getData().getFilterLists().getCategory());
                    LogUtils.i("---", "list---" + totalClassificationList.get(0).getName() + "--id---" + totalClassificationList.get(0).getId());
                    filtrateList.addAll(o.getData().getFilterLists().getFilters());
                    intelligentSortingList.addAll(o.getData().getFilterLists().getOrders());
                    setFilteradapter();
                }
            }
        });


    }

    /**
     * A full search. It clears all map overlays, then sends the location when known, the keyword
     * only when it is not empty, and the sort, category and filters. It sends no page or point
     * ids, so the server returns a first result set with new points.
     */
    private void inithttpData() {

        if (baiduMap != null) {
            removeallMarker();
        }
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

        // A new dialog is made on each search; the callbacks dismiss it only if it is still
        // showing.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        LogUtils.i("---", "httpinit--");
        HttpPresenterUtil.http(apiService.initMapsearch(SystemContant.TOKEN, serviceBean, SystemContant.map_buy_url_initPoint), new Subscriber<SellserviceResult>() {
            @Override
            public void onCompleted() {
                recyclerView.setPullLoadMoreCompleted();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                recyclerView.setPullLoadMoreCompleted();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onNext(SellserviceResult o) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                keyword = "";
                httpOverSuccess(o);

            }
        });
    }

    /**
     * totalPage comes from the latest response and bounds load-more; isXiala is true only while a
     * load-more appends results.
     */
    private int totalPage;//分页总数
    private int type;
    private boolean isXiala;

    /**
     * Reuses the existing dialog if there is one. The keyword is always sent here, even when
     * empty, together with the point ids of the last marker tap and the current page.
     */
    public void httpOnclickThgetherPoi() {
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
        SearchServiceBean serviceBean = new SearchServiceBean();
        serviceBean.setKeyword(input_edit.getText().toString());
        if (SystemContant.currentPoint != null) {
            serviceBean.setLat(SystemContant.currentPoint.latitude);
            serviceBean.setLon(SystemContant.currentPoint.longitude);
        }
        serviceBean.setOrderId(orderId);
        serviceBean.setFilters(filtersBeanList);
        serviceBean.setCategoryParentId(categoryParentId);
        serviceBean.setServiceIds(togetherPointbeans_id);
        serviceBean.setUseLbs(1);
        serviceBean.setPage(page);
        HttpPresenterUtil.http(apiService.onclickPointtogether(SystemContant.TOKEN
                , serviceBean, SystemContant.map_buy_url_initPoint), new Subscriber<SellserviceResult>() {
            @Override
            public void onCompleted() {
                recyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onError(Throwable e) {
                recyclerView.setPullLoadMoreCompleted();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A failed load-more undoes its page++, so a retry asks for the same page again;
                // for example, page 2→3 fails and page is back at 2.
                if (isXiala && page > 1) {
                    page--;
                }
            }

            @Override
            public void onNext(SellserviceResult o) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }


                if (o != null) {
                    totalPage = o.getData().getTotalPage();

                    // Page 1 requests (refresh or marker tap) replace the list; load-more appends
                    // to it.
                    if (!isXiala) {
                        togetherPointResults.clear();
                    }

                    togetherPointResults.addAll(o.getData().getItems());

                    recyclerView.setPullLoadMoreCompleted();
                    setadapter();
                }
            }
        });
    }

    private void httpOverSuccess(SellserviceResult o) {

        // A new search result drops the point ids of the last marker tap and restarts paging at
        // page 1 before the list is refilled.
        togetherPointbeans_id.clear();
        togetherPointResults.clear();
        page = 1;

        if (o != null) {
            totalPage = o.getData().getTotalPage();
        }
        if (o.getData().getItems() != null) {
            togetherPointResults.addAll(o.getData().getItems());
        }
        setadapter();
        // Markers are rebuilt only for a successful response that carries points; the list above
        // is filled even when that check fails.
        if (o != null && o.isSuccess()) {
            if (o.getData().getPoints() != null) {
                sellserviceResult = o;
                List<SellserviceResult.DataBean.PointsBean> beans = o.getData().getPoints();


                // Each response that carries points replaces the marker points.
                points.clear();
                for (int i = 0; i < beans.size(); i++) {
                    MarkerBean markerBean = new MarkerBean();
                    markerBean.setAvatarUrl(beans.get(i).getAvatarUrl());
                    markerBean.setmLatLng(new LatLng(beans.get(i).getLat(), beans.get(i).getLon()));
                    markerBean.setId(beans.get(i).getId());
                    points.add(markerBean);
                }
                LogUtils.i("---", "points---" + points.size());
                setadapter();//RecyclerView的adapter


                setMarkerClusterUtil(beans); //点聚合
            }
        }
    }

    /**
     * The cluster helper is created only on the first call, over the shared points list; later
     * calls leave it as it is, with points already refilled in place.
     */
    private void setMarkerClusterUtil(List<SellserviceResult.DataBean.PointsBean> beans) {
        if (markerClusterUtil == null) {
            markerClusterUtil = new MarkerClusterUtil(this, baiduMap, points, new MarkerClusterListener() {
                @Override
                public void onClickPointClusters(Collection<MarkerClusterUtil.MyItem> items) {//点击集合
                    // A cluster tap gathers the ids of every item in it and loads page 1 of those
                    // items into the list.
                    togetherPointbeans_id.clear();
                    for (MarkerClusterUtil.MyItem item : items) {
                        togetherPointbeans_id.add(item.getId());
                    }
                    page = 1;
                    isXiala = false;
                    httpOnclickThgetherPoi();
                }

                @Override
                public void onClickPointCluster(MarkerClusterUtil.MyItem item) {//点击单个点
                    // A single marker tap does the same with just its own id.
                    togetherPointbeans_id.clear();
                    togetherPointbeans_id.add(item.getId());
                    page = 1;
                    isXiala = false;
                    httpOnclickThgetherPoi();
                }
            });
        }
    }

    /**
     * 地图加载完成后缩放到合适的缩放级别
     */
    @Override
    public void onMapLoaded() {
        // Zoom level 12 is applied through an animated status change once the map tiles have
        // loaded.
        MapStatus ms = new MapStatus.Builder().zoom(12).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));

    }

    //回调监听
    public void handlebutton() {
        // The tab button callback only logs; each tab's real work is done by the item listeners
        // below.
        expandTabView.setOnButtonClickListener(new ExpandMenuView.OnButtonClickListener() {
            @Override
            public void onClick(int selectPosition, boolean isChecked) {
                LogUtils.i("eee", "expandview onclick");
            }
        });

        totalClassificationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//全部分类
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                totalClassificationAdapter.setCheckItem(position);
                // Position 0 is the placeholder, so it shows the all-categories title and maps to
                // category id 0.
                refreshScreen(totalClassificationView, position == 0 ? "全部分类" : totalClassificationList.get(position).getName());
                categoryParentId = (position == 0) ? 0 : totalClassificationList.get(position).getId();
                expandTabView.closeView();
                iscatoger = true;
                // Only when the screen was opened with a category does a category change also drop
                // the built filters and reset the sort to 0.
                if (type == 1) {
                    filtersBeanList.clear();
                    orderId = 0;
                }
                retrievalConditionData();
            }
        });
        intelligentSortingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//智能排序
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.i("eee", "intell position--" + position + "id--" + id);
                intelligentSortingAdapter.setCheckItem(position);
                // Sort position 0 restores the tab's default header text and order id 0.
                refreshScreen(intelligentSortingView, (position == 0) ? headerArrayList.get(2) : intelligentSortingList.get(position).getName());
                orderId = (position == 0) ? 0 : intelligentSortingList.get(position).getId();
                expandTabView.closeView();
                iscatoger = false;
                retrievalConditionData();
            }
        });
    }

    //刷新标题
    private void refreshScreen(View view, String showText) {

        // The tab index is found by the view itself; -1 means the view is not one of the tabs, and
        // then the title is left as it is.
        int position = getPositon(view);
        if (position >= 0) {
            expandTabView.setTitle(showText, position);
        }
    }

    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            // Compared with ==, so the exact view instance added to mViewArray must be passed.
            if (mViewArray.get(i) == tView) {
                return i;
            }

        }
        return -1;
    }

    /**
     * 下拉筛选条件
     */

    View filtrateView;
    RecyclerView filtrateRecyclerView;
    private FiltrateConditionAdapter filtrateConditionAdapter;
    ListView intelligentSortingView;
    private IntelligentSortingAdapter intelligentSortingAdapter;
    View totalClassificationView;
    GridView totalClassificationGridView;
    private AllCategoriesAdapter totalClassificationAdapter;
    private ArrayList<String> headerArrayList = new ArrayList();
    private List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> totalClassificationList = new ArrayList<>();

    private List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filtrateList = new ArrayList<>();
    private List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> intelligentSortingList = new ArrayList<>();

    private List<SellserviceResult.DataBean.ItemsBean> togetherPointResults = new ArrayList<>();
    private List<String> togetherPointbeans_id = new ArrayList<>();
    private int categoryParentId = 0;//默认为全部分类
    private int orderId = 0;//排序，默认为0：智能排序
    private String keyword = "";
    private String title;
    /**
     * Maps a filter group index to the chosen item index within that group, one entry per group.
     */
    private Map<Integer, Integer> map = new HashMap<>(4);
    private List<SearchServiceBean.FiltersBean> filtersBeanList = new ArrayList<>();//筛选参数
    private List<SellServiceDataBean.DataBean.PushListsBean> categoryList = new ArrayList<>();

    private int parentposition = 0;
    private int chaildposition = 0;
    private int page = 1;
    /**
     * Set to true by category taps and to false by filter and sort actions.
     */
    private boolean iscatoger = true;//true 表示分类选择出现的http请求，false 表示筛选和排序status

    /**
     * Stores the last tapped group and item pair; the done button reads chaildposition from here.
     */
    private void setPosition(int parentposition, int chaildposition) {
        this.parentposition = parentposition;
        this.chaildposition = chaildposition;
    }

    /**
     * The notify is posted to the handler of the calling thread's looper, so it runs after the
     * current click has been handled.
     */
    private void UpdateRecyclerView() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                filtrateConditionAdapter.notifyDataSetChanged();
            }
        };
        handler.post(r);

    }

    private void retrievalConditionData() {
        // The empty-state view is hidden while a search runs; setadapter shows it again if the
        // result is empty.
        linearLayout_nodata.setVisibility(View.GONE);
        inithttpData();//处理点聚合的数据

    }

    private RetrievalCondition retrievalCondition;

    private void removeallMarker() {
        // Clearing the map removes every overlay, so cluster markers from an earlier search do not
        // stay.
        baiduMap.clear();
    }

    private void locationFail() {
        Handler handler = new Handler();
        // The check runs one second later, after the location calls in initData have had time to
        // start.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LocationFailToastUtil.locationcheck();
            }
        }, 1000);
    }
}
