/*
 * Shows the user's own dynamics in a RecyclerView and handles the like, comment and delete buttons
 * on each row. initRecycleview creates dynamicDatas and the adapter over that same list, and
 * registers this presenter as the adapter's button listener. doNetWorkDynamicList fetches a page
 * and hands it to the view, and setDynamicData appends it or refreshDynamic empties the list. Row
 * presses come back through evaluteBtn, which finds the item's index in dynamicDatas, sends the
 * request and changes the list and adapter at that index. initRecycleview must run before the
 * refresh, append, like and delete paths, which all use the list, adapter and context it sets.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.custom.DynamicEvalutePopwindow;
import com.pribezo.meteordog.my.adapter.MyDynamicAdapter;
import com.pribezo.meteordog.my.bean.DynamicEvaluteBean;
import com.pribezo.meteordog.my.bean.MyDynamicAttentionHttpBean;
import com.pribezo.meteordog.my.bean.Mydynamicbean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MyDynamicPresenter extends BasePresenter<CallBackListener> implements MyDynamicAdapter.BtnListener {
    /**
     * The same list object the adapter displays, so changes made here show once the matching
     * notify call is made.
     */
    List<Mydynamicbean.ListBean.ItemsBean> dynamicDatas;
    List<DynamicEvaluteBean.ListBean.ItemsBean> evaluteBeans = new ArrayList<>();
    MyDynamicAdapter myDynamicAdapter;
    RecyclerView bottomRecycleView;

    Context context;
    DynamicEvalutePopwindow dynamicEvalutePopwindow;

    public MyDynamicPresenter(CallBackListener view) {
        super(view);
    }

    public void initRecycleview(RecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        dynamicDatas = new ArrayList<>();
        // The adapter gets this list instance itself, which is why later updates edit dynamicDatas
        // in place rather than replacing it.
        myDynamicAdapter = new MyDynamicAdapter(context, dynamicDatas);
        myDynamicAdapter.setListener(this);
        recyclerView.setAdapter(myDynamicAdapter);
    }

    public void refreshDynamic() {
        dynamicDatas.clear();
        myDynamicAdapter.notifyDataSetChanged();
    }

    /**
     * The inserted range starts at the old size: 20 existing items plus 10 new ones notify
     * positions 20 to 29.
     */
    public void setDynamicData(List<Mydynamicbean.ListBean.ItemsBean> dynamicData) {
        dynamicDatas.addAll(dynamicData);
        myDynamicAdapter.notifyItemRangeInserted(dynamicDatas.size() - dynamicData.size(), dynamicData.size());
    }

    RecyclerView recyclerView;

    public void doNetWorkDynamicList(int dynamicType, int page) {
        // Page size is fixed at 10. Only code 1 reaches the view, and errors are logged before
        // onOver.
        addSubscription(mApiService.myDynamicList(dynamicType, page, 10), new Subscriber<BaseBean<Mydynamicbean>>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i("aaa", "eee--" + e);
                mView.onOver();
            }

            @Override
            public void onNext(BaseBean<Mydynamicbean> dynamicbeanBaseBean) {
                // Any other code is dropped silently; onCompleted still calls onOver afterwards.
                if (dynamicbeanBaseBean.getCode() == 1) {
                    mView.onRequestSucess(dynamicbeanBaseBean.getData());
                }
            }
        });
    }

    /**
     * 删除动态
     */
    public void deleteDynamic(String dynamicID, final int postion) {
        addSubscription(mApiService.deleteDynamic(dynamicID), new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(context, "删除失败");
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                if (stringBaseBean.getCode() == 1) {
                    ToastUtil.showToast(context, "删除成功");
                    // The removal is announced at the index captured when the button was pressed,
                    // then the entry at that index is dropped from the list.
                    myDynamicAdapter.notifyItemRemoved(postion);
                    dynamicDatas.remove(postion);
                    myDynamicAdapter.notifyItemChanged(postion, dynamicDatas.size());
                } else {
                    ToastUtil.showToast(context, "删除失败");
                }
            }
        });
    }


    /**
     * 点赞网络请求
     *
     * @param dynamicId
     * @param pariseStatus
     * @param position
     */
    public void attentionBtndoNetWork(String dynamicId, final int pariseStatus, String userId, final int position) {

        // pariseStatus 1 is sent to like and 0 to unlike, as evaluteBtn chooses.
        MyDynamicAttentionHttpBean myDynamicAttentionHttpBean = new MyDynamicAttentionHttpBean();
        myDynamicAttentionHttpBean.setDynamicId(dynamicId);
        myDynamicAttentionHttpBean.setPraiseStatus(pariseStatus);
        myDynamicAttentionHttpBean.setPraiseUserId(userId);
        addSubscription(mApiService.createDianzan(myDynamicAttentionHttpBean), new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i("aaa", "eee--" + e);
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                if (stringBaseBean.getCode() == 1) {
                    // On success the local flag follows the status that was sent: 0 clears
                    // attention and any other value sets it. After that, only that row is redrawn.
                    if (pariseStatus == 0) {
                        dynamicDatas.get(position).setAttention(false);
                        LogUtils.i("aaa", "s--" + pariseStatus);
                    } else {
                        LogUtils.i("aaa", "s--" + pariseStatus);
                        dynamicDatas.get(position).setAttention(true);
                    }
                    myDynamicAdapter.notifyItemChanged(position);
                }

            }
        });
    }


    /**
     * 设置动态评论popwindow
     *
     * @param dynamicEvalutePopwindow
     */
    public void setDynamicPop(DynamicEvalutePopwindow dynamicEvalutePopwindow) {
        this.dynamicEvalutePopwindow = dynamicEvalutePopwindow;
    }

    @Override
    public void evaluteBtn(Mydynamicbean.ListBean.ItemsBean itemsBean, int type) {
        // ATTENTION likes the dynamic, or takes the like back when it is liked already. EVALUTE opens
        // the comment popup, but only once setDynamicPop has supplied it.
        // EDLETE_TYPE deletes using the item's id and its current position in the list.
        switch (type) {
            case MyDynamicAdapter.ATTENTION:
                // A row that is already liked sends 0 and one that is not sends 1; the index comes
                // from looking the item up in dynamicDatas.
                attentionBtndoNetWork(itemsBean.getId(), itemsBean.isAttention() ? 0 : 1, itemsBean.getUserId(), dynamicDatas.indexOf(itemsBean));
                break;
            case MyDynamicAdapter.EVALUTE:
                if (dynamicEvalutePopwindow != null) {
                    dynamicEvalutePopwindow.show(itemsBean.getUserId(), itemsBean.getId(), false);
                }
                break;
            case MyDynamicAdapter.EDLETE_TYPE:

                // The item's own stored position is only logged; deletion uses the index found by
                // indexOf in dynamicDatas.
                LogUtils.i("aaa", "id--" + itemsBean.getId() + "---position--" + itemsBean.getPosition());
                deleteDynamic(itemsBean.getId(), dynamicDatas.indexOf(itemsBean));
                break;
        }
    }
}
