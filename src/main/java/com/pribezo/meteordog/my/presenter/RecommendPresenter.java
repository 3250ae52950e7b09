/*
 * Drives a list of services and the actions that recommend or unrecommend them. initRecycleView
 * must run first, because it stores the context and creates totalList and the adapter that the
 * other methods use. Paged loads reach the view through doNetWork(page, ...), and rows are
 * appended through addDate. A row action from the adapter opens a confirm dialog, and its sure
 * button sends opRecommendService for the row at curPosition. A successful removal drops that row
 * and passes the new list to updatarecommendListener.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.custom.WrapContentLinearLayoutManager;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.activity.Recommend.SaveRecommendActivity;
import com.pribezo.meteordog.my.adapter.RecommendAdapter;
import com.pribezo.meteordog.my.bean.AddRecommendBean;
import com.pribezo.meteordog.my.responseBean.SellServiceBean;
import com.pribezo.meteordog.my.responseBean.SellServiceInnerBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class RecommendPresenter extends BasePresenter<CallBackListener> implements RecommendAdapter.OnOpRecommendLisntener, View.OnClickListener {

    /**
     * Last page requested by doNetWork.
     */
    int page;
    UpdatarecommendListener updatarecommendListener;
    private LoadingDialog loadingDialog;
    private RecommendAdapter adapter;
    private List<SellServiceInnerBean> totalList;
    private Context context;


    /**
     * Row of the last adapter action, read when the dialog is confirmed.
     */
    private int curPosition;

    private CustomDialog dialog;
    /**
     * Set by the row action, true for add and false for remove, and used to choose isRecommend on
     * confirm.
     */
    private boolean isAddRecommend;

    SuccessRecommendlistener successRecommendlistener;
    public RecommendPresenter(CallBackListener mView) {
        super(mView);
    }


    /**
     * The adapter is given totalList itself, so every change to the list must be followed by an
     * adapter notify call.
     */
    public void initRecycleView(RecyclerView recyclerView, Context context) {
        this.context = context;
        totalList = new ArrayList<>();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new RecommendAdapter(context, totalList);
        adapter.setLisntener(this);
        recyclerView.setAdapter(adapter);
    }

    public void addDate(List<SellServiceInnerBean> list) {
        try {
            totalList.addAll(list);
            // Notifies only the appended range: with 10 rows and 5 new ones, rows 10 to 14 are
            // reported as inserted. Exceptions, such as a call before initRecycleView, are
            // swallowed.
            adapter.notifyItemRangeInserted(totalList.size() - list.size(), list.size());
        } catch (Exception e) {

        }
    }

    /**
     * Puts a placeholder row marked null at index 0 without notifying the adapter.
     */
    public void addFirstBean() {
        SellServiceInnerBean itemBean = new SellServiceInnerBean();
        itemBean.setNull(true);
        totalList.add(0, itemBean);

    }

    public void doNetWork(int page, int isRecommend, String keyword) {
        this.page = page;
        // Requests 10 items per page. Errors reach the view as an empty message, and onOver is
        // called only on completion.
        addSubscription(mApiService.getRecommendService(page, 10, isRecommend, keyword), new Subscriber<SellServiceBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("");
                LogUtils.i(TAG, JSON.toJSONString(e));
            }

            @Override
            public void onNext(SellServiceBean o) {
                mView.onRequestSucess(o);
            }
        });
    }

    /**
     * Asks the server for the count of services that can still be recommended. With a count of 0
     * or less, one of two toasts is shown, chosen by whether size is above 0. Otherwise the add
     * screen is opened with the stored context.
     */
    public void selectRecommendService(final int size){
        addSubscription(mApiService.service_recommend(), new Subscriber<BaseBean<AddRecommendBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastShort("网络异常，请稍后再试");
            }

            @Override
            public void onNext(BaseBean<AddRecommendBean> addRecommendBeanBaseBean) {
                if (addRecommendBeanBaseBean.getData().getCount()<=0){
                    if(size>0){
                        ToastUtil.toastShort("您上传的服务均已被推荐，快去上传新的服务吧！");
                    }else{
                        ToastUtil.toastShort("您目前还没有上传任何服务，不能推荐哦~");
                    }
                }else {
                    context.startActivity(new Intent(context, SaveRecommendActivity.class));
                }

            }
        });

    }

    /**
     * Removes every row, including any placeholder, and redraws the whole list.
     */
    public void refresh() {
        totalList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Records the row and the action, type 0 to remove and 1 to add, then shows a confirm dialog
     * whose buttons call back into onClick(View). Any other type does nothing.
     */
    @Override
    public void onClick(int position, int type, SellServiceInnerBean serviceInnerBean) {
        curPosition=position;
        switch (type) {
            case 0://删除推荐
                isAddRecommend = false;
                String title1 = "您确定删除?";
                dialog = ViewUtils.showRecommendDialog(title1, context, this);
                break;
            case 1://添加推荐
                isAddRecommend = true;
                String title="";
                // When the first row is already recommended, the prompt asks to replace it;
                // otherwise it names the chosen row's title.
                if (isHaveREcommend()){
                    title="目前只能主推一项服务，您确定替换主推?";
                }else{
                    title="您确定主推\""+totalList.get(curPosition).getTitle()+"\"?";

                }
                dialog = ViewUtils.showRecommendDialog(title, context, this);
                break;
        }
    }

    public void updatalist(UpdatarecommendListener updatarecommendListener) {
        this.updatarecommendListener = updatarecommendListener;
    }


    public void setRecommend(SuccessRecommendlistener successRecommendlistener) {
        this.successRecommendlistener=successRecommendlistener;

    }

    /**
     * Sends the add or remove request, and the loading dialog is closed on completion or error.
     */
    public void doNetWork(final int isRecommend, long serviceId) {
        LogUtils.i("---", "isrecommend--" + isRecommend);
        final int position = curPosition;
        addSubscription(mApiService.opRecommendService(isRecommend, serviceId), new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {
                onNetWorkOver();
            }

            @Override
            public void onError(Throwable e) {
                onNetWorkOver();

            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                // Uses curPosition as it stood when the request was sent.
                checkJsonObject(stringBaseBean.getCode(), isRecommend, position);
                if (stringBaseBean.isSuccess()) {
                    mView.onRequestSucess(isRecommend);
                }
            }
        });

    }

    /**
     * Acts only when the code is 1 and the action was a removal. It removes the row at the given
     * position, refreshes the adapter and passes the new list to the listener. Any exception, such
     * as an out-of-range position or no listener set, is swallowed.
     */
    public void checkJsonObject(int res, int isRecommend, int position) {
        try {
            String str = String.valueOf(res);
            if (TextUtils.equals("1", str)) {
                if (isRecommend == 0) {
                    totalList.remove(position);
                    adapter.notifyDataSetChanged();
                    updatarecommendListener.updata(totalList);
                }
            }
        } catch (Exception e) {

        }
    }

    public void onNetWorkOver() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses the dialog. Only the sure button sends a request, with isRecommend
        // 1 to add and 0 to remove.
        switch (v.getId()) {
            case R.id.sure:
                    // The row's id string is parsed as the long service id.
                    doNetWork(isAddRecommend ? 1 : 0, Long.parseLong(totalList.get(curPosition).getId()));
                break;
        }
        dialog.dismiss();
    }
    public interface SuccessRecommendlistener {
        void success();
    }
    public interface UpdatarecommendListener{
        void updata(List serviceInnerBean);
    }
    /**
     * Checks only the first row and returns true when it exists and its isRecommend is 1.
     */
    public boolean isHaveREcommend(){
        boolean b=false;
        if (totalList!=null&&totalList.size()>0){
            if (totalList.get(0).getIsRecommend()==1){
                b=true;
            }
        }
        return b;
    }


}
