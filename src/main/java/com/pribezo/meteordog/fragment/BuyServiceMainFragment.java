/*
 * Demand list tab. onViewCreated wires the views and the adapter, then requestTopData fetches the
 * home screen; its success builds the two header rows and starts the first demand search. Replies
 * come through onRequestSucess keyed by interfaceType, and each search page is appended to
 * headerList, the list the adapter draws. A category, filter or sort from the adapter is stored,
 * page goes back to 1, the old demand rows are dropped and a new search runs. Pull-to-refresh
 * rebuilds everything from requestTopData, and load-more asks for the next page while hasNextPage
 * is true.
 */
package com.pribezo.meteordog.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.CitySearchActivity;
import com.pribezo.meteordog.activity.ConditionSearchActivity;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.buyServiceModule.adapter.DemandMainAdapter;
import com.pribezo.meteordog.buyServiceModule.bean.BuyServiceMainAdapterBean;
import com.pribezo.meteordog.buyServiceModule.bean.DemandBottomData;
import com.pribezo.meteordog.buyServiceModule.bean.DemandRetrievalCondition;
import com.pribezo.meteordog.chat.ConversationListActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.sellServiceModule.SelectedStatusListener;
import com.pribezo.meteordog.sellServiceModule.bean.SelectedStatusBean;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.UserInfoUtils;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;
import com.hyphenate.easeui.utils.MessageEvent;
import com.hyphenate.easeui.utils.MessageNotificationUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 需求 tab of MainActivity, the demand counterpart of SellServiceMainFragment: the demand home
 * screen (categorys/homeScreen, businessType 2) gives the "top" and "select" rows of
 * DemandMainAdapter, then search/demands pages of demands follow as "bottom" rows (or one "noData"
 * row). The select row's category, filter and sort start a new search from page 1; pulling
 * refreshes, pushing loads the next page; a row's 去抢单 books the demand.
 * Its views are looked up in onViewCreated, once the page is inflated.
 */
public class BuyServiceMainFragment extends BaseFragment<GetNetWorkDataPresenter> implements DemandMainAdapter.OnSelectResultListener, DemandMainAdapter.ButtonClickLictener, NetCallBackListener<String> {

    private TextView tvAddressSelect;
    /**
     * Unread-message badge on the title bar, set by showUnread.
     */
    private TextView unread_msg_number;
    private SuperSwipeRefreshLayout swipe;
    private RecyclerView buyserviceRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private DemandMainAdapter demandMainAdapter;
    /**
     * The adapter's rows: "top" at 0, "select" at 1, then the rows of bottomList.
     */
    private final List<BuyServiceMainAdapterBean> headerList = new ArrayList<>();
    /**
     * The demand rows currently shown, kept apart so that refresh can take exactly these out of
     * headerList.
     */
    private final List<BuyServiceMainAdapterBean> bottomList = new ArrayList<>();
    /**
     * Condition lists from the home screen, passed on to ConditionSearchActivity; they stay empty
     * until the first homeScreen success.
     */
    private List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> totalClassificationList = new ArrayList<>();
    private List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filtrateList = new ArrayList<>();
    private List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> intelligentSortingList = new ArrayList<>();
    /**
     * Filters sent with every search; onFilterValue replaces the whole list.
     */
    private List<DemandRetrievalCondition.FiltersBean> filtersBeanList = new ArrayList<>();
    private int categoryParentId = 0;
    private int orderId = 0;
    /**
     * 1-based page of the latest search request.
     */
    private int page = 1;
    /**
     * Taken from the latest search page; it gates onLoadMore and decides whether an empty first
     * page gets the noData row.
     */
    private boolean hasNextPage;
    public SelectedStatusListener selectedStatusListener;

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    public int setContentViewResId() {
        return R.layout.fragment_buyservice_new;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvAddressSelect = (TextView) view.findViewById(R.id.tv_address_select);
        unread_msg_number = (TextView) view.findViewById(R.id.unread_msg_number);
        swipe = (SuperSwipeRefreshLayout) view.findViewById(R.id.swipe);
        buyserviceRecyclerView = (RecyclerView) view.findViewById(R.id.buyservice_recyclerView);
        swipe.setOnPullRefreshListener(this);
        swipe.setOnPushLoadMoreListener(this);
        // Not focusable, so a tap opens ConditionSearchActivity instead of the keyboard.
        view.findViewById(R.id.editText_search_select).setFocusable(false);
        // One listener for the three clickable views, which onViewClicked tells apart by id.
        View.OnClickListener clicked = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        view.findViewById(R.id.editText_search_select).setOnClickListener(clicked);
        view.findViewById(R.id.imageView_titlebar_message).setOnClickListener(clicked);
        tvAddressSelect.setOnClickListener(clicked);

        // Paired with the unregister in onDestroyView, so events reach the fragment only while the
        // views they update exist.
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(SystemContant.LOCATION_CITY)) {
            tvAddressSelect.setText(SystemContant.LOCATION_CITY);
        }
        linearLayoutManager = new LinearLayoutManager(context);
        // The adapter works on headerList itself, so changing that list and then notifying is what
        // redraws the page.
        demandMainAdapter = new DemandMainAdapter(context, headerList);
        // Lets the adapter call selecteStatus back with the listener of its select row.
        demandMainAdapter.setSelectStatus(this);
        buyserviceRecyclerView.setLayoutManager(linearLayoutManager);
        buyserviceRecyclerView.setAdapter(demandMainAdapter);
        demandMainAdapter.setOnSelectResultListener(this);
        demandMainAdapter.setButtonClickLictener(this);
        // Starts the chain: the homeScreen success builds the headers and then runs the first
        // search.
        requestTopData();
    }

    @Subscribe
    public void onEvent(String eventType) {
        // Index 1 is the "select" row.
        if ("rollingToTop".equals(eventType)) {
            SellServiceMainFragment.MoveToPosition(linearLayoutManager, buyserviceRecyclerView, 1);
        }
    }

    private void requestTopData() {
        // A new dialog on each call; retrievalConditionData reuses this one, so requestTopData has
        // to run before any search.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // The reply comes back to onRequestSucess as "homeScreen".
        presenter.requestSellHomeScreenNetwork("homeScreen", 2);
    }

    /**
     * 请求 条件搜索, with the conditions as they stand; reuses the dialog of requestTopData.
     */
    private void retrievalConditionData() {
        loadingDialog.show();
        // A new body on each call, built from the page and conditions as they stand now; keyword
        // is not set here.
        DemandRetrievalCondition condition = new DemandRetrievalCondition();
        condition.setPage(page);
        condition.setCategoryParentId(categoryParentId);
        condition.setOrderId(orderId);
        condition.setFilters(filtersBeanList);
        LogUtils.e("retrievalCondition", JSON.toJSONString(condition));
        presenter.requestBuySearchDemandNetwork("searchDemand", condition);
    }

    private void setHeaderData(SellServiceDataBean.DataBean dataBean) {
        BuyServiceMainAdapterBean topBean = new BuyServiceMainAdapterBean();
        topBean.setType("top");
        topBean.setTopDataBean(dataBean);
        BuyServiceMainAdapterBean selectBean = new BuyServiceMainAdapterBean();
        selectBean.setType("select");
        selectBean.setFilterLists(dataBean.getFilterLists());
        // Inserted at positions 0 and 1, where onEvent and the adapter expect the top and select
        // rows.
        headerList.add(0, topBean);
        headerList.add(1, selectBean);
        demandMainAdapter.notifyDataSetChanged();
    }

    /**
     * Drops the demand rows; the two header rows stay.
     */
    private void refresh() {
        // Takes out the rows bottomList recorded and then forgets them, so the next search's rows
        // follow the two headers directly.
        headerList.removeAll(bottomList);
        bottomList.clear();
        demandMainAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one "bottom" row per demand; an empty first page with no next page adds one "noData" row.
     */
    private void setBottomData(List<DemandBottomData.DataBean.ItemsBean> itemList) {
        // The batch is built first so that the same rows go into both bottomList and headerList.
        List<BuyServiceMainAdapterBean> beanList = new ArrayList<>();
        if (itemList != null && itemList.size() > 0) {
            for (DemandBottomData.DataBean.ItemsBean item : itemList) {
                BuyServiceMainAdapterBean adapterBean = new BuyServiceMainAdapterBean();
                adapterBean.setType("bottom");
                adapterBean.setBottomData(item);
                beanList.add(adapterBean);
            }
        } else if (page == 1 && !hasNextPage) {
            BuyServiceMainAdapterBean adapterBean = new BuyServiceMainAdapterBean();
            adapterBean.setType("noData");
            beanList.add(adapterBean);
        }
        bottomList.addAll(beanList);
        // Rows are shown only once the headers exist; before that they are only recorded in
        // bottomList.
        if (headerList.size() > 0) {
            headerList.addAll(beanList);
            demandMainAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSucess(String response, String interfaceType) {
        // Closed first for every reply type, the booking answer included.
        loadingDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (TextUtils.equals(interfaceType, "homeScreen")) {
                // Code 1 means success; any other code leaves the page unchanged, but the swipe
                // indicators below still stop.
                if (jsonObject.optInt("code") == 1) {
                    SellServiceDataBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), SellServiceDataBean.DataBean.class);
                    setHeaderData(dataBean);
                    // Kept for the search screen that the search box opens.
                    totalClassificationList = dataBean.getFilterLists().getCategory();
                    filtrateList = dataBean.getFilterLists().getFilters();
                    intelligentSortingList = dataBean.getFilterLists().getOrders();
                    // The first search runs only after the header rows are in place, so page 1
                    // lands after them.
                    retrievalConditionData();
                }
            } else if (TextUtils.equals(interfaceType, "searchDemand")) {
                if (jsonObject.optInt("code") == 1) {
                    DemandBottomData.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), DemandBottomData.DataBean.class);
                    // Stored before setBottomData, which reads it to decide on the noData row.
                    hasNextPage = dataBean.isHasNextPage();
                    setBottomData(dataBean.getItems());
                }
            } else if ("requestAppointmentStatus".equals(interfaceType)) {
                presenter.requestAppointmentResult(jsonObject.optInt("code"), jsonObject.optString("msg"));
            }
            // Runs for every reply that parsed, stopping both the pull and the push indicators.
            swipe.setRefreshing(false);
            swipe.setLoadMore(false);
        } catch (Exception e) {
            // A parse failure skips the swipe resets above; only the dialog is closed.
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(String type) {
        loadingDialog.dismiss();
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
    }

    @Override
    public void onOver() {
        // onOver stops the pull indicator but leaves load-more as it is.
        loadingDialog.dismiss();
        swipe.setRefreshing(false);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_select:
                // onActivityResult matches request code 100 to read the chosen city.
                startActivityForResult(new Intent(context, CitySearchActivity.class), 100);
                break;
            case R.id.editText_search_select:
                Intent intentSearch = new Intent(context, ConditionSearchActivity.class);
                intentSearch.putExtra("activityType", "demand");
                // The cast needs the lists to be Serializable at runtime, as ArrayList is.
                intentSearch.putExtra("totalClassificationList", (Serializable) totalClassificationList);
                intentSearch.putExtra("filtrateList", (Serializable) filtrateList);
                intentSearch.putExtra("intelligentSortingList", (Serializable) intelligentSortingList);
                startActivity(intentSearch);
                break;
            case R.id.imageView_titlebar_message:
                // The message list needs a login; without one the login screen opens instead.
                if (!Utils.isLogin(context)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, ConversationListActivity.class));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is tested first, so a cancelled city search, whose data may be null, never
        // reaches getStringExtra.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            tvAddressSelect.setText(data.getStringExtra("cityName"));
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 1, and both lists are emptied before the home screen is fetched again, so
        // the new headers go into an empty list; the category, sort and filters chosen earlier are
        // kept.
        page = 1;
        headerList.clear();
        bottomList.clear();
        demandMainAdapter.notifyDataSetChanged();
        requestTopData();
    }

    @Override
    public void onLoadMore() {
        // Example: if page 2 reported hasNextPage true, this asks for page 3; otherwise the push
        // indicator stops and a toast says there is no more.
        if (hasNextPage) {
            page += 1;
            retrievalConditionData();
        } else {
            swipe.setLoadMore(false);
            Toast.makeText(context, "没有更多了...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClassificationValue(int categoryId, int categoryParentId, SelectedStatusBean statusBean) {
        // Each selection callback keeps the same order: store the condition, go back to page 1,
        // drop the demand rows, then search, so the new page 1 follows the headers directly.
        this.categoryParentId = categoryParentId;
        page = 1;
        refresh();
        retrievalConditionData();
    }

    @Override
    public void onFilterValue(int filterId, List<DemandRetrievalCondition.FiltersBean> filtersBeanList, SelectedStatusBean statusBean) {
        this.filtersBeanList = filtersBeanList;
        page = 1;
        refresh();
        retrievalConditionData();
    }

    @Override
    public void onSequencingValue(int orderType, int orderId, SelectedStatusBean statusBean) {
        // Only orderId goes into the request; the sort type is not stored.
        this.orderId = orderId;
        page = 1;
        refresh();
        retrievalConditionData();
    }

    /**
     * 去抢单: books the demand of that row; the answer comes back as "requestAppointmentStatus".
     */
    @Override
    public void buttonClick(int position) {
        if (!Utils.isLogin(context)) {
            startActivity(new Intent(context, LoginActivity.class));
        } else if (!UserInfoUtils.isUserInfoPerfect(context)) {
            UserInfoUtils.SkipToPerfectInformation(context);
        } else {
            // position indexes headerList, the adapter's own list, so it points at the tapped
            // bottom row.
            DemandBottomData.DataBean.ItemsBean item = headerList.get(position).getBottomData();
            // A demand with no user can't be compared with the current user or booked, so the tap
            // does nothing.
            if (item.getUser() == null) return;
            // Compares the logged-in user's id with the demand owner's id.
            if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(item.getUser().getId())) {
                Toast.makeText(context, "不能预约自己的需求呦!", Toast.LENGTH_SHORT).show();
            } else {
                presenter.requestAppointmentStatus(context, item.getId(), item.getUser().getId(), item.getUser().getAvatarUrl(),
                        item.getUser().getNickname(), item.getTitle(), item.getPriceType().getDesc());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the count that is current on resume; later changes arrive through
        // onEvent(MessageEvent).
        showUnread(MessageNotificationUtil.count);
    }

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        showUnread(messageEvent.getCount());
    }

    /**
     * 0 hides the badge; over 99 shows "99+".
     */
    private void showUnread(int c) {
        if (c != 0) {
            unread_msg_number.setVisibility(View.VISIBLE);
            // Example: 99 shows "99", and 100 or more shows "99+".
            unread_msg_number.setText(c > 99 ? "99+" : String.valueOf(c));
        } else {
            unread_msg_number.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onViewCreated, so that a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by DemandMainAdapter.setSelectStatus with the listener that copies a selection onto
     * its select row; this page has no other filter bar, so it keeps it only.
     */
    public void selecteStatus(SelectedStatusListener selectedStatusListener) {
        this.selectedStatusListener = selectedStatusListener;
    }
}
