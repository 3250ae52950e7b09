/*
 * Hosts the main screen: a pager of four fragment pages switched by bottom radio buttons, an
 * unread-message badge, and a middle button that opens a release popup. initData builds all of
 * this and registers with EventBus, and onDestroy unregisters, so the @Subscribe handlers only
 * receive events in between. onStart starts location through the application's location service.
 * The first "positioningSuccess" event, and every later onResume, uploads the position through
 * MainPresenter. Replies from the presenter come back through onRequestSucess and onError.
 * OpenInstall wake-up data is requested in onCreate and onNewIntent.
 */
package com.pribezo.meteordog;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.adapter.FragmentAdapter;
import com.pribezo.meteordog.custom.ReleasePopwindow;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.responseBean.UBean;
import com.pribezo.meteordog.my.responseBean.VersonCodeBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.stroage.impl.UMCache;
import com.pribezo.meteordog.utils.ChannelUtil;
import com.pribezo.meteordog.utils.GuideCache;
import com.pribezo.meteordog.utils.ImskipToActivity;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.PermissionsChecker;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.utils.badgenumberlibrary.BadgeIntentService;
import com.pribezo.meteordog.utils.badgenumberlibrary.SetBadgeNumberUtil;
import com.pribezo.meteordog.utils.hy.Hyutil;
import com.pribezo.meteordog.view.NoScrollViewPager;
import com.pribezo.meteordog.view.guideMaskView.Controller;
import com.pribezo.meteordog.view.guideMaskView.NewbieGuide;
import com.pribezo.meteordog.view.guideMaskView.OnGuideChangedListener;
import com.pribezo.meteordog.view.guideMaskView.OnPageChangedListener;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.hyphenate.easeui.Bean.Extern;
import com.hyphenate.easeui.utils.MessageEvent;
import com.hyphenate.easeui.utils.MessageNotificationUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class MainActivity extends BaseActivity<MainPresenter> implements CallBackListener<Object> {

    /**
     * Page indexes for mainViewPager run from 0 to 3. Of the five radio buttons, four map to these
     * pages; rbTab3 opens a popup instead.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_SELL = TAB_HOME + 1;
    public static final int TAB_BUY = TAB_SELL + 1;
    public static final int TAB_MY = TAB_BUY + 1;
    /**
     * 主页面视图页面载体
     */
    @BindView(R.id.frame_layout_main)
    RelativeLayout frame_layout_main;
    /**
     * 主页面底部按钮部分
     */
    @BindView(R.id.ll_bottom_left)
    RadioGroup ll_bottom_left;
    @BindView(R.id.rb_tab1)
    RadioButton rbTab1;
    @BindView(R.id.rb_tab2)
    RadioButton rbTab2;
    @BindView(R.id.rb_tab3)
    RadioButton rbTab3;
    @BindView(R.id.rb_tab4)
    RadioButton rbTab4;
    @BindView(R.id.rb_tab5)
    RadioButton rbTab5;
    @BindView(R.id.unread_msg_number)
    TextView unread_msg_number;
    /**
     * Set by the first "positioningSuccess" event and never reset here. It stops repeat events
     * from uploading again, and it makes each later onResume upload the position.
     */
    private boolean isLocationSuccess = false;

    @BindView(R.id.fl_content)
    NoScrollViewPager mainViewPager;
    private FragmentAdapter adapter;
    /**
     * 申请相关权限
     */
    PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Checked in initData; the answers come back through onRequestPermissionsResult to
     * mPermissionsChecker.
     */
    static final String[] PERMISSIONS = new String[]{
            // 手机状态
            Manifest.permission.READ_PHONE_STATE,
            // 精确定位
            Manifest.permission.ACCESS_FINE_LOCATION,
            // 粗略定位
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    private GuideCache guideCache;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the launching intent to OpenInstall so any wake-up data reaches wakeUpAdapter.
        // onNewIntent does the same for intents delivered to the running activity.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

    }

    @Override
    public String getTalkingTitle() {
        return "主活动视图";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, wakeUpAdapter);

    }

    /**
     * This handler and victor below both take a String, so EventBus hands every posted String to
     * both. Each reacts only to its own value.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("positioningSuccess".equals(event)) {
            if (!isLocationSuccess) {
                isLocationSuccess = true;
                requestCurrentPostion();
            }

        }
    }

    @Subscribe
    public void onEvent(EventBusModel model) {
        LogUtils.e("model", "model" + JSON.toJSONString(model));
        // An attentionUserId of "-1" skips the request. Any other id is sent, with yesOrno
        // choosing between follow and unfollow in the presenter.
        if (!model.attentionUserId.equals("-1")) {
            requestAttentionPeople(model.yesOrno, model.attentionUserId);
        }
    }

    @Subscribe
    public void victor(String msg) {
        LogUtils.e("victor", "msg==" + msg);
        // Returns the bottom bar and pager to the home page, switching without animation. Checking
        // rbTab1 inside the RadioGroup also fires RadioGroupListener, which repeats the same
        // steps.
        if ("victor".equals(msg)) {
            rbTab1.setChecked(true);
            rbTab2.setChecked(false);
            rbTab4.setChecked(false);
            rbTab5.setChecked(false);
            mainViewPager.setCurrentItem(TAB_HOME, false);

        }
    }

    private void requestAttentionPeople(boolean yesOrno, String attentionUserId) {

        presenter.requestAttentionPeopleNetwork(yesOrno, attentionUserId);
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // Hyutil receives this activity, then auto-logs in with the two values from the cached
        // UBean. Any exception from reading the cache or logging in is swallowed, so a missing
        // cache does not stop startup.
        Hyutil.setActivity(this);
        try {
            UMCache cache = UMCache.getLoginCache(this);
            UBean tb = cache.getToken();
            Hyutil.autoLogin(tb.getEb_u(), tb.getEb_p());
        } catch (Exception e) {

        }
        // 程序重新启动或者在其他程序中唤起，处理传递过来的消息
        externs = (Extern) argIntent.getSerializableExtra("extern");
    }

    private Extern externs;

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (externs != null) {
            ImskipToActivity.toActivity(this, externs, false);
        }
        // The version check runs only when MyApplication.isReleaseVersion is true. Its reply
        // arrives in onRequestSucess as a VersonCodeBean.
        if (MyApplication.isReleaseVersion) {
            presenter.quaryVersonCode();
        }
        MessageNotificationUtil.getUnreadInfomation();

        if (null != getSupportFragmentManager()) {
            adapter = new FragmentAdapter(getSupportFragmentManager());
            mainViewPager.setAdapter(adapter);
            // Keeps up to four pages on each side of the current one alive. With the four tab
            // indexes, switching tabs does not tear down any of their pages.
            mainViewPager.setOffscreenPageLimit(4);
            mainViewPager.setCurrentItem(TAB_HOME, false);
        }
        Utils.getSingInfo(context);
        mPermissionsChecker = new PermissionsChecker(MainActivity.this, new PermissionsChecker.IPermission() {
            @Override
            public void permissionGranted() {
                //权限已通过后逻辑
            }

            @Override
            public void permissionDenied() {
                //权限被拒绝后的处理
            }
        });
        // Both callbacks are empty, so granting or denying changes nothing else in this activity.
        mPermissionsChecker.permissionCheck(PERMISSIONS);
        ll_bottom_left.setOnCheckedChangeListener(new RadioGroupListener());
        guideCache = new GuideCache(context);
        // The guide appears only while the GuideCache flag is false. After 2000 ms it is shown and
        // the flag is set to true, so later runs of initData skip it while the flag stays true.
        if (!guideCache.getGuideMask()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initGuideMaskView();
                    guideCache.setGuideMask(true);
                }
            }, 2000);

        }
        // rbTab3 has no case in RadioGroupListener, so its clicks are handled here.
        // OnMultiClickListener lets through at most one ReleasePopwindow per second.
        rbTab3.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {

                new ReleasePopwindow(MainActivity.this, rbTab3);
            }
        });
        // The channel value read from the app meta-data is only logged.
        String channelNumber = ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL");
        LogUtils.e("channelName", "channelName==" + channelNumber);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a logged-out user is sent to LoginActivity each time this
        // activity comes back. This activity does not finish.
        if (!Utils.isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // The badge runs on every resume: clearBadgeNumber goes first, then a count of 5 shows "5"
        // and 150 shows "99+". BadgeIntentService always receives the real count. A count of 0
        // hides the label and starts no service.
        int unreadCount =MessageNotificationUtil.count;
        LogUtils.i("---", "unreadCount main" + unreadCount);
        SetBadgeNumberUtil.clearBadgeNumber();
        if(unreadCount!=0){
            unread_msg_number.setVisibility(View.VISIBLE);
            if(unreadCount>99){
                unread_msg_number.setText("99+");
            }else{
                unread_msg_number.setText(""+unreadCount);
            }
            startService(new Intent(this, BadgeIntentService.class).putExtra("badgeCount", unreadCount));
        }else {
            unread_msg_number.setVisibility(View.GONE);
        }
        // After the first location fix, each resume uploads the current position again.
        if (isLocationSuccess) {
            requestCurrentPostion();
        }
        user_active();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and results to mPermissionsChecker, which made the request in
        // initData.
        mPermissionsChecker.handlePermissionRequest(requestCode, grantResults);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The location listener is set up and started on every onStart. It is stopped only in
        // onDestroy.
        MyApplication.locationService.locationListener();
        MyApplication.locationService.registerListener();
        MyApplication.locationService.startlocation();
    }

    @Override
    public void onRequestSucess(Object object) {

        if (object instanceof VersonCodeBean) {
            VersonCodeBean bean = (VersonCodeBean) object;
            LogUtils.e("onRequestSucess", "VersonCodeBean==" + JSON.toJSONString(bean));
            // Only a reply code of 1 is used. A server appVersion above the installed version code
            // (for example 24 against 23) opens the update dialog with the server's status,
            // description and URL; an equal or lower version does nothing. Exceptions while
            // reading the data are logged and dropped.
            if (bean.getCode() == 1) {
                try {
                    VersonCodeBean.DataBean dataBean = bean.getData();
                    int versonCode = dataBean.getAppVersion();
                    int curVersonCode = Utils.getVersionCode(this);
                    if (versonCode > curVersonCode) {
                        int updateStatus = dataBean.getUpdateStatus();
                        String descriptionStr = dataBean.getDescription();
                        String newVersonUrl = dataBean.getAppUrl();
                        presenter.showVersonDialog(this, updateStatus, descriptionStr, newVersonUrl);

                    }
                } catch (Exception e) {
                    LogUtils.e("Exception", JSON.toJSONString(e));
                }
            }

        } else if (object instanceof Integer) {
            Integer bean = (Integer) object;
            LogUtils.e("onRequestSucess", "user_active==" + bean);
        }
    }

    @Override
    public void onError(String error) {
        // Failures from the presenter's version check, follow and user-activity calls end here and
        // are only logged.
        LogUtils.e("onError", "onError==" + error);

    }

    @Override
    public void onOver() {

    }


    /**
     * 底部按钮的切换功能
     */
    class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
            // Each case checks its own button, unchecks the other three, and shows the matching
            // page without animation. rb_tab3 has no case, so checking it leaves the pager where
            // it is.
            switch (checkedId) {
                case R.id.rb_tab1:
                    rbTab1.setChecked(true);
                    rbTab2.setChecked(false);
                    rbTab4.setChecked(false);
                    rbTab5.setChecked(false);
                    mainViewPager.setCurrentItem(TAB_HOME, false);
                    break;
                case R.id.rb_tab2:
                    rbTab1.setChecked(false);
                    rbTab2.setChecked(true);
                    rbTab4.setChecked(false);
                    rbTab5.setChecked(false);
                    mainViewPager.setCurrentItem(TAB_SELL, false);
                    break;

                case R.id.rb_tab4:
                    rbTab1.setChecked(false);
                    rbTab2.setChecked(false);
                    rbTab4.setChecked(true);
                    rbTab5.setChecked(false);
                    mainViewPager.setCurrentItem(TAB_BUY, false);
                    break;
                case R.id.rb_tab5:
                    rbTab1.setChecked(false);
                    rbTab2.setChecked(false);
                    rbTab4.setChecked(false);
                    rbTab5.setChecked(true);
                    mainViewPager.setCurrentItem(TAB_MY, false);
                    break;

            }

        }
    }

    /**
     * Debounces clicks: one counts only if at least 1000 ms have passed since the last accepted
     * click. For example, with clicks at T, T+400 and T+1100, onMultiClick runs at T and T+1100.
     * lastClickTime starts at 0, so the first click always passes.
     */
    public abstract class OnMultiClickListener implements View.OnClickListener {
        // 两次点击按钮之间的点击间隔不能少于1000毫秒

        private static final int MIN_CLICK_DELAY_TIME = 1000;
        private long lastClickTime;

        public abstract void onMultiClick(View v);

        @Override
        public void onClick(View v) {

            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onMultiClick(v);
            }

        }
    }

    private long exitTime = 0;

    //双击退出程序
    @Override
    public void onBackPressed() {

        // Press back once, or again more than 2000 ms after the last prompt, and the prompt shows
        // and the time is recorded. A second press within 2000 ms finishes the activity and ends
        // the process. Because exitTime starts at 0, the first press always shows the prompt.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Snackbar.make(frame_layout_main, "再按一次退出程序哦~", Snackbar.LENGTH_LONG)
                    .show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * The channel and data taken from AppData are not used further; only the whole object is
     * logged.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };


    @Subscribe
    public void onEvent(MessageEvent event) {
        // Applies the same badge rule as onResume, using the count carried by the event.
        int unreadCount =event.getCount();
        if(unreadCount!=0){
            unread_msg_number.setVisibility(View.VISIBLE);
            if(unreadCount>99){
                unread_msg_number.setText("99+");
            }else{
                unread_msg_number.setText(""+unreadCount);
            }
            startService(new Intent(this, BadgeIntentService.class).putExtra("badgeCount", unreadCount));
        }else {
            unread_msg_number.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes what setup started: drops the wake-up adapter, removes the EventBus registration
        // made in initData, and stops location.
        wakeUpAdapter = null;
        EventBus.getDefault().unregister(this);
        MyApplication.locationService.stoplocation();
    }

    private void initGuideMaskView() {
        // Builds a two-page guide. The first page highlights rbTab3 with the release layout, the
        // second highlights rbTab5 with the my layout, and each asPage call ends a page. Whether
        // it appears at all is decided by the GuideCache check in initData.
        NewbieGuide.with(this)//传入activity
                .setLabel("page")//设置引导层标示
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        Log.e(TAG, "NewbieGuide onShowed: ");
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        Log.e(TAG, "NewbieGuide  onRemoved: ");
                    }
                })//设置引导层监听
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                        Log.e(TAG, "NewbieGuide  onPageChanged: " + page);
                    }
                })
                .alwaysShow(true)//总是显示
                .addHighLight(rbTab3)
                .setLayoutRes(R.layout.layout_guide_mask_release)//自定义提示布局
                .fullScreen(true)
                .asPage()
                .addHighLight(rbTab5)
                .setLayoutRes(R.layout.layout_guide_mask_my)//自定义提示布局

                .fullScreen(true)
                .asPage()
                .show();
    }

    /**
     * 请求服务器提交当前的位置信息
     */
    private void requestCurrentPostion() {
        // When not logged in, the token stays empty; when no point is known, the coordinates
        // default to 0 and 0. The request is sent in both cases.
        String token = "";
        if (Utils.isLogin(context)) {
            TokenCache tc = TokenCache.getLoginCache(context);
            token = tc.getToken();
        }
        double lon = 0;
        double lat = 0;
        if (SystemContant.currentPoint != null) {
            lon = SystemContant.currentPoint.longitude;
            lat = SystemContant.currentPoint.latitude;
        }
        presenter.requestCurrentPostion(context, token, lon, lat);
    }
    /**
     * 刷新用户活动状态
     */
    private void user_active() {
        // The result code comes back to onRequestSucess as an Integer.
        presenter.user_active();

    }
}
