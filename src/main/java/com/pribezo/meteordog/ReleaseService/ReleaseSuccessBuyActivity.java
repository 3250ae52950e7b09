/*
 * Shows the confirmation screen after a buy request is posted, filling its texts from intent
 * extras and offering navigation onward. parseArgumentsFromIntent reads the extras, then initData
 * registers with EventBus, wires the four click targets and fills the texts; a sticky
 * RecommendServiceModel, if one was posted, fills the recommendation list. The back key, the back
 * arrow and the back-to-main text all start MainActivity and finish this screen, and onDestroy
 * unregisters from EventBus.
 */
package com.pribezo.meteordog.ReleaseService;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.activity.SelectCategoryActivity;
import com.pribezo.meteordog.eventBus.RecommendServiceModel;
import com.pribezo.meteordog.my.activity.BuyServiceDetailActivity;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.sellServiceModule.adapter.RecommendServiceAdapter;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.githang.statusbar.StatusBarCompat;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ReleaseSuccessBuyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.release_success_seedetail_tv)
    TextView foot_link_tv;
    @BindView(R.id.release_success_buy_back_iv)
    ImageView back_iv;
    @BindView(R.id.release_success_resuccess_tv)
    TextView head_msg_tv;
    @BindView(R.id.release_success_resuccess_iv)
    ImageView url_iv;
    @BindView(R.id.release_success_rl_tv)
    TextView center_msg_tv;
    @BindView(R.id.release_success_back_main_tv)
    TextView back_main_tv;
    @BindView(R.id.release_success_contiue_tv)
    TextView contiue_tv;
    @BindView(R.id.recommend_service_layout)
    RelativeLayout recommend_service_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager manager;
    private RecommendServiceAdapter recommendServiceAdapter;
    /**
     * Replaced wholesale by the list from the latest RecommendServiceModel; the adapter is built
     * on this same list reference.
     */
    private List<SellServiceBottomData.DataBean.ItemsBean> itemsBeanList = new ArrayList<>();
    /**
     * Filled from intent extras of the same names; each is null when its extra is missing.
     */
    String center_link, center_msg, foot_link, head_msg, url;

    /**
     * Stays -1 when the intent has no "id" extra.
     */
    long id = -1L;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.release_success_ac_buy_layout;
    }

    /**
     * Being sticky, the last posted RecommendServiceModel is delivered as soon as register runs in
     * initData, so the bound views already exist when this handler runs.
     */
    @Subscribe(sticky = true)
    public void onEvent(RecommendServiceModel recommendServiceModel) {

        if (recommendServiceModel != null) {
            try {
                itemsBeanList = recommendServiceModel.getList();
                LogUtils.e("recommendServiceModel", "get---" + JSON.toJSONString(itemsBeanList));
                // A null or empty list hides the whole recommendation block instead of showing an
                // empty list.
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

    private void setRecommendServiceRecyclerView() {
        // A fresh manager and adapter are built on every call, so a later event replaces the
        // previous list display.
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recommendServiceAdapter = new RecommendServiceAdapter(context, itemsBeanList);
        // With nested scrolling off, the list does not pass its scroll on to a nested-scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recommendServiceAdapter);
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0096ff"));

        center_link = argIntent.getStringExtra("center_link");
        center_msg = argIntent.getStringExtra("center_msg");
        foot_link = argIntent.getStringExtra("foot_link");
        head_msg = argIntent.getStringExtra("head_msg");
        url = argIntent.getStringExtra("url");
        // The id arrives as a decimal string, e.g. "57" becomes 57; an extra of "-1" leaves the
        // same value as a missing extra, so the detail link stays inactive.
        String _id = argIntent.getStringExtra("id");
        if (_id != null)
            id = Long.parseLong(_id);
    }


    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        back_iv.setOnClickListener(this);
        foot_link_tv.setOnClickListener(this);
        back_main_tv.setOnClickListener(this);
        contiue_tv.setOnClickListener(this);
        // Each text is replaced only when its extra is non-empty per EmptyUtil; otherwise the
        // layout's own text stays.
        if (!EmptyUtil.isEmpty(center_msg))
            center_msg_tv.setText(center_msg);
        if (!EmptyUtil.isEmpty(foot_link))
            foot_link_tv.setText(foot_link);
        if (!EmptyUtil.isEmpty(head_msg))
            head_msg_tv.setText(head_msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.release_success_buy_back_iv:
                startActivity(new Intent(this, MainActivity.class));
                this.finish();
                break;
            // Starts a new post flow at category selection with fromJump "postedBuy"; this screen
            // is not finished, so it stays in the back stack.
            case R.id.release_success_contiue_tv:
                Intent intent_buy = new Intent(this, SelectCategoryActivity.class);
                intent_buy.putExtra("fromJump", "postedBuy");
                startActivity(intent_buy);
                break;
            case R.id.release_success_seedetail_tv:
                // Without a parsed id the tap does nothing; otherwise the id is sent back as a
                // string under serviceId.
                if (id != -1L) {
                    Intent intent = new Intent(this, BuyServiceDetailActivity.class);
                    intent.putExtra("serviceId", String.valueOf(id));
                    LogUtils.i("sss", "id--succsee-" + id);
                    startActivity(intent);
                }

                break;
            case R.id.release_success_back_main_tv:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is consumed, routing to MainActivity like the back arrow
        // instead of returning to the previous screen; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            this.finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initData so the bus holds no reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTalkingTitle() {
        return "需求发布成功页面";
    }
}
