/*
 * Drives a service detail screen whose list is one flat row list, totalList, which a
 * BuyServiceDetailAdapter displays and which is rebuilt from network results. getDetail hands the
 * detail to the view, and then setHeader lays out a head row, one buyer row per reservation, an
 * optional rating row and any comments already fetched. getComment pages comments in through
 * changeDate, which also keeps them in commentList so refresh can strip them out again. Tapping a
 * buyer row comes back through demandReservationClick, which binds the reservation and, on
 * success, opens order confirmation with the demand and reservation it remembered. initRecycleView
 * must run before getDetail or getComment, because it creates the lists, adapter and loading
 * dialog those calls use.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.adapter.BuyServiceDetailAdapter;
import com.pribezo.meteordog.my.bean.BuyServiceDetailAdapterBean;
import com.pribezo.meteordog.my.responseBean.BuyServiceDetailBean;
import com.pribezo.meteordog.my.responseBean.RatingStatsBean;
import com.pribezo.meteordog.my.responseBean.SellServiceDetailCommentBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.sellServiceModule.activity.OrderConfirmationActivity;
import com.pribezo.meteordog.sellServiceModule.bean.OrderConfirmationBean;
import com.pribezo.meteordog.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;

public class BuyServicePrestemter extends BasePresenter<CallBackListener> implements BuyServiceDetailAdapter.DemandReservationClickLictener, View.OnClickListener {

    /**
     * Rows in display order, handed to the adapter at setup; each change here is followed by a
     * notify call so the screen picks it up.
     */
    private List<BuyServiceDetailAdapterBean> totalList;
    private BuyServiceDetailAdapter adapter;
    /**
     * Comment rows fetched so far, kept apart so setHeader can append them after a late detail
     * load and refresh can remove them.
     */
    private List<BuyServiceDetailAdapterBean> commentList;
    /**
     * The id given at setup; selectReservation sends it as the demand id, and it becomes the
     * order's service id.
     */
    private long serviceId;
    private CustomDialog dialog;
    private LoadingDialog loadingDialog;
    private Context context;
    /**
     * Demand and reservation from the last buyer row tap, read when the bind response arrives so
     * the confirmation describes the row that was tapped.
     */
    private BuyServiceDetailBean.DataBean.DemandBean demandBean;
    private BuyServiceDetailBean.DataBean.DemandBean.ReservationBean reservationBean;

    public BuyServicePrestemter(CallBackListener mView) {
        super(mView);
    }

    public void initRecycleView(RecyclerView recyclerView, Context context, long serviceId) {
        this.context = context;
        this.serviceId = serviceId;
        loadingDialog = new LoadingDialog(context);
        totalList = new ArrayList<>();
        commentList = new ArrayList<>();
        adapter = new BuyServiceDetailAdapter(context, totalList);
        recyclerView.setAdapter(adapter);
        // Buyer row taps come back to demandReservationClick.
        adapter.setDemandReservationClickLictener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void getDetail(long serviceId) {

        addSubscription(mApiService.getBuyServiceDetail(1, serviceId), new Subscriber<BuyServiceDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                LogUtils.i("sss", "eee_" + e);
            }

            @Override
            public void onNext(BuyServiceDetailBean detailBean) {
                // The view gets the raw bean before the rows are built from it.
                mView.onRequestSucess(detailBean);
                setHeader(detailBean);
            }
        });


    }

    public void setHeader(BuyServiceDetailBean detailBean) {
        BuyServiceDetailAdapterBean adapterBean = new BuyServiceDetailAdapterBean();
        adapterBean.setType("head");
        if (detailBean != null)
            adapterBean.setDataBean(detailBean.getData());
        // The head row goes in front of anything already in the list.
        totalList.add(0, adapterBean);
        // Next insert position; buyer rows fill positions 1, 2 and onward right after the head.
        int i = 1;

        //填充reservation数据
        List<BuyServiceDetailBean.DataBean.DemandBean.ReservationBean> reservation = detailBean.getData().getDemand().getReservation();
        if (reservation != null && reservation.size() > 0) {
            for (BuyServiceDetailBean.DataBean.DemandBean.ReservationBean reservationBean : reservation) {
                BuyServiceDetailAdapterBean reservationAdapterBean = new BuyServiceDetailAdapterBean();
                reservationAdapterBean.setType("buyer");
                // Each buyer row carries the total reservation count; with three reservations the
                // rows land at positions 1 to 3, each with count 3.
                reservationBean.setCount(reservation.size());
                reservationAdapterBean.setReservationBean(reservationBean);
                totalList.add(i, reservationAdapterBean);
                i++;
            }
        }

        BuyServiceDetailBean.DataBean dataBean = detailBean.getData();
        //填充rating数据
        int avgRatingScore = dataBean.getDemand().getAvgRatingScore();
        List<RatingStatsBean> ratingStatsBeanList = dataBean.getDemand().getRatingStats();
        if (ratingStatsBeanList != null && ratingStatsBeanList.size() > 0) {
            // If building the rating row throws, the row is simply left out; the add is the last
            // step, so no half-built row remains.
            try {
                BuyServiceDetailAdapterBean ratingAdapterBean = new BuyServiceDetailAdapterBean();
                ratingAdapterBean.setType("rating");
                ratingAdapterBean.setScore(avgRatingScore);
                ratingAdapterBean.setRatingStats(detailBean.getData().getDemand().getRatingStats());
                totalList.add(ratingAdapterBean);
            } catch (Exception e) {

            }
        }

        //填充comment数据
        if (commentList != null && commentList.size() > 0) {
            totalList.addAll(commentList);
        }
        adapter.notifyDataSetChanged();

    }

    public void getComment(long demandId, int page) {
        loadingDialog.show();
        // Asks for the given page of demand ratings, ten per page, with the loading dialog shown
        // until the stream ends.
        addSubscription(mApiService.getSellServiceComment("demand_ratings", demandId, page, 10), new Subscriber<SellServiceDetailCommentBean>() {
            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                mView.onError("");
            }

            @Override
            public void onNext(SellServiceDetailCommentBean sellServiceDetailCommentBean) {
                try {
                    List<SellServiceDetailCommentBean.DataBean.ItemsBean> itemsBean = sellServiceDetailCommentBean.getData().getItems();
                    // A response without a data part throws here and is only logged, so that page
                    // adds no rows.
                    changeDate(itemsBean, sellServiceDetailCommentBean.getData().getTotalCount());

                } catch (Exception e) {
                    LogUtils.e(TAG, JSON.toJSONString(e));
                }
            }
        });

    }

    public void refresh() {
        // Drops the comment rows and empties their store, leaving the head, buyer and rating rows
        // so comments can be loaded again from the first page.
        totalList.removeAll(commentList);
        commentList.clear();
        adapter.notifyDataSetChanged();
    }

    public void changeDate(List<SellServiceDetailCommentBean.DataBean.ItemsBean> itemsBean, int totalCount) {
        List<BuyServiceDetailAdapterBean> list = null;
        // A null item list adds nothing, and neither does an empty one.
        if (itemsBean != null) {
            list = new ArrayList<>();
            for (int i = 0; i < itemsBean.size(); i++) {
                BuyServiceDetailAdapterBean adapterBean = new BuyServiceDetailAdapterBean();
                adapterBean.setType("comment");
                adapterBean.setTotalCount(totalCount);
                adapterBean.setCommentBean(itemsBean.get(i));
                list.add(adapterBean);
            }
        }
        if (list != null) {
            commentList.addAll(list);
            // An empty list means the head is not built yet, so the new rows wait in commentList
            // for setHeader.
            if (totalList.size() > 0) {
                totalList.addAll(list);
                // The inserted range starts at the old size: 5 existing rows plus 3 new ones give
                // size 8, so rows 5 to 7 are announced.
                adapter.notifyItemRangeInserted(totalList.size() - list.size(), list.size());
            }

        }
    }

    public void buyServiceDelete(String id) {
        if (loadingDialog != null){
            loadingDialog.show();

        }
        // The body is read as a raw string and passed to checkDate; the dialog is hidden on
        // completion or error.
        addSubscription(mApiService.buyServiceDelete(id), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                LogUtils.e(TAG, JSON.toJSONString(e));
            }

            @Override
            public void onNext(String s) {
                checkDate(s);
            }
        });
    }

    public void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The string "1" in "code" means success and the view gets an empty-string success; any other
     * code reports an empty error. A body that is not JSON or has no "code" ends in the catch, and
     * the view is told nothing.
     */
    public void checkDate(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String code = jsonObject.getString("code");
            if (TextUtils.equals("1", code)) {
                mView.onRequestSucess("");
            } else {
                mView.onError("");

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void demandReservationClick(BuyServiceDetailBean.DataBean.DemandBean demandBean, BuyServiceDetailBean.DataBean.DemandBean.ReservationBean reservationBean) {
        // Stored before the request because checkDemandReservationDate builds the order from these
        // fields once the bind returns.
        this.demandBean = demandBean;
        this.reservationBean = reservationBean;
        // The serviceId from setup is sent as the demand id, and the reservation's id as the user
        // id.
        selectReservation(serviceId, reservationBean.getId());
    }

    public void selectReservation(long demandId, String userId) {
        if (loadingDialog != null){
            loadingDialog.show();
        }
        addSubscription(mApiService.demandReservationBind(demandId, userId), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                LogUtils.e(TAG, JSON.toJSONString(e));
            }

            @Override
            public void onNext(String s) {
                checkDemandReservationDate(s);
            }
        });

    }

    /**
     * 选择预定结果
     *
     * @param s 接口返回的JSON字符串
     */
    public void checkDemandReservationDate(String s) {
        LogUtils.e("dateString", s);
        try {
            JSONObject jsonObject2 = new JSONObject(s);
            // Here code is read as a number; a missing code reads as 0 and counts as failure, so
            // the server's msg is toasted.
            if (jsonObject2.optInt("code") == 1) {
                Intent intent = new Intent(context, OrderConfirmationActivity.class);
                List<OrderConfirmationBean> confirmationBeanList = new ArrayList<>();
                OrderConfirmationBean confirmationBean = new OrderConfirmationBean();
                confirmationBean.setServiceId(String.valueOf(serviceId));
                confirmationBean.setTitle(demandBean.getTitle());
                confirmationBean.setServiceTime(demandBean.getExpireDateTime());
                confirmationBean.setDesc(demandBean.getDesc());
                confirmationBean.setServiceUserId(reservationBean.getId());
                confirmationBean.setAvatarUrl(reservationBean.getAvatarUrl());
                confirmationBean.setNickName(reservationBean.getNickname());
                confirmationBean.setSex(reservationBean.getSex());
                confirmationBean.setAge(reservationBean.getAge());
                confirmationBean.setMeteorScore(reservationBean.getMeteorScore());
                confirmationBeanList.add(confirmationBean);
                // The list goes as a Serializable extra, so each OrderConfirmationBean in it must
                // be serializable too.
                intent.putExtra("businessType", 2);
                intent.putExtra("confirmationBeanList", (Serializable) confirmationBeanList);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, jsonObject2.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            LogUtils.e("Exception", JSON.toJSONString(e));

        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button deletes; cancel falls through to the dismiss.
        switch (v.getId()) {
            case R.id.sure:
                String id = (String) v.getTag(R.layout.dialog_recommend_layout);
                buyServiceDelete(id);
                break;
        }
        // Both buttons close the dialog; it exists only once showDeleteDialog has run.
        dialog.dismiss();

    }

    /**
     * 封装通用dialog
     */

    public void showDeleteDialog(String id, Context context) {
        dialog = ViewUtils.showCommonDialog(R.layout.dialog_recommend_layout, context);
        ((TextView) dialog.findViewById(R.id.title)).setText("确定删除");
        dialog.findViewById(R.id.sure).setOnClickListener(this);
        dialog.findViewById(R.id.cancle).setOnClickListener(this);
        // Stores the id on the confirm button, keyed by the layout resource id, for onClick to
        // read back.
        dialog.findViewById(R.id.sure).setTag(R.layout.dialog_recommend_layout, id);
    }


}
