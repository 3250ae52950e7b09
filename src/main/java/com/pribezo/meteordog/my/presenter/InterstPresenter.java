/*
 * Loads a grid of interest tags and submits the user's selection to complete the profile, then
 * refreshes user info. insertRecycle must run before doNetWork or startTravel, because it creates
 * the list and adapter they share. startTravel gathers the ids of selected tags, sends them as a
 * JSON array string with the cached phone number, and on success fetches user info with the cached
 * token; both responses reach the view through onRequestSucess.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.my.adapter.IntersetAdapter;
import com.pribezo.meteordog.my.bean.PerfectInformationBean;
import com.pribezo.meteordog.my.responseBean.IntersetBean;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class InterstPresenter extends BasePresenter<CallBackListener> {

    public InterstPresenter(CallBackListener view) {
        super(view);
    }

    IntersetAdapter adapter;
    private List<IntersetBean> totalList;
    public void insertRecycle(Context context, RecyclerView recyclerView) {
        totalList = new ArrayList<>();
        adapter = new IntersetAdapter(context, totalList);
        recyclerView.setAdapter(adapter);
        // Three-column grid backed by totalList; this adapter is not put in single-select mode
        // here.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(context,3));
    }

    public void doNetWork(){
        // Requests tags with the fixed argument "27"; errors are only logged, leaving the grid
        // empty.
        addSubscription(mApiService.getInterset("27"), new Subscriber<List<IntersetBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JsonHelper.toJson(e));
            }

            @Override
            public void onNext(List<IntersetBean> o) {
                addList(o);

            }
        });
    }

    public void addList(List<IntersetBean> list){
        totalList.addAll(list);
        // Inserts just the new range: 6 existing plus 3 new gives size 9, so the range starts at 9
        // - 3 = 6 with count 3.
        adapter.notifyItemRangeInserted(totalList.size()-list.size(), list.size());
    }

    public void startTravel(final Context context){
        List<Integer> selectList = new ArrayList<>();

        // Collects the id of every selected tag, in list order.
        for(IntersetBean intersetBean : totalList){
            if(intersetBean.isSelected()){
                selectList.add(intersetBean.getId());
            }
        }

        // With nothing selected, only a toast is shown and no request is made.
        if(selectList.size()>0){

            String phone = UserInfoCache.getUserInfoCache(context).getDataBean().getPhone();
            PerfectInformationBean bean = new PerfectInformationBean();
            bean.setPhone(phone);
            LogUtils.e(TAG,JSON.toJSONString(selectList));
            // Ids are sent as a JSON array string, e.g. selected ids 2 and 5 become "[2,5]".
            bean.setInterestCategories(JSON.toJSONString(selectList));

            addSubscription(mApiService.perfectInformation(bean), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e(TAG, JSON.toJSONString(e));
                    mView.onError("");
                }

                @Override
                public void onNext(String s) {
                    LogUtils.e(TAG, s);
                    mView.onRequestSucess(s);

                    // After a successful submit, reads the cached token and chains getUserInfo, so
                    // the view gets onRequestSucess twice, first with the string and then with the
                    // UserInfoBean, and onOver once per completed request.
                    String token = TokenCache.getLoginCache(context).getToken();
                    getUserInfo(token);
                }
            });
        }else {  //至少选择一个标签
            Toast.makeText(context,"请至少选择一个兴趣标签",Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * 获取用户信息
     */
    public void getUserInfo(String token) {

        // On error the exception goes to the view as JSON and no onOver is called.
        addSubscription(mApiService.getUserInfo(token), new Subscriber<UserInfoBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(JsonHelper.toJson(e));
                LogUtils.e(TAG, JSON.toJSONString(e));
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                mView.onRequestSucess(userInfoBean);
            }
        });
    }




}
