/*
 * Shows a one-to-one chat with the user whose id, nickname and avatar arrive as intent extras.
 * initData registers for EventBus events and runs init. init caches the peer's profile and, if it
 * is absent, the signed-in user's profile, then fetches the peer profile. Only a successful fetch
 * attaches the chat fragment and makes ChatPrestener load top content, which comes back through
 * onRequestSucess into the fragment. UserCacheInfo events reuse the same fetch to open a personal
 * center page, and Extern events are passed to ImskipToActivity.
 */
package com.pribezo.meteordog.chat;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.api.ApiRetrofit;
import com.pribezo.meteordog.api.ApiService;
import com.pribezo.meteordog.chat.bean.GetHyUser;
import com.pribezo.meteordog.chat.bean.IMOnlineTopBean;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.ImskipToActivity;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.PermissionsChecker;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.Bean.Extern;
import com.hyphenate.easeui.cache.UserCacheInfo;
import com.hyphenate.easeui.cache.UserCacheManager;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseContant;
import com.hyphenate.easeui.utils.MessageNotificationUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import rx.Subscriber;

public class ChatActivity extends BaseActivity<ChatPrestener> implements CallBackListener<BaseBean<IMOnlineTopBean>> {
    /**
     * Static reference to the chat screen, set in init to the newest instance.
     */
    public static ChatActivity activityInstance;

    /**
     * Created in init, but attached to R.id.container only by a successful profile reply in
     * httpGetUser; onRequestSucess and onBackPressed also call into it.
     */
    private EaseChatFragment chatFragment;
    /**
     * Peer id taken from the userId extra; onNewIntent compares an incoming userId against it.
     */
    String toChatUsername;

    RelativeLayout nodata_rl;

    /**
     * All three are requested together when any one of them is missing.
     */
    public final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
    PermissionsChecker permissionsChecker;
    String userId, nickName, avatar;

    protected void init() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0096ff"));
        LogUtils.i("---", "--isconnected---" + EMClient.getInstance().isConnected());
        activityInstance = this;
        chatFragment = new ChatFragment();
        nodata_rl = (RelativeLayout) findViewById(R.id.nodata_rl);
        ((TextView) findViewById(R.id.noData_text)).setText("暂无数据请检查网络");

        Bundle args = new Bundle();
        // The fragment gets only userId and nickName; the avatar goes only to the user cache
        // below.
        args.putString("userId", getIntent().getStringExtra("userId"));
        args.putString("nickName", getIntent().getStringExtra("nickName"));
        chatFragment.setArguments(args);

        userId = getIntent().getStringExtra("userId");
        nickName = getIntent().getStringExtra("nickName");
        avatar = getIntent().getStringExtra("avatar");
        toChatUsername = userId;
        // The peer is cached from the extras straight away, and saved again with server values
        // when httpGetUser succeeds.
        UserCacheManager.saveUserInfo(userId, avatar, nickName);

        // The own profile comes from UserInfoCache and only for a logged-in user; with nothing
        // cached and no login, nothing is saved.
        if (UserCacheManager.get(EMClient.getInstance().getCurrentUser()) == null) {//插入我的信息

            if (Utils.isLogin(this)) {
                UserCacheManager.saveUserInfo(EMClient.getInstance().getCurrentUser(), UserInfoCache.getUserInfoCache(this).dataBean.getAvatarUrl(), UserInfoCache.getUserInfoCache(context).dataBean.getNickname());
            }
        }
        // With person false, a successful reply attaches the chat fragment and a failed request
        // shows the no-data panel. Until then the container stays empty.
        httpGetUser(userId, false);

        // Both callbacks are empty, so the outcome of the request changes nothing here; results
        // reach the checker through onRequestPermissionsResult.
        permissionsChecker = new PermissionsChecker(this, new PermissionsChecker.IPermission() {
            @Override
            public void permissionGranted() {

            }

            @Override
            public void permissionDenied() {

            }
        });
        if (permissionsChecker.lacksPermission(Manifest.permission.CAMERA) ||
                permissionsChecker.lacksPermission(Manifest.permission.RECORD_AUDIO) ||
                permissionsChecker.lacksPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {

            permissionsChecker.permissionCheck(PERMISSIONS);
        }

    }

    @Override
    public String getTalkingTitle() {
        return "聊天页面";
    }

    @Override
    protected ChatPrestener createPresenter() {
        return new ChatPrestener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.em_activity_chat;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {

    }

    @Override
    protected void initData() {
        // The guard avoids a second registration if initData runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        // This check runs after init has already started the request, so with no network the panel
        // is shown here at once and onError shows it as well.
        boolean network = Utils.isNetworkAvailable(ChatActivity.this);
        if (!network) {
            Toast.makeText(ChatActivity.this, "当前网络状况不佳", Toast.LENGTH_SHORT).show();
            nodata_rl.setVisibility(View.VISIBLE);
        }


    }

    /**
     * person selects the branch. true opens PersonalCenterActivity for the returned id. false
     * caches the profile, attaches the chat fragment and loads top content. A new LoadingDialog is
     * assigned on each call and dismissed in onCompleted.
     */
    public void httpGetUser(String userId, boolean person) {

        ApiService mApiService;
        mApiService = ApiRetrofit.getInstance().getApiService();
        loadingDialog = new LoadingDialog(this);
        // The request path is SystemContant.chat_getuser with the id appended.
        HttpPresenterUtil.http(mApiService.getHyUser(SystemContant.chat_getuser + userId), new Subscriber<GetHyUser>() {
            @Override
            public void onCompleted() {
                loadingDialog.dismiss();


            }

            @Override
            public void onError(Throwable e) {
                // Only the chat-opening call shows the no-data panel; a failed personal-center
                // lookup shows nothing.
                if (!person) {
                    nodata_rl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(GetHyUser o) {
                if (o != null && o.getData() != null) {
                    if (person) {
                        skipPersoncenter(o.getData().getId());
                    } else {
                        UserCacheManager.saveUserInfo(userId, o.getData().getAvatarUrl(), o.getData().getNickname());
                        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
                    }

                }
                // Top content is requested whenever onNext runs for the chat, even if the reply
                // carried no data. For example, a userId equal to EaseContant.ONLINE_SERVICE_ID
                // asks for msgId 1, and any other peer asks for 2.
                if (!person) {
                    if (userId.equals(EaseContant.ONLINE_SERVICE_ID)) {
                        presenter.getNetData(1);
                    } else {
                        presenter.getNetData(2);
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the checker so its callbacks can run.
        permissionsChecker.handlePermissionRequest(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A ChatActivity started from onNewIntent may already have replaced the reference, so it
        // is cleared only if it still points here.
        if (activityInstance == this) {
            activityInstance = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 点击notification bar进入聊天页面，保证只有一个聊天页面
        String username = intent.getStringExtra("userId");
        // A null userId or a different peer finishes this screen and starts a fresh one with the
        // new intent instead of reusing it.
        if (username != null && username.equals(toChatUsername))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MessageNotificationUtil.ischat = false;
    }

    @Override
    public void onBackPressed() {
        try {
            boolean network = Utils.isNetworkAvailable(ChatActivity.this);
            // With a network the fragment handles back; without one the screen just finishes.
            if (network) {
                chatFragment.onBackPressed();
            } else {

                finish();
            }
        } catch (Exception e) {
        }

    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Subscribe
    public void onEvent(Extern extern) {
        // Each Extern event received while registered is passed to ImskipToActivity with this
        // activity as context and false.
        ImskipToActivity.toActivity(ChatActivity.this, extern, false);
    }

    @Subscribe
    public void onEvent(UserCacheInfo info) {

        LogUtils.i("aaa", "info---" + info);
        // A non-null event starts a lookup with person true, so its reply opens the personal
        // center for the returned id and leaves the chat untouched.
        if (info != null) {
            httpGetUser(info.getUserId(), true);
        }
    }


    private void skipPersoncenter(String userId) {
        Intent intent = new Intent(this, PersonalCenterActivity.class);
        // The id goes under the extra key uId.
        intent.putExtra("uId", userId);
        startActivity(intent);
    }

    /**
     * Left empty, so the listener's error and completion callbacks have no effect on this screen.
     */
    @Override
    public void onError(String type) {

    }

    @Override
    public void onRequestSucess(BaseBean<IMOnlineTopBean> token) {

        // Only a reply carrying data is used. Its msgContent is passed to chatFragment.
        if (token != null && token.getData() != null) {
            chatFragment.settextview(token.getData().msgContent);
        }
    }

    @Override
    public void onOver() {

    }
}
