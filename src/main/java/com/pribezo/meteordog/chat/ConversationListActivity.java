/*
 * Shows the conversation list and opens ChatActivity for a tapped conversation. Before the list
 * fragment is attached, the online service and system profiles must be in UserCacheManager. If
 * both are cached the fragment is attached at once; otherwise each missing profile is fetched, and
 * count holds back the attach until the expected replies arrive. A tapped item passes its cached
 * avatar and nickname as extras, and a logout event on EventBus closes the screen.
 */
package com.pribezo.meteordog.chat;

import android.content.Intent;
import android.graphics.Color;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.api.ApiRetrofit;
import com.pribezo.meteordog.api.ApiService;
import com.pribezo.meteordog.chat.bean.GetHyUser;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.SystemContant;
import com.githang.statusbar.StatusBarCompat;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.cache.UserCacheInfo;
import com.hyphenate.easeui.cache.UserCacheManager;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseContant;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import rx.Subscriber;

public class ConversationListActivity extends BaseActivity {
    EaseConversationListFragment listFragment;
    /**
     * Counts profile replies, successful or failed. The fragment is attached when the count passes 1.
     */
    int count;
    @Override
    public String getTalkingTitle() {
        return "消息中心";
    }

    /**
     * No presenter is used; requests go straight through ApiRetrofit.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.conversationlist_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // Only sets the status bar colour; no extras are read.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0096ff"));
    }

    @Override
    protected void initData() {
        // Created before checkOrupdateOnline, which attaches it immediately when both profiles are
        // already cached.
        listFragment = new EaseConversationListFragment();
        checkOrupdateOnline(EaseContant.ONLINE_SERVICE_ID, EaseContant.ONLINE_SYSTEM_ID);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        listFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                Intent intent = new Intent(ConversationListActivity.this, ChatActivity.class);
                // The avatar and nickname extras are added only when a cached value exists;
                // otherwise ChatActivity reads null for them.
                UserCacheInfo info = UserCacheManager.get(conversation.conversationId());
                if (info != null) {
                    if (info.getAvatarUrl() != null) {
                        intent.putExtra("avatar", info.getAvatarUrl());
                    }
                    if (info.getNickName() != null) {
                        intent.putExtra("nickName", info.getNickName());
                    }
                }
                // The conversation id serves as the peer userId.
                intent.putExtra("userId", conversation.conversationId());
                startActivity(intent);
            }
        });
    }

    @Subscribe
    public void onEvent(String eventtype) {
        // Any other String event is ignored.
        if (eventtype.equals("logout")) {
            finish();
        }
    }

    /**
     * Example: with only the system profile missing, count starts at 1 and a single request is
     * sent; its reply, success or failure, makes count 2 and attaches the list. With both missing,
     * count starts at 0 and both replies are needed.
     */
    private void checkOrupdateOnline(String user_service, String user_system) {
        UserCacheInfo info_service = UserCacheManager.get(user_service);
        UserCacheInfo info_system = UserCacheManager.get(user_system);
        if (info_service == null || info_system == null) {
            // One reply is awaited per missing profile, so with one missing the count starts at 1.
            count = info_service == null && info_system == null ? 0 : 1;
            if (info_service == null) {
                httpGetUser(user_service);
            }
            if (info_system == null) {
                httpGetUser(user_system);
            }
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.conversation_list, listFragment).commit();
        }
    }

    /**
     * Caches the returned avatar and nickname under the requested id. Unlike the ChatActivity
     * version, a failure also counts toward attaching the list.
     */
    public void httpGetUser(String userId) {

        ApiService mApiService;
        mApiService = ApiRetrofit.getInstance().getApiService();
        loadingDialog = new LoadingDialog(this);
        HttpPresenterUtil.http(mApiService.getHyUser(SystemContant.chat_getuser + userId), new Subscriber<GetHyUser>() {
            @Override
            public void onCompleted() {
                loadingDialog.dismiss();


            }

            @Override
            public void onError(Throwable e) {
                // A failure counts like a reply, so one lost lookup does not keep the list
                // unattached; nothing is cached for that id.
                loadingDialog.dismiss();
                count = count + 1;
                if (count > 1) {
                    getSupportFragmentManager().beginTransaction().add(R.id.conversation_list, listFragment).commit();
                    count = 0;
                }
            }

            @Override
            public void onNext(GetHyUser o) {
                if (o != null && o.getData() != null) {
                    UserCacheManager.saveUserInfo(userId, o.getData().getAvatarUrl(), o.getData().getNickname());
                }
                // The fragment is attached on the second reply and count is reset,
                // so a later pair of replies would attach it again.
                count = count + 1;
                if (count > 1) {
                    getSupportFragmentManager().beginTransaction().add(R.id.conversation_list, listFragment).commit();
                    count = 0;
                }
            }
        });
    }

    private interface CallBack {
        void back();
    }
}
