/*
 * Keeps one growing list of reservation items behind a RecyclerView adapter and fills it from the
 * paged demandReservationList request. initView must run first, since it creates the list and the
 * adapter that initRecycle, addData, clear and onBtnClick all use. Each response is unwrapped to
 * its item list, reported to the view through CallBackListener, then appended to the list. The
 * view ends each request through onOver or onError. A row button click opens
 * ServiceDetailsActivity for the item at that position.
 */
package com.pribezo.meteordog.buyServiceModule.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.buyServiceModule.adapter.MyReservationAdapter;
import com.pribezo.meteordog.buyServiceModule.bean.DemandReservationBean;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Func1;

public class MyAppointmentPresenter  extends BasePresenter<CallBackListener> implements MyReservationAdapter.BtnClickListener{

    /**
     * Rows backing the adapter; each page is appended, so a row position is also an index into
     * this list.
     */
    private List<DemandReservationBean.DataBean.ItemsBean> totalList;
    private Context context;
    private MyReservationAdapter adapter;
    private LoadingDialog loadingDialog;



    public MyAppointmentPresenter(CallBackListener mView) {
        super(mView);
    }

    public void initView(Context context) {
        this.context = context;
        totalList = new ArrayList<>();
        // The adapter is built over totalList, and addData and clear notify it after each change
        // to the list.
        adapter = new MyReservationAdapter(context, totalList);
        adapter.setListener(this);
    }


    public void initRecycle(RecyclerView recycleView)  {
        try {
            recycleView.setLayoutManager(new LinearLayoutManager(context));
            recycleView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
            recycleView.setAdapter(adapter);
        }catch (Exception e){

        }

    }

    /**
     * map is sent as the request parameters; the activity fills it with demandStatus, page and
     * limit and shows its loading dialog first.
     */
    public void loadDemandRervationData(Map<String, Object> map){

        addSubscription(mApiService.demandReservationList(map).map(new Func1<DemandReservationBean, List<DemandReservationBean.DataBean.ItemsBean>>() {
            @Override
            public List<DemandReservationBean.DataBean.ItemsBean> call(DemandReservationBean bean) {
                // A response with null data throws on the next line, and RxJava delivers that
                // exception to onError, so the activity steps its page back as for any failed
                // request.
                DemandReservationBean.DataBean data = bean.getData();
                LogUtil.e("dataBean",JsonHelper.toJson(data));
                return data.getItems();
            }
        }), new Subscriber<List<DemandReservationBean.DataBean.ItemsBean>>() {
            @Override
            public void onCompleted() {
                // Runs after onNext for a successful request and never after onError, so each
                // request ends through exactly one of onOver or onError.
                hideDialog();
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, "eee==" + e);
                hideDialog();
                // The view gets an empty message; the throwable itself is only logged.
                mView.onError("");
            }

            @Override
            public void onNext(List<DemandReservationBean.DataBean.ItemsBean> sellServiceInnerBeen) {
                LogUtils.e(TAG, JsonHelper.toJson(sellServiceInnerBeen));
                hideDialog();
                // The view is told before the items are appended, so it also sees a null or empty
                // page and can show its empty state.
                mView.onRequestSucess(sellServiceInnerBeen);
                if (sellServiceInnerBeen!=null){
                    // A null page is skipped, since addAll would throw on null.
                    addData(sellServiceInnerBeen);
                }
            }
        });
    }

    /**
     * Appends a page and announces only the inserted range. For example, 10 existing rows plus 10
     * new ones give size 20, so rows 10 to 19 are announced. Failures are logged rather than
     * thrown.
     */
    public void addData(List<DemandReservationBean.DataBean.ItemsBean> data) {
        try {
            totalList.addAll(data);
            adapter.notifyItemRangeInserted(totalList.size() - data.size(), data.size());
        } catch (Exception e) {
            LogUtils.e("addData", JSON.toJSONString(e));
        }
    }

    /**
     * Empties the rows before a refresh or tab switch; the null check makes this do nothing before
     * initView has run.
     */
    public void clear() {
        if (totalList != null) {
            totalList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Dismisses only when a dialog has been set on this presenter.
     */
    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onBtnClick(int Postion,int checkedStatus) {
        Intent intent=new Intent(context, ServiceDetailsActivity.class);
        intent.putExtra("demandId",totalList.get(Postion).getDemandId());
        intent.putExtra("activityType","demand");//详情页的界面需要demand区分
        intent.putExtra("checkedStatus",checkedStatus);
        context.startActivity(intent);
    }

}
