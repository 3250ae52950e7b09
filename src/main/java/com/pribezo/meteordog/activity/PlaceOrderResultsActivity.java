/*
 * Shows the outcome of placing an order: a success text with a details link, or the passed result
 * message with a back link, plus a prompt to verify identity when the cached user is not real-name
 * authenticated. Intent extras are read in parseArgumentsFromIntent, and initData registers with
 * EventBus, sets the title and fills the order details. Registering delivers any sticky
 * RecommendServiceModel, which fills the recommended-services list; onDestroy unregisters. Clicks
 * route through onViewClicked to identity verification, order details or the main screen.
 */
package com.pribezo.meteordog.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.FaceVerify.IDCardVerifyActivity;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.eventBus.RecommendServiceModel;
import com.pribezo.meteordog.my.activity.DemandActivity;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.sellServiceModule.adapter.RecommendServiceAdapter;
import com.pribezo.meteordog.sellServiceModule.bean.OrderConfirmationBean;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.LogUtils;
import com.githang.statusbar.StatusBarCompat;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单结果
 */
public class PlaceOrderResultsActivity extends BaseActivity {
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.layout_check_details)
    LinearLayout layoutCheckDetails;
    @BindView(R.id.tv_check_details)
    TextView tv_check_details;
    @BindView(R.id.image_result_status)
    ImageView image_result_status;
    @BindView(R.id.circleImageView_ivAvatar)
    CircleImageView circleImageView_ivAvatar;
    @BindView(R.id.tv_order_nickname)
    TextView tv_order_nickname;
    @BindView(R.id.tv_order_title)
    TextView tv_order_title;
    @BindView(R.id.tv_order_price_count)
    TextView tv_order_price_count;
    @BindView(R.id.text_result_state)
    TextView text_result_state;
    @BindView(R.id.text_result_state_describe)
    TextView text_result_state_describe;
    @BindView(R.id.btn_identify)
    TextView btn_identify;
    @BindView(R.id.recommend_service_layout)
    RelativeLayout recommend_service_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager manager;
    private RecommendServiceAdapter recommendServiceAdapter;

    private List<OrderConfirmationBean> confirmationBeanList = new ArrayList<>();

    private String resultData = "";
    private String priceCount = "";
    private String orderNo = "";
    /**
     * These defaults are overwritten in parseArgumentsFromIntent, where a missing extra gives -1,
     * not 0 or 1.
     */
    private int businessType = 1;
    private int resultTag = 0;//(1成功)
    private int orderType = 0;

    @Override
    public String getTalkingTitle() {
        return "下单结果反馈界面";
    }

    /**
     * No presenter; the screen works only from intent extras, the user cache and the EventBus
     * event.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_place_order_result_layout;
    }

    /**
     * Replaced by the event's list reference each time an event arrives; the adapter receives
     * whichever list is current when it is built.
     */
    private List<SellServiceBottomData.DataBean.ItemsBean> itemsBeanList = new ArrayList<>();

    /**
     * Sticky, so registering in initData delivers the last posted model straight away. A non-empty
     * list builds the recycler view, an empty or null list hides the recommendation block, and
     * exceptions are only logged.
     */
    @Subscribe(sticky = true)
    public void onEvent(RecommendServiceModel recommendServiceModel) {
        if (recommendServiceModel != null) {
            try {
                itemsBeanList = recommendServiceModel.getList();
                LogUtils.e("recommendServiceModel", "get---" + JSON.toJSONString(itemsBeanList));
                if (itemsBeanList != null && itemsBeanList.size() > 0) {
                    setRecommendServiceRecyclerView();
                } else {
                    recommend_service_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogUtils.e("Exception", JSON.toJSONString(e));
            }
        }
    }

    /**
     * Re-checks the cached real-name status each time the screen returns, so a change is reflected
     * after coming back from another screen. Unlike setOrderDetail, this runs whatever resultTag
     * is, so failed orders also show the prompt.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (UserInfoCache.getUserInfoCache(PlaceOrderResultsActivity.this).dataBean.getIsRealnameAuth() == 0) {
            text_result_state_describe.setVisibility(View.VISIBLE);
            text_result_state_describe.setText(getResources().getString(R.string.noIdentifyTip));
            btn_identify.setVisibility(View.VISIBLE);
        } else {
            text_result_state_describe.setVisibility(View.GONE);
            btn_identify.setVisibility(View.GONE);
        }
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        confirmationBeanList = (List<OrderConfirmationBean>) argIntent.getSerializableExtra("confirmationBeanList");
        resultData = argIntent.getStringExtra("resultData");
        priceCount = argIntent.getStringExtra("priceCount");
        orderNo = argIntent.getStringExtra("orderNo");
        // Only 1 means success; a missing extra gives -1, which every check here treats as
        // failure.
        resultTag = argIntent.getIntExtra("resultTag", -1);
        orderType = argIntent.getIntExtra("orderType", -1);
        businessType = argIntent.getIntExtra("businessType", -1);
        LogUtils.e("orderNo", "orderNo==" + orderNo);
    }

    @Override
    protected void initData() {
        // Runs before the title and details are filled, so a sticky event can build the
        // recommendation list first; it must stay paired with unregister in onDestroy.
        EventBus.getDefault().register(this);//订阅
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_title_color));//更改状态栏颜色
        commonTitleText.setText(resultData);
        setOrderDetail();
    }

    /**
     * Example: resultTag 1 shows the fixed success text, with a details link that opens
     * DemandActivity. resultTag -1 shows resultData as the state text, swaps the status image for
     * the logo and turns the link into a back action.
     */
    private void setOrderDetail() {
        if (resultTag == 1) {
            text_result_state.setText("支付成功！马上开启流星之旅！");
            tv_check_details.setText("查看详情");
            if (UserInfoCache.getUserInfoCache(PlaceOrderResultsActivity.this).dataBean.getIsRealnameAuth() == 0) {
                text_result_state_describe.setVisibility(View.VISIBLE);
                text_result_state_describe.setText(getResources().getString(R.string.noIdentifyTip));
                btn_identify.setVisibility(View.VISIBLE);
            } else {
                text_result_state_describe.setVisibility(View.GONE);
                btn_identify.setVisibility(View.GONE);
            }
        } else {
            text_result_state.setText(resultData);
            image_result_status.setImageResource(R.drawable.logo);
            tv_check_details.setText("返回");
        }
    }

    /**
     * Builds a fresh vertical layout manager and adapter each time an event arrives, and turns off
     * nested scrolling for the list.
     */
    private void setRecommendServiceRecyclerView() {
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recommendServiceAdapter = new RecommendServiceAdapter(context, itemsBeanList);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recommendServiceAdapter);
    }

    /**
     * Reached from the three listeners set up by the ViewBinder; the view id picks the action.
     */
    @OnClick({R.id.layout_check_details, R.id.common_back_img, R.id.btn_identify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_identify://跳转到实名认证填写界面
                // Passes businessType and orderNo under the keys type and orderId, with fromType
                // set to buyService.
                Intent intent = new Intent(this, IDCardVerifyActivity.class);
                intent.putExtra("fromType", "buyService");
                intent.putExtra("type", businessType);
                intent.putExtra("orderId", orderNo);
                startActivity(intent);
                break;
            case R.id.layout_check_details:
                // Success opens DemandActivity for this order; any other resultTag just closes
                // this screen.
                if (resultTag == 1) {
                    Intent intent1 = new Intent(context, DemandActivity.class);
                    intent1.putExtra("type", businessType);
                    intent1.putExtra("orderId", orderNo);
                    startActivity(intent1);
                } else {
                    finish();
                }
                break;
            case R.id.common_back_img:
                // The back icon always goes to MainActivity, whatever the result.
                startActivity(new Intent(context, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * After the inherited back handling, a successful order also opens MainActivity; both branches
     * finish this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (resultTag == 1) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);//销毁
    }

}
