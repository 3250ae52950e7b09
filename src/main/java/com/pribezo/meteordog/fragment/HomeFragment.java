/*
 * Hosts the app's home screen: a pull-to-refresh list whose header views show adverts, categories
 * and a coupon, and whose rows show either recommended services or user posts ("dynamics").
 * initData builds the headers and the adapter once and requests the advert positions. Each reply
 * arrives in onRequestSucess, tagged by the string the request was sent with. The advert reply
 * triggers the category request and, on the services tab, the recommended-service request, which
 * in turn triggers the paged service search. itemsBeanList backs the adapter, page is shared by
 * both tabs, and recommendIps and dynamics cache each tab's first page for tab switches.
 */
package com.pribezo.meteordog.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.bean.HomeDynamicBean;
import com.pribezo.meteordog.custom.DynamicEvalutePopwindow;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.homeModule.adapter.NearbyGoodShopAdapter;
import com.pribezo.meteordog.homeModule.bean.HomeCategoryBean;
import com.pribezo.meteordog.homeModule.bean.QueryAdvertsBean;
import com.pribezo.meteordog.homeModule.bean.RecommendBean;
import com.pribezo.meteordog.homeModule.bean.RecommendServiceBean;
import com.pribezo.meteordog.homeModule.bean.SearchServiceResultBean;
import com.pribezo.meteordog.homeModule.view.BestSellingServicesView;
import com.pribezo.meteordog.homeModule.view.DailyGoodShopView;
import com.pribezo.meteordog.homeModule.view.HeaderBannerView;
import com.pribezo.meteordog.homeModule.view.HeaderDividerView;
import com.pribezo.meteordog.homeModule.view.HomeCategoryView;
import com.pribezo.meteordog.homeModule.view.RecommendServiceView;
import com.pribezo.meteordog.homeModule.view.RecommendStoreView;
import com.pribezo.meteordog.homeModule.view.RedEnvelopeView;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.sellServiceModule.activity.OrderConfirmationActivity;
import com.pribezo.meteordog.sellServiceModule.bean.OrderConfirmationBean;
import com.pribezo.meteordog.sellServiceModule.bean.RetrievalCondition;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.DensityUtil;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.utils.statusBar.Eyes;
import com.pribezo.meteordog.view.customListView.SmoothListView;
import com.hyphenate.easeui.utils.MessageEvent;
import com.hyphenate.easeui.utils.MessageNotificationUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<GetNetWorkDataPresenter> implements NetCallBackListener<String>, SmoothListView.ISmoothListViewListener, NearbyGoodShopAdapter.ButtonClickLictener, HeaderDividerView.OnclickIp, GetNetWorkDataPresenter.DynamicListenr, DynamicEvalutePopwindow.DynamicEvaluteListener {
    /**
     * Header views and the row adapter are all attached to this list, so it must be bound before
     * initView runs.
     */
    @BindView(R.id.listView)
    SmoothListView smoothListView;
    /**
     * Process-wide single instance handed out by getInstance; it keeps its field state across
     * uses.
     */
    public static HomeFragment instance;
    /**
     * Taken from the last service-search reply; onLoadMore only advances the page on the services
     * tab while this is true.
     */
    private boolean hasNextPage;
    private HeaderBannerView headerBannerView;
    private RedEnvelopeView redEnvelopeView;
    private RecommendStoreView recommendStoreView;
    private BestSellingServicesView bestSellingServicesView;
    private DailyGoodShopView dailyGoodShopView;
    private HomeCategoryView homeCategoryView;
    private HeaderDividerView headerDividerView;
    /**
     * Made visible elsewhere when the network is bad; every successful reply hides it again, and
     * touching it restarts loading from page 1.
     */
    @BindView(R.id.layout_netWork_bad)
    RelativeLayout layout_netWork_bad;
    private RecommendServiceView serviceView;

    /**
     * Root layout that the comment popup is anchored to.
     */
    @BindView(R.id.fragment_main)
    RelativeLayout fragment_main;

    /**
     * Screen height in pixels, read once in initData.
     */
    private int mScreenHeight;

    //广告banner
    private List<QueryAdvertsBean.DataBean> queryAdvertsBean;
    /**
     * This list object is handed to the banner header in initView and is later refilled in place,
     * then pushed with initData.
     */
    private List<QueryAdvertsBean.DataBean.SubPositionResultsBean> bannerList = new ArrayList<>();
    private ArrayList<QueryAdvertsBean.DataBean.SubPositionResultsBean> subadsBeanArrayList = new ArrayList<>();
    private List<QueryAdvertsBean.DataBean.SubPositionResultsBean> bestServiceList = new ArrayList<>();
    private List<QueryAdvertsBean.DataBean.SubPositionResultsBean> dailyShopList = new ArrayList<>();

    /**
     * Selects the tab: true shows recommended services, false shows dynamics. It decides which
     * paging flag onLoadMore checks, whether dynamicClick acts, and whether the advert reply
     * chains into the service requests.
     */
    private boolean isRecommendIP = true;
    /**
     * Starts true and is cleared on the first initView, so header views and the adapter are
     * created only once per fragment instance.
     */
    private boolean isRefreshTopData = true;

    //当前页数，第一页开始
    private int page = 1;
    /**
     * Backing list of the row adapter; it is passed to the adapter's constructor and setData, and
     * is indexed by list position in the click and result callbacks.
     */
    private List<SearchServiceResultBean.DataBean.ItemsBean> itemsBeanList = new ArrayList<>();
    /**
     * Cached first page of the services tab, restored by onClickIp(0) without a new request.
     */
    private List<SearchServiceResultBean.DataBean.ItemsBean> recommendIps = new ArrayList<>();
    /**
     * Cached first page of the dynamics tab; onClickIp reuses it when not empty and otherwise
     * requests page 1.
     */
    private List<SearchServiceResultBean.DataBean.ItemsBean> dynamics = new ArrayList<>();

    private boolean isSubList = true;
    /**
     * Only the first "positioningSuccess" event clears this flag.
     */
    private boolean isNeedUpdate = true;
    private List<HomeCategoryBean.DataBean.PushListsBean> pushListsBeanList = new ArrayList<>();
    private List<RecommendServiceBean.DataBean.ItemsBean> recommendItemsBeanList = new ArrayList<>();

    private boolean isRefresh = false;

    /**
     * True while page 1 is loading; onLoadMore clears it so later pages are not added to the tab
     * caches, and onRefresh sets it again.
     */
    private boolean isFirstData = true;

    /**
     * Lazily creates the shared instance on first call; later calls return the same object.
     */
    public static HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    private NearbyGoodShopAdapter nearbyGoodShopAdapter;
    private RetrievalCondition retrievalCondition;

    /**
     * EventBus subscriber for string events; only "positioningSuccess" has an effect, clearing
     * isNeedUpdate the first time it arrives.
     */
    @Subscribe
    public void onEvent(String eventTpye) {
        LogUtils.e("onEvent", eventTpye + "");
        if ("positioningSuccess".equals(eventTpye)) {
            if (isNeedUpdate) {
                isNeedUpdate = false;

            }
        }
    }

    /**
     * Single callback for every request; interfaceType is the tag each request passed to the
     * presenter, and it picks the branch below. Parse failures or missing fields end in the catch,
     * which skips the refresh and load-more stop calls at the end.
     */
    @Override
    public void onRequestSucess(String response, String interfaceType) {
        // Cleared on any success so a later onError does not give back a page that already loaded.
        loadingMore = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A reply of any kind proves the network works, so the list replaces the bad-network
        // layout.
        smoothListView.setVisibility(View.VISIBLE);
        layout_netWork_bad.setVisibility(View.GONE);
        LogUtil.e("response---", response);
        try {

            // Every reply is read as a JSON object with an integer "code"; 1 means success and
            // otherwise "msg" is shown as a toast (the "dynamic" branch does not check code).
            JSONObject jsonObject = new JSONObject(response);

            if ("requestQueryAdvertsNetwork".equals(interfaceType)) {//广告位
                if (jsonObject.optInt("code") == 1) {
                    // The advert positions arrive as an ordered array read by index: 0 is the top
                    // banner, 1 is "guess you like", 2 is hot recommendations and 3 is the daily
                    // shop list. A reply with fewer than four positions throws at the first
                    // missing index and the catch ends the handler before the category request.
                    queryAdvertsBean = JSON.parseArray(jsonObject.optString("data"), QueryAdvertsBean.DataBean.class);
                    LogUtils.e("queryAdvertsBean===", JSON.toJSONString(queryAdvertsBean));
                    if (queryAdvertsBean != null && queryAdvertsBean.size() > 0) {
                        //广告banner
                        bannerList.clear();
                        // Each target list is cleared and refilled rather than replaced, because
                        // the header views hold references to these same list objects.
                        QueryAdvertsBean.DataBean bannerBean = queryAdvertsBean.get(0);
                        List<QueryAdvertsBean.DataBean.SubPositionResultsBean> subPositionResultsBeanList1 = bannerBean.getSubPositionResults();
                        bannerList.addAll(subPositionResultsBeanList1);
                        LogUtil.e("bannerList---", JSON.toJSONString(bannerList));
                        headerBannerView.initData(bannerList);

                        //猜你喜欢
                        subadsBeanArrayList.clear();
                        QueryAdvertsBean.DataBean bannerBean1 = queryAdvertsBean.get(1);
                        List<QueryAdvertsBean.DataBean.SubPositionResultsBean> subPositionResultsBeanList2 = bannerBean1.getSubPositionResults();
                        subadsBeanArrayList.addAll(subPositionResultsBeanList2);
                        LogUtils.e("subadsBeanArrayList---", JSON.toJSONString(subadsBeanArrayList));
                        recommendStoreView.setData(subadsBeanArrayList);

                        //热门推荐
                        bestServiceList.clear();
                        QueryAdvertsBean.DataBean bannerBean2 = queryAdvertsBean.get(2);
                        List<QueryAdvertsBean.DataBean.SubPositionResultsBean> subPositionResultsBeanList3 = bannerBean2.getSubPositionResults();
                        bestServiceList.addAll(subPositionResultsBeanList3);
                        bestSellingServicesView.setAdapterData(bestServiceList);

                        //每日好店
                        dailyShopList.clear();
                        QueryAdvertsBean.DataBean bannerBean3 = queryAdvertsBean.get(3);
                        List<QueryAdvertsBean.DataBean.SubPositionResultsBean> subPositionResultsBeanList4 = bannerBean3.getSubPositionResults();
                        dailyShopList.addAll(subPositionResultsBeanList4);
                    }
                    // Categories are requested only after adverts succeed, so a failed or non-1
                    // advert reply leaves the category row unfilled.
                    getHomeCategorys();
                    // On the dynamics tab the advert reply stops here; the dynamic rows are
                    // requested separately by onRefresh or onClickIp.
                    if (isRecommendIP) {
                        recommendService();
                    }
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            } else if ("after_recommend_service".equals(interfaceType)) {//获取服务
                if (jsonObject.optInt("code") == 1) {
                    SearchServiceResultBean.DataBean dataBean;
                    dataBean = JSON.parseObject(jsonObject.optString("data"), SearchServiceResultBean.DataBean.class);
                    LogUtils.e("searchService----", JSON.toJSONString(dataBean));
                    // Recorded before rows are appended so onLoadMore sees the paging state of
                    // this page.
                    hasNextPage = dataBean.isHasNextPage();
                    List<SearchServiceResultBean.DataBean.ItemsBean> itemsBeanList = dataBean.getItems();
                    LogUtil.e("itemsBeanList---", JSON.toJSONString(this.itemsBeanList));
                    fillAdapter(itemsBeanList);
                    // On the first page the whole accumulated list, recommended services included,
                    // is copied into the services-tab cache.
                    if (isFirstData) {
                        recommendIps.addAll(this.itemsBeanList);
                    }

                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }

            } else if ("getHomeCategorys".equals(interfaceType)) {//8大项
                if (jsonObject.optInt("code") == 1) {
                    HomeCategoryBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), HomeCategoryBean.DataBean.class);
                    // A null data object leaves the previous category list in place, but the
                    // category view is still refreshed with it.
                    if (dataBean != null) {
                        pushListsBeanList.clear();
                        pushListsBeanList.addAll(dataBean.getPushLists());
                    }

                    homeCategoryView.setAdapterData(pushListsBeanList);
                    if (dataBean != null) {
                        redEnvelopeView.setData(dataBean.getAdvertCoupon());
                    }
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            } else if ("recommendService".equals(interfaceType)) {//推荐服务
                if (jsonObject.optInt("code") == 1) {
                    SearchServiceResultBean.DataBean dataBean;
                    dataBean = JSON.parseObject(jsonObject.optString("data"), SearchServiceResultBean.DataBean.class);
                    List<SearchServiceResultBean.DataBean.ItemsBean> itemsBeanList = dataBean.getItems();
                    // Recommended services are appended first; the search request follows only
                    // after this reply, so nearby results always come after them in the list.
                    fillAdapter(itemsBeanList);

                    LogUtil.e("recommendItemsBeanList", JSON.toJSONString(recommendItemsBeanList));
                    retrievalConditionData();
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            } else if ("dynamic".equals(interfaceType)) {
                // Dynamic replies are used without checking "code"; a missing "data" or "list"
                // throws and is handled by the catch.
                HomeDynamicBean homeDynamicBean = JSON.parseObject(jsonObject.optString("data"), HomeDynamicBean.class);
                dynamicHasNextpage = homeDynamicBean.getList().isHasNextPage();
                //伪造实体类
                List<SearchServiceResultBean.DataBean.ItemsBean> itemsBeanListdynamic = new ArrayList<>();
                // Each post is wrapped in a service row object so one adapter and one backing list
                // can show both tabs.
                for (HomeDynamicBean.ListBean.ItemsBean dynamic : homeDynamicBean.getList().getItems()) {
                    SearchServiceResultBean.DataBean.ItemsBean itemsBean = new SearchServiceResultBean.DataBean.ItemsBean();
                    itemsBean.setDynamicBean(dynamic);
                    // Marks the wrapped row as a post, not a recommended service.
                    itemsBean.setRecommendIp(false);
                    itemsBeanListdynamic.add(itemsBean);
                }
                if (isFirstData) {
                    dynamics.addAll(itemsBeanListdynamic);
                }
                fillAdapter(itemsBeanListdynamic);
            }
            // Refresh time is stamped only when the branch finished without an exception.
            smoothListView.setRefreshTime(currentTime());
            smoothListView.stopRefresh();
            smoothListView.stopLoadMore();


        } catch (Exception e) {
            LogUtils.i("aaa", JSON.toJSONString(e));
        }
    }

    /**
     * Sends the category request tagged "getHomeCategorys", which onRequestSucess matches.
     */
    private void getHomeCategorys() {
        presenter.getHomeCategorys("getHomeCategorys");
    }

    /**
     * Sends a default RecommendBean with no fields set, so the recommended services do not depend
     * on location or page.
     */
    private void recommendService() {
        RecommendBean recommendBean = new RecommendBean();
        presenter.recommendService(recommendBean, "recommendService");
    }

    /**
     * Appends a page of rows to the adapter's backing list, so pages accumulate: a 10-row page 1
     * followed by a 10-row page 2 leaves 20 rows.
     */
    private void fillAdapter(List<SearchServiceResultBean.DataBean.ItemsBean> list) {
        // Inserting at size() appends at the end, the same as addAll(list).
        itemsBeanList.addAll(itemsBeanList.size(), list);
        // If nothing has been added yet the adapter is only notified, so an empty list is drawn
        // without replacing its data.
        if (itemsBeanList.isEmpty()) {
            LogUtils.i("sss", "fillAdapter=====1");
            int i = mScreenHeight - DensityUtil.dip2px(context, 95.0F);
            nearbyGoodShopAdapter.notifyDataSetChanged();
        } else {
            LogUtils.i("sss", "fillAdapter=====2");
            nearbyGoodShopAdapter.setData(itemsBeanList);
        }
    }

    /**
     * Builds the "yyyy-MM-dd HH:mm:ss" text shown as the list's last refresh time, using a new
     * formatter on each call.
     */
    private String currentTime() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Request failure: stops the refresh and load-more indicators and, for a failed load-more,
     * gives the page number back.
     */
    @Override
    public void onError(String error) {
        loadingDialog.dismiss();
        // Example: onLoadMore raised page from 2 to 3 and the request failed, so page returns to 2
        // and the next load-more asks for 3 again. Page 1 is never lowered.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        smoothListView.stopRefresh();
        smoothListView.stopLoadMore();
    }

    /**
     * Called when a request ends; closes the dialog and stops both list indicators whatever the
     * outcome.
     */
    @Override
    public void onOver() {
        loadingDialog.dismiss();
        smoothListView.stopRefresh();
        smoothListView.stopLoadMore();
    }

    /**
     * Unread message count event; updates the badge on the banner header once it exists.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {

        int c = event.getCount();

        if (headerBannerView != null) {
            if (c != 0) {
                headerBannerView.setMsgVisibleStatus(true);
                // Counts above 99 are capped in the text: 150 shows "99+", 5 shows "5", and 0
                // hides the badge.
                if (c > 99)
                    headerBannerView.setMsgCount("99+");
                else headerBannerView.setMsgCount(c + "");
            } else {
                headerBannerView.setMsgVisibleStatus(false);
            }
        }
    }

    /**
     * Buy button on a service row: a logged-out user goes to login; otherwise a one-item order is
     * built from the row and its seller and sent to order confirmation.
     */
    @Override
    public void buttonClick(int position) {
        if (!Utils.isLogin(context)) {
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        } else {
            // Rows without a user (such as wrapped posts) are ignored, since the seller data below
            // comes from that user.
            if (itemsBeanList.get(position).getUser() == null) return;
            // Compares the cached logged-in user's id with the seller's id to stop users from
            // buying their own service.
            if (!(UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(itemsBeanList.get(position).getUser().getId()))) {
                Intent intent = new Intent(context, OrderConfirmationActivity.class);
                List<OrderConfirmationBean> confirmationBeanList = new ArrayList<>();
                OrderConfirmationBean orderConfirmationBean = new OrderConfirmationBean();
                //服务id
                orderConfirmationBean.setServiceId(itemsBeanList.get(position).getId());
                orderConfirmationBean.setTitle(itemsBeanList.get(position).getTitle());
                orderConfirmationBean.setDesc(itemsBeanList.get(position).getDesc());
                orderConfirmationBean.setServiceUserId(String.valueOf(itemsBeanList.get(position).getUser().getId()));
                orderConfirmationBean.setAvatarUrl(itemsBeanList.get(position).getUser().getAvatarUrl());
                orderConfirmationBean.setAge(itemsBeanList.get(position).getUser().getAge());
                orderConfirmationBean.setNickName(itemsBeanList.get(position).getUser().getNickname());
                orderConfirmationBean.setSex(itemsBeanList.get(position).getUser().getSex());
                orderConfirmationBean.setMeteorScore(itemsBeanList.get(position).getUser().getMeteorScore());
                confirmationBeanList.add(orderConfirmationBean);
                // businessType 1 and a list holding exactly one bean are what the confirmation
                // screen receives from this path.
                intent.putExtra("businessType", 1);
                // The ArrayList is sent as a Serializable extra.
                intent.putExtra("confirmationBeanList", (Serializable) confirmationBeanList);
                context.startActivity(intent);
            } else {
                // The seller is the logged-in user, so only a toast is shown.
                Toast.makeText(context, "不能购买自己的服务呦!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Like, follow and comment buttons on post rows; acts only on the dynamics tab and passes the
     * row position along so the matching result callback can update the same row.
     */
    @Override
    public void dynamicClick(int position, int status, int type) {
        if (!isRecommendIP) {
            // Fetches the wrapped post for the row; liking checks it for null, while follow and
            // comment use it directly.
            HomeDynamicBean.ListBean.ItemsBean dynamicBean = itemsBeanList.get(position).getDynamicBean();
            if (type == NearbyGoodShopAdapter.TYPE_DIANZAN_DYNAMIC) {
                //点赞

                if (dynamicBean != null)
                    presenter.attentionBtndoNetWork(dynamicBean.getId(), status, dynamicBean.getUserId(), position);
            } else if (type == NearbyGoodShopAdapter.TYPE_ATTENTION_DYNAMIC) {
                //关注
                presenter.requestAttentionPeople(status == 1 ? false : true, dynamicBean.getUserId(), position);
            } else if (type == NearbyGoodShopAdapter.TYPE_EVALUTE_DYNAMIC) {
                //评论
                if (dynamicEvalutePopwindow == null) {
                    // The popup is created once, anchored to the root layout, and reused for later
                    // comments.
                    dynamicEvalutePopwindow = new DynamicEvalutePopwindow(getActivity(), fragment_main);
                }
                dynamicEvalutePopwindow.show(dynamicBean.getUserId(), dynamicBean.getId(), true);
                // Position and listener are set on each show so dynamicEvalute updates the row
                // that opened the popup.
                dynamicEvalutePopwindow.setposition(position);
                dynamicEvalutePopwindow.setDynamicEvaluteResultListener(this);
            }
        }

    }

    /**
     * Undoes initEvent's EventBus registration and lets the banner release its resources when the
     * view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (headerBannerView != null)
            headerBannerView.releaseResource();
    }

    /**
     * Gives the presenter this fragment as its callback target, so every reply lands in
     * onRequestSucess, onError or onOver.
     */
    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    public int setContentViewResId() {
        return R.layout.fragment_home;
    }

    /**
     * Registers for EventBus events and asks for the unread message count, which arrives later as
     * a MessageEvent.
     */
    @Override
    protected void initEvent() {
        EventBus.getDefault().register(this);
        // 请求后台获取系统消息未读量
        MessageNotificationUtil.getUnreadInfomation();
    }

    /**
     * Sets up the list, builds the headers and adapter, then starts the advert request that drives
     * every other first-load request.
     */
    @Override
    protected void initData() {

        Eyes.setStatusBarColor(getActivity(), getResources().getColor(R.color.blue_title_color));
        // Pull-to-refresh calls onRefresh and scrolling to the end calls onLoadMore through the
        // listener set next.
        smoothListView.setRefreshEnable(true);
        smoothListView.setLoadMoreEnable(true);
        smoothListView.setSmoothListViewListener(this);
        //获取屏幕高度
        mScreenHeight = DensityUtil.getWindowHeight(getActivity());
        initView();
        // The dialog is shown before the first request and is dismissed by the success, error or
        // over callbacks.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        requestQueryAdvertsNetwork();
        // Tapping the bad-network layout clears the rows and starts again from page 1 with the
        // advert request.
        layout_netWork_bad.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (itemsBeanList != null && itemsBeanList.size() > 0) {
                    itemsBeanList.clear();
                    nearbyGoodShopAdapter.clearData();
                }
                page = 1;
                requestQueryAdvertsNetwork();
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });
        // Routes like, follow and comment results to dynamicDianzan, attention and dynamicEvalute.
        presenter.setDynamicListener(this);

    }

    /**
     * Builds every header view and the row adapter, handing each header the list and the list
     * object it will show; the guard keeps this to one run.
     */
    private void initView() {
        if (isRefreshTopData) {
            isRefreshTopData = false;
            //顶部广告栏
            headerBannerView = new HeaderBannerView(getActivity());
            // Passes the banner list object itself, so later in-place refills reach the same list.
            headerBannerView.fillView(bannerList, smoothListView);

            //8大项和消息
            homeCategoryView = new HomeCategoryView(getActivity());
            homeCategoryView.fillView(pushListsBeanList, smoothListView);
            redEnvelopeView = new RedEnvelopeView(getActivity());
            redEnvelopeView.fillView("", smoothListView);

            //猜你喜欢
            recommendStoreView = new RecommendStoreView(getActivity());
            recommendStoreView.fillView(subadsBeanArrayList, smoothListView);

            //热销服务
            bestSellingServicesView = new BestSellingServicesView(getActivity());
            bestSellingServicesView.fillView(bestServiceList, smoothListView);

            //每日好店
            dailyGoodShopView = new DailyGoodShopView(getActivity());
            dailyGoodShopView.fillView(dailyShopList, smoothListView);
            //附近的铲屎人
            headerDividerView = new HeaderDividerView(getActivity());
            // The divider's tab clicks come back to onClickIp.
            headerDividerView.setOnclickIp(this);
            headerDividerView.fillView("", smoothListView);

            //附近推荐的服务

            setRecommendAdapter();

        }
    }

    /**
     * Entry point of the home load chain; the reply is matched by the "requestQueryAdvertsNetwork"
     * tag.
     */
    private void requestQueryAdvertsNetwork() {
        presenter.requestQueryAdvertsNetwork("requestQueryAdvertsNetwork");
    }

    /**
     * Sends the nearby service search for the current page with 10 rows per page and order 0.
     */
    private void retrievalConditionData() {
        retrievalCondition = new RetrievalCondition();

        retrievalCondition.setPage(page);
        // Without a known position the search is sent with 0.0 for both latitude and longitude.
        if (SystemContant.currentPoint != null) {

            retrievalCondition.setLat(SystemContant.currentPoint.latitude);
            retrievalCondition.setLon(SystemContant.currentPoint.longitude);
        } else {
            retrievalCondition.setLat(0.0);
            retrievalCondition.setLon(0.0);
        }
        retrievalCondition.setOrderId(0);
        retrievalCondition.setKeyword("");
        retrievalCondition.setLimit(10);
        presenter.after_recommend_service("after_recommend_service", retrievalCondition);

    }

    /**
     * Requests the current page of posts; the reply is handled by the "dynamic" branch.
     */
    private void getDynamicData() {
        presenter.getHomeDynamic(page, "dynamic");
    }


    /**
     * Creates the adapter over itemsBeanList on first call, so later list changes only need a
     * notify; later calls just notify.
     */
    private void setRecommendAdapter() {
        if (nearbyGoodShopAdapter == null) {
            nearbyGoodShopAdapter = new NearbyGoodShopAdapter(context, itemsBeanList);
            smoothListView.setAdapter(nearbyGoodShopAdapter);
            nearbyGoodShopAdapter.setButtonClickLictener(this);
        } else {
            nearbyGoodShopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh: resets to page 1, drops the current tab's cache and reloads. On the
     * dynamics tab, posts are requested here since the advert reply will not request them.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        nearbyGoodShopAdapter.clearData();
        page = 1;
        isFirstData = true;
        // On the services tab rows are cleared here and the advert reply's chain reloads them.
        if (isRecommendIP) {
            itemsBeanList.clear();
            recommendIps.clear();
        } else {
            dynamics.clear();
            getDynamicData();
        }
        // Adverts, categories and the coupon are reloaded on both tabs.
        requestQueryAdvertsNetwork();
    }

    /**
     * Paging flag for the dynamics tab, taken from the last dynamic reply.
     */
    private boolean dynamicHasNextpage;
    /**
     * Set while a load-more waits for its page; a failure then gives the page back.
     */
    private boolean loadingMore;

    /**
     * End of list reached: requests the next page of the current tab, or hides the footer and
     * shows "no more" when the last reply said there is none.
     */
    @Override
    public void onLoadMore() {
        LogUtils.i("aaa", "onLoadMore");
        if (isRecommendIP) {
            LogUtils.i("aaa", "onloadmore re--" + isRecommendIP);

            // Example: page 1 replied with hasNextPage true, so page becomes 2 and the search asks
            // for rows 11 to 20.
            if (hasNextPage) {
                page++;
                loadingMore = true;
                // Later pages must not be copied into the tab caches, which hold only the first
                // page.
                isFirstData = false;
                retrievalConditionData();
                smoothListView.setmFooterViewHide(false);
            } else {
                smoothListView.setmFooterViewHide(true);
                smoothListView.stopLoadMore();
                Toast.makeText(context, "没有更多了...", Toast.LENGTH_SHORT).show();
            }
        } else {
            LogUtils.i("aaa", "onloadmore-dy-" + isRecommendIP);
            if (dynamicHasNextpage) {
                page++;
                loadingMore = true;
                isFirstData = false;
                smoothListView.setmFooterViewHide(false);
                getDynamicData();
            } else {
                smoothListView.setmFooterViewHide(true);
                smoothListView.stopLoadMore();
                Toast.makeText(context, "没有更多了...", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Tab switch from the divider header: position 0 shows services, any other position shows
     * posts. Both reset page to 1 and rebuild the shared row list from that tab's cache.
     */
    @Override
    public void onClickIp(int position) {
        if (position == 0) {
            page = 1;
            isRecommendIP = true;
            isRefresh = false;
            itemsBeanList.clear();
            // The services tab is restored from the cache without a request.
            itemsBeanList.addAll(recommendIps);
            nearbyGoodShopAdapter.notifyDataSetChanged();
        } else {
            page = 1;
            itemsBeanList.clear();
            isRecommendIP = false;
            isRefresh = false;

            // Posts are fetched only when the cache is empty, for example on the first switch to
            // this tab.
            if (dynamics.isEmpty()) {
                getDynamicData();
            } else {
                itemsBeanList.addAll(dynamics);
                nearbyGoodShopAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Created on the first comment click and reused after that.
     */
    private DynamicEvalutePopwindow dynamicEvalutePopwindow;

    /**
     * Like result: status 0 means the like was removed and any other value means it was added; the
     * count moves by one, for example 5 becomes 6 when a like is added.
     */
    @Override
    public void dynamicDianzan(int pariseStatus, int position) {
        LogUtils.i("aaa", "dianzan success");
        HomeDynamicBean.ListBean.ItemsBean dynamicBean = itemsBeanList.get(position).getDynamicBean();
        if (pariseStatus == 0) {
            dynamicBean.setThumbUp(false);
            dynamicBean.setThumbUpCount(dynamicBean.getThumbUpCount() - 1);
        } else {
            dynamicBean.setThumbUp(true);
            dynamicBean.setThumbUpCount(dynamicBean.getThumbUpCount() + 1);
        }
        nearbyGoodShopAdapter.notifyDataSetChanged();
    }

    /**
     * Follow result: stores the new follow state on the post at that row and redraws.
     */
    @Override
    public void attention(boolean isattention, int position) {
        HomeDynamicBean.ListBean.ItemsBean dynamicBean = itemsBeanList.get(position).getDynamicBean();
        dynamicBean.setAttention(isattention);
        nearbyGoodShopAdapter.notifyDataSetChanged();
    }

    /**
     * Comment result: raises the post's comment count by one, redraws and confirms with a toast.
     */
    @Override
    public void dynamicEvalute(int position) {
        HomeDynamicBean.ListBean.ItemsBean dynamicBean = itemsBeanList.get(position).getDynamicBean();
        dynamicBean.setCommentCount(dynamicBean.getCommentCount() + 1);
        nearbyGoodShopAdapter.notifyDataSetChanged();
        ToastUtil.showToast(getActivity(), "评论成功");
    }
}
