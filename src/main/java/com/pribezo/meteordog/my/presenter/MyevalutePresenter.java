/*
 * Loads evaluations page by page into a RecyclerView. initRecycleview binds an adapter to datas
 * with the given business type. getinitHttp clears datas on the first page, requests one page with
 * the role and evaluation filter, appends the returned items and refreshes the adapter. The whole
 * response also goes to the view. settuype and notifyAdapterItem do nothing before initRecycleview
 * has created the adapter.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.custom.WrapContentLinearLayoutManager;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.adapter.MyEvaluteadapter;
import com.pribezo.meteordog.my.bean.MyevaluteData;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MyevalutePresenter extends BasePresenter<CallBackListener> {
    /**
     * One list shared with the adapter; getinitHttp adds to it and onRefresh empties it.
     */
    List<MyevaluteData.ItemsBean> datas = new ArrayList<>();
    RecyclerView recyclerView;
    MyEvaluteadapter myEvaluteadapter;
    int businessType;

    public MyevalutePresenter(CallBackListener view) {
        super(view);
    }

    public void initRecycleview(RecyclerView recyclerView, Context context, int businessType) {
        this.recyclerView = recyclerView;
        this.businessType = businessType;
        myEvaluteadapter = new MyEvaluteadapter(context, R.layout.my_evalute_item_layout, datas, businessType);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(myEvaluteadapter);
    }

    public void settuype(int type) {
        if (myEvaluteadapter != null) {
            myEvaluteadapter.setType(type);
        }
    }


    public void onRefresh() {
        datas.clear();
        myEvaluteadapter.notifyDataSetChanged();
    }

    /**
     * The loading dialog is optional; it is shown only if one is given and not already showing,
     * and it is dismissed in onNext or onError.
     */
    public void getinitHttp(int role, int evalute, int page, int pageSize, final LoadingDialog loadingDialog) {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Page 1 empties the list before the request, so a first-page load replaces the items
        // rather than adding to them.
        if (page == 1) {
            datas.clear();
        }

        LogUtils.i("sss", "israting" + evalute + "--page--" + page);
        addSubscription(mApiService.evaluteRatingList(role, evalute, page, pageSize), new Subscriber<BaseBean<MyevaluteData>>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onNext(BaseBean myevaluteDataBaseBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The view gets the response before any items are added, and gets it even when
                // isSuccess is false.
                mView.onRequestSucess(myevaluteDataBaseBean);
                if (myevaluteDataBaseBean.isSuccess()) {
                    MyevaluteData myevaluteData = (MyevaluteData) myevaluteDataBaseBean.getData();
                    // A null payload or item list adds nothing, but the adapter is still refreshed
                    // below.
                    if (myevaluteData != null && myevaluteData.getItems() != null) {
                        datas.addAll(myevaluteData.getItems());
                    }

                }
                myEvaluteadapter.notifyDataSetChanged();
            }

        });

    }

    /**
     * Redraws one row in place; does nothing before initRecycleview has created the adapter.
     */
    public void notifyAdapterItem(int itemIndex) {
        if (myEvaluteadapter != null) {
            myEvaluteadapter.notifyItemChanged(itemIndex);
        }
    }
}
