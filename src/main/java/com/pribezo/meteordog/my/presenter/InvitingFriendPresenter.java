/*
 * Drives the invite-friends screen: a share button that opens a share dialog, a request for the
 * user's invite code, and a paged list of recommended people. The invite code from the server is
 * written into the cached user info, and the share click reads it back from that same cache to
 * build its payload. The recommended list is one `items` list shared with
 * `RecommendedPersonAdapter`. `initRecycleViewRecommended` must create that adapter before
 * `refresh`, `setList` or `doNetDatas` results touch it, and `setContext` must run before
 * `getRecommendCodeAndCount` returns data.
 */
package com.pribezo.meteordog.my.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.dialog.ShareDialog;
import com.pribezo.meteordog.my.adapter.FriendAdapter;
import com.pribezo.meteordog.my.adapter.RecommendedPersonAdapter;
import com.pribezo.meteordog.my.bean.RecommendCodeCountBean;
import com.pribezo.meteordog.my.bean.RecommenderBean;
import com.pribezo.meteordog.my.bean.RecommenderItemsBean;
import com.pribezo.meteordog.my.responseBean.FriendBean;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class InvitingFriendPresenter extends BasePresenter<CallBackListener> {


    /**
     * Set to true by every call to `initRecycleViewRecommended`, including calls that find the
     * adapter already built.
     */
    public boolean isRecommended;
    /**
     * 获取数据总数目
     */
    private int totalNum;
    private List<FriendBean> totalList;
    private FriendAdapter adapter;

    public InvitingFriendPresenter(CallBackListener callBackListener) {
        super(callBackListener);
    }
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    RecommendedPersonAdapter recommendedPersonAdapter;
    /**
     * Backing list handed to `RecommendedPersonAdapter`; it is only changed in place
     * (clear/addAll), so the adapter keeps reading this same list.
     */
    private List<RecommenderItemsBean> items = new ArrayList<>();

    /**
     * Empties the recommended list and redraws it; relies on the adapter created in
     * `initRecycleViewRecommended`.
     */
    public void refresh() {
        items.clear();
        recommendedPersonAdapter.notifyDataSetChanged();
    }

    private ShareDialog shareDialog;

    /**
     * Each click rereads the cached user, so the payload picks up an invite code saved later by
     * `getRecommendCodeAndCount`; if no user is cached, the click does nothing.
     */
    public void setShareClick(final Activity activity, LinearLayout share_nvitingFriends) {
        share_nvitingFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoCache userInfoCache = UserInfoCache.getUserInfoCache(activity);
                UserInfoBean.DataBean dataBean = userInfoCache.getDataBean();
                if (dataBean != null) {
                    String uid = String.valueOf(dataBean.getId());
                    String nickname = dataBean.getNickname();
                    String expandInviterCode = dataBean.getExpandInviterCode() + "";
                    String avatarUrl = dataBean.getAvatarUrl();
                    StringBuilder stringBuilder = new StringBuilder();
                    // Payload is the user id and invite code joined by a dash, e.g. id 42 and code
                    // 7 give "42-7".
                    stringBuilder.append(uid + "-" + expandInviterCode);
                    LogUtil.e("sb", stringBuilder.toString());
                    shareDialog = new ShareDialog(activity, "inviteFriends", stringBuilder.toString(), nickname, "", avatarUrl);
                    shareDialog.show();
                }
            }
        });
    }

    /**
     * Requests the invite code; errors and unsuccessful responses are ignored without notifying
     * the view.
     */
    public void getRecommendCodeAndCount() {

        addSubscription(mApiService.getRecommendCode(), new Subscriber<BaseBean<RecommendCodeCountBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<RecommendCodeCountBean> basebean) {
                if (basebean == null) {
                    return;
                }
                if (basebean.isSuccess()) {
                    // Uses the context set through `setContext`, not the activity from
                    // `setShareClick`.
                    UserInfoCache userInfoCache = UserInfoCache.getUserInfoCache(context);
                    UserInfoBean.DataBean dataBean = userInfoCache.getDataBean();
                    if (dataBean != null) {
                        dataBean.setExpandInviterCode(basebean.getData().getExpandInviterCode());

                        // Persists the cache so the new code survives beyond this in-memory bean.
                        userInfoCache.save();
                    }
                    // The view gets the data on success even when no cached user existed to
                    // update.
                    mView.onRequestSucess(basebean.getData());
                }
            }
        });

    }


    /**
     * Builds the layout, divider and adapter only once; later calls skip setup because the adapter
     * already exists.
     */
    public void initRecycleViewRecommended(RecyclerView recyclerView, Context context) {
        if (recommendedPersonAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));

            recommendedPersonAdapter = new RecommendedPersonAdapter(context, R.layout.adapter_concered_layout, items);
            recyclerView.setAdapter(recommendedPersonAdapter);
        }
        isRecommended = true;

    }

    /**
     * append true adds a further page, and false replaces the list with the first page.
     */
    public void setList(List<RecommenderItemsBean> list, boolean append) {
        if (!append) {
            items.clear();
        }
        // Inserts after the existing items: with 20 items and a page of 10, size becomes 30 and
        // the inserted range starts at 30 - 10 = 20 with length 10.
        items.addAll(list);
        if (append) {
            recommendedPersonAdapter.notifyItemRangeInserted(items.size() - list.size(), list.size());
        } else {
            // A replaced list changes every position, so the whole adapter is redrawn.
            recommendedPersonAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Loads one page of recommended people; page 1 replaces the list and any other page is
     * appended to it.
     */
    public void doNetDatas(final int page, int limit) {

        addSubscription(mApiService.getRecommenderList(page, limit), new Subscriber<RecommenderBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only errors call `onOver`; an unsuccessful or null response leaves the view
                // without a callback.
                mView.onOver();
            }

            @Override
            public void onNext(RecommenderBean recommenderBean) {
                if(recommenderBean == null) {
                    return;
                }
                if(recommenderBean.isSuccess()) {
                    // Any exception from the nested getters (for example a missing data or list
                    // object) is caught and only logged, so the list stays unchanged.
                    try{
                        LogUtils.i("sss", "---" + recommenderBean.getData().getList().getItems().size());
                        // The view receives the page object before the adapter list is updated.
                        mView.onRequestSucess(recommenderBean.getData().getList());

                        if (page != 1) {
                            setList(recommenderBean.getData().getList().getItems(), true);
                        } else {
                            setList(recommenderBean.getData().getList().getItems(), false);
                        }
                    }catch (Exception e){
                        LogUtils.i("eee","eee--"+e);
                    }
                }

            }

        });
    }
}
