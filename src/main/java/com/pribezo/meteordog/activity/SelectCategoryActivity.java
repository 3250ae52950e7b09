/*
 * Shows every category as two five-column grids, a recommended list and an other list, and routes
 * a tapped category to a screen chosen by the caller's fromJump extra. parseArgumentsFromIntent
 * stores the caller's extras; initData uses them to pick titles, wires pull-to-refresh and fetches
 * the list through the presenter. The reply arrives in onRequestSucess, which on success fills
 * dataBean and builds both grids. Both adapters report taps to ItemClick, which reads name and id
 * from dataBean by list type and position. On the sell-posting path a second request checks
 * whether the category has labels before choosing between the label picker and toRelease. When
 * isRelease is set, the buy path and the no-label sell path hand the choice back to the caller
 * with result code 10 instead of opening a new screen.
 */
package com.pribezo.meteordog.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.ReleaseBuyServiceActivity;
import com.pribezo.meteordog.ReleaseService.ReleaseSellServiceActivity;
import com.pribezo.meteordog.ReleaseService.SelectLabelActivity;
import com.pribezo.meteordog.adapter.SelectCategoryAdapter;
import com.pribezo.meteordog.api.ApiRetrofit;
import com.pribezo.meteordog.api.ApiService;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.bean.AllCategoryData;
import com.pribezo.meteordog.bean.CategoryTypeBean;
import com.pribezo.meteordog.bean.SelectLabelBean;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.homeModule.view.HomeCategorySearchResultActivity;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.MiscUtil;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;
import com.githang.statusbar.StatusBarCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;

/*
* 获取所以分类列表
* */
public class SelectCategoryActivity extends BaseActivity<GetNetWorkDataPresenter> implements SelectCategoryAdapter.ItemClickLictener, NetCallBackListener<String> {

    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.common_right_imageView)
    ImageView commonRightImageView;
    @BindView(R.id.select_category_recyclerView)
    RecyclerView selectCategoryRecyclerView;
    @BindView(R.id.select_more_category_recyclerView)
    RecyclerView selectMoreCategoryRecyclerView;
    @BindView(R.id.recommend_title)
    TextView recommend_title;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    private SelectCategoryAdapter selectCategoryAdapter;
    private AllCategoryData allCategoryData;
    private AllCategoryData.DataBean dataBean;
    /**
     * Compared against postedSell, postedBuy and fromHomePage; any other value, including null
     * when the extra is absent, falls to the category-details branch of ItemClick.
     */
    private String fromJump = "";//判断从哪个页面跳转过来
    /**
     * False unless the intent sets it; when true, the buy path and the no-label sell path finish
     * with a result instead of starting a screen.
     */
    private boolean isRelease;//判断从发布页面跳转过来要执行的操作
    /**
     * Read only for the title choice in initData and forwarded unchanged to
     * CategoryDetailsActivity.
     */
    private String activityType;//判断活动类型从哪个页面跳转过来的
    /**
     * These three lists are passed through untouched to CategoryDetailsActivity in the default
     * ItemClick branch.
     */
    private List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> totalClassificationList;
    private List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filtrateList;
    private List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> intelligentSortingList;

    /**
     * Computed once when the class loads and sent as the activityId extra on the posting paths.
     */
    public final static int ACTIVITY_ID = MiscUtil.getActivityId();
    public static ApiService mApiService = ApiRetrofit.getInstance().getApiService();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_category_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        fromJump = argIntent.getStringExtra("fromJump");
        isRelease = argIntent.getBooleanExtra("isRelease", false);
        activityType = argIntent.getStringExtra("activityType");
        // getSerializableExtra returns null for a key the caller did not send, so any of these
        // lists can be null.
        totalClassificationList = (List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean>) argIntent.getSerializableExtra("totalClassificationList");
        filtrateList = (List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean>) argIntent.getSerializableExtra("filtrateList");
        intelligentSortingList = (List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean>) argIntent.getSerializableExtra("intelligentSortingList");
    }

    @Override
    protected void initData() {
        // The service title wins if any service condition matches, so fromJump postedSell with
        // activityType demand still shows the service title.
        if (TextUtils.equals("postedSell", fromJump) || TextUtils.equals("fromHomePage", fromJump) || TextUtils.equals("service", activityType)) {
            commonTitleText.setText("选择服务类别");
            recommend_title.setText("选择服务类别");
        } else if (TextUtils.equals("postedBuy", fromJump) || TextUtils.equals("demand", activityType)) {
            commonTitleText.setText("选择需求类别");
            recommend_title.setText("选择需求类别");
        } else {
            // Only the header title is set here; recommend_title keeps whatever text the layout
            // gives it.
            commonTitleText.setText("选择服务类别");
        }
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_title_color));
        // The activity handles both gestures itself, through onRefresh and onLoadMore.
        swipe.setOnPushLoadMoreListener(this);
        swipe.setOnPullRefreshListener(this);
        requestAllCategoryListNetwork();
    }

    private void requestAllCategoryListNetwork() {
        // Each call puts a new dialog in the shared loadingDialog field, and the reply callbacks
        // dismiss whichever dialog that field holds.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // The number sent depends on fromJump: postedSell sends 1, postedBuy sends 2, and anything
        // else, including the home page or null, sends 0.
        if (TextUtils.equals("postedSell", fromJump)) {
            presenter.requestAllCategoryListNetwork("getAllCategoryList", 1);
        } else if (TextUtils.equals("postedBuy", fromJump)) {
            presenter.requestAllCategoryListNetwork("getAllCategoryList", 2);
        } else {
            presenter.requestAllCategoryListNetwork("getAllCategoryList", 0);
        }
    }

    /**
     * Wraps each recommend entry and each other entry in a CategoryTypeBean, then gives each list
     * its own adapter. It expects dataBean to be set. Any exception, such as a null list, is
     * printed and leaves the grids as they were.
     */
    private void initRecyclerView() {
        try {
            List<CategoryTypeBean> recommentList = new ArrayList<>();
            List<AllCategoryData.DataBean.RecommendListBean> recommendList = dataBean.getRecommendList();
            for (int i = 0; i < recommendList.size(); i++) {
                CategoryTypeBean bean = new CategoryTypeBean();
                AllCategoryData.DataBean.RecommendListBean recommBean = recommendList.get(i);
                bean.setRecommendListBean(recommBean);
                recommentList.add(bean);
            }
            List<CategoryTypeBean> otherList = new ArrayList<>();
            List<AllCategoryData.DataBean.OtherListBean> otherListBeenList = dataBean.getOtherList();
            for (int i = 0; i < otherListBeenList.size(); i++) {
                CategoryTypeBean bean = new CategoryTypeBean();
                AllCategoryData.DataBean.OtherListBean otherListBean = otherListBeenList.get(i);
                bean.setOtherListBean(otherListBean);
                otherList.add(bean);
            }
            // Five columns, so 12 recommended items lay out as rows of 5, 5 and 2.
            selectCategoryRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            selectCategoryAdapter = new SelectCategoryAdapter(context, recommentList, "recommend");
            selectCategoryRecyclerView.setNestedScrollingEnabled(false);
            selectCategoryRecyclerView.setAdapter(selectCategoryAdapter);
            selectCategoryAdapter.setItemClickLictener(this);

            selectMoreCategoryRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            // The field now points at the other-list adapter while the recommend grid keeps its
            // own instance; each adapter's tag, recommend or other, comes back to ItemClick as
            // categoryType.
            selectCategoryAdapter = new SelectCategoryAdapter(context, otherList, "other");
            selectMoreCategoryRecyclerView.setNestedScrollingEnabled(false);
            selectMoreCategoryRecyclerView.setAdapter(selectCategoryAdapter);
            selectCategoryAdapter.setItemClickLictener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ItemClick(int position, String categoryType) {
        // categoryType picks the source list and position indexes into it: a tap on the third cell
        // of the other grid reads dataBean.getOtherList().get(2).
        String clickedName = TextUtils.equals(categoryType, "recommend")
                ? dataBean.getRecommendList().get(position).getName()
                : dataBean.getOtherList().get(position).getName();
        InittalkingdataUtil.onclickEvent(clickedName, "选择品类");
        // Sell posting: the label intent is built here but started only if the label check finds
        // labels; isRelease is not consulted until toRelease.
        if (TextUtils.equals("postedSell", fromJump)) {
            final Intent postedSellIntent = new Intent(this, SelectLabelActivity.class);
            int serviceId;
            if (TextUtils.equals(categoryType, "recommend")) {
                postedSellIntent.putExtra("title", dataBean.getRecommendList().get(position).getName());
                postedSellIntent.putExtra("serviceId", dataBean.getRecommendList().get(position).getId());
                serviceId = dataBean.getRecommendList().get(position).getId();
                postedSellIntent.putExtra("activityId", ACTIVITY_ID);
            } else {
                postedSellIntent.putExtra("title", dataBean.getOtherList().get(position).getName());
                postedSellIntent.putExtra("serviceId", dataBean.getOtherList().get(position).getId());
                serviceId = dataBean.getOtherList().get(position).getId();
                postedSellIntent.putExtra("activityId", ACTIVITY_ID);
            }
            postedSellIntent.putExtra("fromJump", "postedSell");
            // serviceId is passed separately because isHavedata needs the raw id to build its
            // request.
            isHavedata(postedSellIntent, serviceId, position, categoryType);
        } else if (TextUtils.equals("postedBuy", fromJump)) {
            final Intent postedBuyIntent = new Intent(this, ReleaseBuyServiceActivity.class);
            // i carries only title and serviceId, and goes back to the caller when isRelease is
            // true.
            final Intent i = new Intent();
            if (TextUtils.equals(categoryType, "recommend")) {
                postedBuyIntent.putExtra("title", dataBean.getRecommendList().get(position).getName());
                postedBuyIntent.putExtra("serviceId", dataBean.getRecommendList().get(position).getId());
                postedBuyIntent.putExtra("activityId", ACTIVITY_ID);

                i.putExtra("title", dataBean.getRecommendList().get(position).getName());
                i.putExtra("serviceId", dataBean.getRecommendList().get(position).getId());
            } else {
                postedBuyIntent.putExtra("title", dataBean.getOtherList().get(position).getName());
                postedBuyIntent.putExtra("serviceId", dataBean.getOtherList().get(position).getId());
                postedBuyIntent.putExtra("activityId", ACTIVITY_ID);

                i.putExtra("title", dataBean.getOtherList().get(position).getName());
                i.putExtra("serviceId", dataBean.getOtherList().get(position).getId());
            }
            postedBuyIntent.putExtra("fromJump", "postedBuy");
            if (isRelease) {
                // The caller receives result code 10 with i, and postedBuyIntent is never started.
                setResult(10, i);
                finish();
            } else {
                startActivity(postedBuyIntent);
            }
        } else if (TextUtils.equals("fromHomePage", fromJump)) {
            // Home-page taps open search results, passing the category id as categoryParentId.
            final Intent fromHomeIntent = new Intent(this, HomeCategorySearchResultActivity.class);
            if (TextUtils.equals(categoryType, "recommend")) {
                fromHomeIntent.putExtra("categoryName", dataBean.getRecommendList().get(position).getName());
                fromHomeIntent.putExtra("categoryParentId", dataBean.getRecommendList().get(position).getId());
            } else {
                fromHomeIntent.putExtra("categoryName", dataBean.getOtherList().get(position).getName());
                fromHomeIntent.putExtra("categoryParentId", dataBean.getOtherList().get(position).getId());
            }
            startActivity(fromHomeIntent);
        } else {
            // Any other caller opens category details with isMore true and the three lists from
            // the intent forwarded.
            final Intent intent = new Intent(context, CategoryDetailsActivity.class);
            intent.putExtra("isMore", true);
            if (TextUtils.equals(categoryType, "recommend")) {
                intent.putExtra("title", dataBean.getRecommendList().get(position).getName());
                intent.putExtra("categoryParentId", dataBean.getRecommendList().get(position).getId());
            } else {
                intent.putExtra("title", dataBean.getOtherList().get(position).getName());
                intent.putExtra("categoryParentId", dataBean.getOtherList().get(position).getId());
            }
            intent.putExtra("activityType", activityType);
            // The casts match putExtra's Serializable overload; the lists are whatever the caller
            // sent, possibly null.
            intent.putExtra("totalClassificationList", (Serializable) totalClassificationList);
            intent.putExtra("filtrateList", (Serializable) filtrateList);
            intent.putExtra("intelligentSortingList", (Serializable) intelligentSortingList);
            startActivity(intent);
        }
    }

    /**
     * 判断服务标签是否有数据
     */
    private void isHavedata(final Intent intent, int categoryId, final int position, final String categoryType) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The id is sent as a one-element bracketed list: id 42 becomes [42], appended directly to
        // select_label_url.
        String s = "[" + categoryId + "]";
        // Sends the request with SystemContant.TOKEN and hands the reply to this subscriber, whose
        // callbacks decide between the label screen and toRelease.
        HttpPresenterUtil.http(HttpPresenterUtil.mApiService.getHttp(SystemContant.TOKEN, SystemContant.select_label_url + s), new Subscriber<SelectLabelBean>() {

            @Override
            public void onCompleted() {
                // The dialog is closed in onCompleted or onError.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A failed check shows a toast and moves to neither screen, so the user stays on
                // the grid.
                Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(SelectLabelBean o) {
                LogUtils.i("---", "o.getData().getResult().size()---" + o.getData().getResult().size());
                // With no labels for the category there is nothing to pick, so it goes straight to
                // toRelease; one or more labels opens SelectLabelActivity with the prepared
                // intent.
                if (o.getData().getResult().size() < 1) {
                    toRelease(position, categoryType);
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 发布操作的跳转
     *
     * @param position
     * @param categoryType
     */
    private void toRelease(final int position, final String categoryType) {
        // Acts only for postedSell; for any other fromJump nothing happens, which matches
        // isHavedata being called only from that branch.
        if (TextUtils.equals("postedSell", fromJump)) {
            // 如果没有服务标签 则跳转到添加服务内容页面
            final Intent postedSellIntent = new Intent(this, ReleaseSellServiceActivity.class);
            final Intent i = new Intent();
            if (TextUtils.equals(categoryType, "recommend")) {
                postedSellIntent.putExtra("title", dataBean.getRecommendList().get(position).getName());
                LogUtils.i("sss", "title---" + dataBean.getRecommendList().get(position).getName());
                postedSellIntent.putExtra("serviceId", dataBean.getRecommendList().get(position).getId());
                postedSellIntent.putExtra("activityId", ACTIVITY_ID);

                i.putExtra("title", dataBean.getRecommendList().get(position).getName());
                i.putExtra("serviceId", dataBean.getRecommendList().get(position).getId());
            } else {
                postedSellIntent.putExtra("title", dataBean.getOtherList().get(position).getName());
                postedSellIntent.putExtra("serviceId", dataBean.getOtherList().get(position).getId());

                LogUtils.i("sss", "title--type-" + dataBean.getOtherList().get(position).getName());
                postedSellIntent.putExtra("activityId", ACTIVITY_ID);

                i.putExtra("title", dataBean.getOtherList().get(position).getName());
                i.putExtra("serviceId", dataBean.getOtherList().get(position).getId());
            }

            postedSellIntent.putExtra("fromJump", "postedSell");
            // With isRelease set, the caller gets result code 10 and i; otherwise
            // ReleaseSellServiceActivity opens with postedSellIntent.
            if (isRelease) {
                setResult(10, i);
                finish();
            } else {
                startActivity(postedSellIntent);
            }
        }
    }

    @OnClick({R.id.common_back_img, R.id.common_right_imageView})
    public void onViewClicked(View view) {
        // Both bound ids arrive here, but only the back image does anything; a tap on the right
        // image reaches default and is ignored.
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    public void onRequestSucess(String response, String interfaceType) {
        // The dialog is closed before parsing so it does not stay up if the JSON is malformed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        LogUtils.e("aaaa", "onRequestSucess===" + response);
        try {
            final JSONObject jsonObject = new JSONObject(response);
            // Replies for any other interfaceType are ignored apart from stopping the indicators.
            if (TextUtils.equals(interfaceType, "getAllCategoryList")) {
                int code = jsonObject.optInt("code");
                // Only code 1 counts as success; any other code shows the server's msg as a toast.
                if (code == 1) {
                    // The body is parsed twice: org.json above reads code and msg, and
                    // JSON.parseObject maps the full body to AllCategoryData.
                    allCategoryData = JSON.parseObject(response, AllCategoryData.class);
                    dataBean = allCategoryData.getData();
                    // A null data block leaves the current grids unchanged.
                    if (dataBean != null) {
                        initRecyclerView();
                    }
                } else {
                    String message = jsonObject.optString("msg");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            }
            // These stop the refresh and load-more indicators. The catch block stops them when
            // parsing throws.
            swipe.setRefreshing(false);
            swipe.setLoadMore(false);
        } catch (Exception e) {
            e.printStackTrace();
            swipe.setRefreshing(false);
            swipe.setLoadMore(false);
            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String type) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A failed request also stops both indicators so a pull-to-refresh does not keep spinning.
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
    }

    @Override
    public void onOver() {
        // Only the dialog is closed here; the refresh indicators are stopped in onRequestSucess
        // and onError.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull reloads the whole category list, and a successful reply rebuilds both grids with
        // new adapters.
        requestAllCategoryListNetwork();
    }

    @Override
    public void onLoadMore() {
        // Loading more requests nothing here; only the base class's handling runs.
        super.onLoadMore();
    }

    @Override
    public String getTalkingTitle() {
        return "选择品类页面";
    }
}
