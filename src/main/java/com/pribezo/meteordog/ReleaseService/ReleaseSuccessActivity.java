/*
 * Shows the result screen after a successful release and routes the user onward. Extras read in
 * parseArgumentsFromIntent fill fields that initData copies into views. release_type, which is 0
 * when absent, picks the targets of the continue and detail buttons. A sticky
 * RecommendServiceModel event delivered through EventBus fills the recommendation list. onResume
 * shows the real-name button only when the cached user info has IsRealnameAuth equal to 0.
 * initData registers with EventBus and onDestroy unregisters, and Back leads to MainActivity.
 */
package com.pribezo.meteordog.ReleaseService;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.FaceVerify.IDCardVerifyActivity;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.activity.SelectCategoryActivity;
import com.pribezo.meteordog.eventBus.RecommendServiceModel;
import com.pribezo.meteordog.my.activity.SellServiceDetaileActivity;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.sellServiceModule.adapter.RecommendServiceAdapter;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.githang.statusbar.StatusBarCompat;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ReleaseSuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.release_success_seedetail_tv)
    TextView foot_link_tv;
    @BindView(R.id.release_success_back_iv)
    ImageView back_iv;
    @BindView(R.id.release_success_resuccess_tv)
    TextView head_msg_tv;
    @BindView(R.id.release_success_resuccess_iv)
    ImageView url_iv;
    @BindView(R.id.release_success_rl_tv)
    TextView center_msg_tv;
    @BindView(R.id.release_success_back_tv)
    TextView back_main_tv;
    @BindView(R.id.release_success_contiue_tv)
    TextView contiue_release_tv;
    @BindView(R.id.recommend_service_layout)
    RelativeLayout recommend_service_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_identify)
    TextView btn_identify;
    String foot_link;
    String head_msg;
    String url;
    String center_link;
    String center_msg;
    /**
     * Intent extra key holding the release type. With the default 0, the continue button opens
     * SelectCategoryActivity; any other value sends it to ReleaseDynamicActivity.
     */
    public static String TYPE_RELEASE="type_release";
    private List<SellServiceBottomData.DataBean.ItemsBean> itemsBeanList = new ArrayList<>();
    private LinearLayoutManager manager;
    private RecommendServiceAdapter recommendServiceAdapter;

    private int release_type;
    @Override
    protected int getLayoutResId() {
        return R.layout.release_success_ac_layout;
    }

    /**
     * Sticky subscription: EventBus hands over the most recently posted RecommendServiceModel as
     * soon as register runs in initData, so the list arrives even if it was posted before this
     * screen opened.
     */
    @Subscribe(sticky = true)
    public void onEvent(RecommendServiceModel recommendServiceModel) {
        if (recommendServiceModel != null) {
            try {
                itemsBeanList = recommendServiceModel.getList();
                LogUtils.e("recommendServiceModel", "get---" + JSON.toJSONString(itemsBeanList));
                // A null or empty list hides the whole recommendation panel; a non-empty one gets
                // a fresh adapter.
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
        manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recommendServiceAdapter=new RecommendServiceAdapter(context,itemsBeanList);
        // Nested scrolling is turned off so the list scrolls with its enclosing container instead
        // of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recommendServiceAdapter);
    }



    private long id;
    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0096ff"));
        center_link = argIntent.getStringExtra("center_link");
        center_msg = argIntent.getStringExtra("center_msg");
        foot_link = argIntent.getStringExtra("foot_link");
        head_msg = argIntent.getStringExtra("head_msg");
        url = argIntent.getStringExtra("url");
        // The service ID arrives as a string. When it is absent, id stays 0; a non-numeric string
        // makes Long.parseLong throw NumberFormatException.
        String _id = argIntent.getStringExtra("id");
        release_type = argIntent.getIntExtra(TYPE_RELEASE,0);
        if (_id!=null){
            id =Long.parseLong(_id) ;
        }

    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        back_iv.setOnClickListener(this);
        contiue_release_tv.setOnClickListener(this);
        back_main_tv.setOnClickListener(this);
        foot_link_tv.setOnClickListener(this);
        btn_identify.setOnClickListener(this);
        // The centre message is shown only when both center_link and center_msg are non-empty.
        if (!EmptyUtil.isEmpty(center_link) && !EmptyUtil.isEmpty(center_msg)) {
            center_msg_tv.setText(center_msg);
        }
        if (!EmptyUtil.isEmpty(foot_link)) {
            foot_link_tv.setText(foot_link);
        }
        if (!EmptyUtil.isEmpty(head_msg)) {
            head_msg_tv.setText(head_msg);
        }
        if (!EmptyUtil.isEmpty(url)) {
        }
        // A non-zero release type replaces any foot_link text with a fixed label, matching the
        // footer click that then opens MainActivity.
        if (release_type!=0){
            foot_link_tv.setText("返回首页");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from another screen re-reads the cached user info.
        if(UserInfoCache.getUserInfoCache(this).dataBean.getIsRealnameAuth()==0) {
            String s = btn_identify.getText().toString();
            // The last four characters are split off and wrapped in a blue font tag. For a
            // 10-character label, apart is characters 0 to 5 and bpart is characters 6 to 9.
            String apart = s.substring(0,s.length()-4);
            String bpart = s.substring(s.length()-4,s.length());
            btn_identify.setText(Html.fromHtml(apart + "<font color = blue>" + bpart + "</font>"));
            btn_identify.setVisibility(View.VISIBLE);
        }else {
            btn_identify.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_identify:
                // The verification screen opens only for a positive service ID, so when no id
                // extra arrived (id 0) this button does nothing.
                if ((id >0)){
                    Intent intent = new Intent(this, IDCardVerifyActivity.class);
                    intent.putExtra("fromType", "releaseService");
                    intent.putExtra("serviceId", String.valueOf(id));
                    this.startActivity(intent);
                }

                break;
            case R.id.release_success_back_iv:
                // finish is called before startActivity here; the new activity still starts
                // because finish only schedules this one to close.
                finish();
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.release_success_contiue_tv:
                if (release_type==0) {
                    final Intent intent_sell = new Intent(this, SelectCategoryActivity.class);
                    intent_sell.putExtra("fromJump", "postedSell");
                    startActivity(intent_sell);
                } else {
                    final Intent dynamicIntent = new Intent(this, ReleaseDynamicActivity.class);
                    startActivity(dynamicIntent);
                    finish();
                }
                break;
            case R.id.release_success_back_tv:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.release_success_seedetail_tv:
                if(release_type==0) {
                    if (id >= 0) {
                        final Intent intent_detail = new Intent(this, SellServiceDetaileActivity.class);
                        intent_detail.putExtra("serviceId", String.valueOf(id));
                        startActivity(intent_detail);
                    }
                }else {
                    startActivity(new Intent(this,MainActivity.class));
                }
                // Whichever branch runs, this screen closes; with release_type 0 and a negative
                // id, nothing new starts.
                finish();
                break;
        }
    }

    @Override
    public String getTalkingTitle() {
        return "发布成功页面";
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the key-down of Back is intercepted. It opens MainActivity, closes this screen and
        // returns true, so the default back handling does not also run; other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in initData, so EventBus holds no reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
