/*
 * Shows a result screen: it takes avatar, nickname, title and price strings from the launching
 * Intent, writes them into the person-info block, and lists recommended services delivered as an
 * event. parseArgumentsFromIntent fills the string fields that setResultStateText reads, so it has
 * to run before initData. initData registers with the default EventBus so the sticky onEvent can
 * fill the RecyclerView, and onDestroy unregisters. Both clickable views close the screen.
 */
package com.pribezo.meteordog.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.eventBus.RecommendServiceModel;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.sellServiceModule.adapter.RecommendServiceAdapter;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.githang.statusbar.StatusBarCompat;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ResultStateFeedbackActivity extends BaseActivity {

    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.layout_check_details)
    LinearLayout layoutCheckDetails;
    @BindView(R.id.text_result_state)
    TextView textResultState;
    @BindView(R.id.circleImageView_ivAvatar)
    CircleImageView circleImageViewIvAvatar;
    @BindView(R.id.tv_order_nickname)
    TextView tvOrderNickname;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_price_count)
    TextView tvOrderPriceCount;
    @BindView(R.id.layout_person_info)
    LinearLayout layout_person_info;
    @BindView(R.id.recommend_service_layout)
    RelativeLayout recommend_service_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Each is set from an Intent extra; a missing extra leaves the field null when
     * setResultStateText uses it.
     */
    private String avatarUrl;
    private String nickname;
    private String title;
    private String price;

    private LinearLayoutManager manager;
    private RecommendServiceAdapter recommendServiceAdapter;
    /**
     * Starts empty but is replaced wholesale by the event's list, so it can become null.
     */
    private List<SellServiceBottomData.DataBean.ItemsBean> itemsBeanList = new ArrayList<>();

    @Override
    public String getTalkingTitle() {
        return "预约结果状态反馈页面";
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_result_state_layout;
    }

    /**
     * Sticky delivery lets a model posted before this activity registers still arrive once
     * register runs, so the sender may post before starting the screen.
     */
    @Subscribe(sticky = true)
    public void onEvent(RecommendServiceModel recommendServiceModel) {
        if (recommendServiceModel != null) {
            try {
                // The list from getList is passed to the adapter as returned.
                itemsBeanList = recommendServiceModel.getList();
                LogUtils.e("recommendServiceModel", "get---" + JSON.toJSONString(itemsBeanList));
                // A null or empty list hides the whole recommendation section instead of showing
                // an empty RecyclerView; e.g. size 0 sets recommend_service_layout to GONE.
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

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        avatarUrl = argIntent.getStringExtra("avatarUrl");
        nickname = argIntent.getStringExtra("nickname");
        title = argIntent.getStringExtra("title");
        price = argIntent.getStringExtra("price");
    }

    @Override
    protected void initData() {
        // A sticky model can be delivered during this call, so the view fields onEvent touches
        // must already be bound.
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_title_color));
        setResultStateText();
    }

    private void setResultStateText() {
        // Forces the person-info block visible whatever its layout default.
        layout_person_info.setVisibility(View.VISIBLE);
        commonTitleText.setText("抢单成功");
        textResultState.setText("抢单成功！");
        ImageUtils.getInatances().loadCircle(context, "https://static-assets.example/" + avatarUrl, circleImageViewIvAvatar);
        tvOrderNickname.setText(nickname);
        tvOrderTitle.setText(title);
        tvOrderPriceCount.setText(price);
    }

    private void setRecommendServiceRecyclerView() {
        // Each event creates a fresh manager and adapter, replacing any previous ones on
        // recyclerView.
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recommendServiceAdapter = new RecommendServiceAdapter(context, itemsBeanList);
        // Nested scrolling is turned off so the list does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recommendServiceAdapter);
    }

    @OnClick({R.id.common_back_img, R.id.layout_check_details})
    public void onViewClicked(View view) {
        // Both bound ids end in finish, so the check-details area and the back image act alike;
        // any other id is ignored.
        switch (view.getId()) {

            case R.id.layout_check_details://查看订单详情
                finish();
                break;
            case R.id.common_back_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
