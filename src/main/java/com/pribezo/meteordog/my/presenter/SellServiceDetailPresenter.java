/*
 * Runs a service detail screen built on one RecyclerView. totalList holds a header row at position
 * 0 followed by comment rows, and commentList tracks just the comment rows so refresh can remove
 * them. initRecycleView must run first, because it creates the lists, adapter and loading dialog
 * that the other methods use. getDetail inserts the header and stores the category parent id, and
 * getComment adds pages of comments. Deleting goes through showDialog, then onClick, then
 * serviceDelete, then checkDate. skipToReleaseService opens the edit screen with the stored ids.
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
import com.pribezo.meteordog.ReleaseService.ReviseSellServiceDetailActivity;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.adapter.SellServiceDetailAdapter;
import com.pribezo.meteordog.my.bean.SellServiceDetailAdapterBean;
import com.pribezo.meteordog.my.responseBean.SellServiceDetailBean;
import com.pribezo.meteordog.my.responseBean.SellServiceDetailCommentBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;

public class SellServiceDetailPresenter extends BasePresenter<CallBackListener> implements View.OnClickListener {
    private List<SellServiceDetailAdapterBean> totalList;
    private List<SellServiceDetailAdapterBean> commentList;
    private RecyclerView recyclerView;
    private SellServiceDetailAdapter adapter;
    private LoadingDialog loadingDialog;
    private CustomDialog dialog;


    private Context context;
    /**
     * Set only when getDetail succeeds. Until then it stays 0 and is passed on to the edit screen
     * as "0".
     */
    private int parentId;

    /**
     * Written by both getDetail and showDialog, so whichever ran last decides the id used by
     * delete and edit.
     */
    private long serviceId;

    public SellServiceDetailPresenter(CallBackListener registeViewListener) {
        super(registeViewListener);
    }

    public void initRecycleView(RecyclerView myorderRecycler, Context context) {
        this.recyclerView = myorderRecycler;
        this.context = context;
        loadingDialog = new LoadingDialog(context);
        totalList = new ArrayList<>();
        commentList = new ArrayList<>();
        adapter = new SellServiceDetailAdapter(context, totalList);
        myorderRecycler.setAdapter(adapter);
        myorderRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Errors are only logged and the view gets no callback. A response code other than 1 hides the
     * list and toasts the server message.
     */
    public void getDetail(long id) {
        this.serviceId = id;
        addSubscription(mApiService.getSellServiceDetail(1, id), new Subscriber<SellServiceDetailBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                LogUtils.i("aaa", "ex--" + e);
            }

            @Override
            public void onNext(SellServiceDetailBean bean) {
                LogUtils.e(TAG, JSON.toJSONString(bean));
                if (bean.getCode() == 1) {
                    setHeader(bean);
                    parentId = bean.getData().getService().getCategoryParentId();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * A null bean still inserts a header row, only without data. Each call inserts another header
     * at position 0 and pushes the earlier rows down.
     */
    public void setHeader(SellServiceDetailBean detailBean) {
        SellServiceDetailAdapterBean headBean = new SellServiceDetailAdapterBean();
        headBean.setType("head");
        if (detailBean != null) {
            headBean.setDataBean(detailBean.getData());
        }
        totalList.add(0, headBean);
        adapter.notifyItemInserted(0);
    }


    /**
     * Asks for the "service_ratings" comments 10 per page. The loading dialog is shown here and
     * dismissed on either completion or error.
     */
    public void getComment(long id, int page) {
        loadingDialog.show();
        addSubscription(mApiService.getSellServiceComment("service_ratings", id, page, 10),
                new Subscriber<SellServiceDetailCommentBean>() {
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
                    public void onNext(SellServiceDetailCommentBean commentBean) {
                        LogUtils.e(TAG, JSON.toJSONString(commentBean));
                        // Any exception, such as null data, is swallowed, and the list stays
                        // unchanged.
                        try {
                            List<SellServiceDetailCommentBean.DataBean.ItemsBean> list = commentBean.getData().getItems();
                            changeDate(list, commentBean.getData().getTotalCount());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Removes only the comment rows and keeps the header, ready for a reload starting from page
     * one.
     */
    public void refresh() {
        totalList.removeAll(commentList);
        commentList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Wraps each comment in a "comment" row that carries the overall totalCount, then adds the
     * rows to the end of the list. A null or empty list adds nothing and sends no notification.
     */
    public void changeDate(List<SellServiceDetailCommentBean.DataBean.ItemsBean> list, int totalCount) {
        List<SellServiceDetailAdapterBean> listBean = null;
        if (list != null && list.size() > 0) {
            listBean = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                SellServiceDetailAdapterBean adapterBean = new SellServiceDetailAdapterBean();
                adapterBean.setType("comment");
                adapterBean.setTotalCount(totalCount);
                adapterBean.setCommentBean(list.get(i));
                listBean.add(adapterBean);
            }

        }
        if (listBean != null && list.size() > 0) {
            commentList.addAll(listBean);
            totalList.addAll(listBean);
            // The start index is worked out after the add. Example: with a header and 10 new rows,
            // size is 11, so the start is 11 - 10 = 1 and the count is 10.
            adapter.notifyItemRangeInserted(totalList.size() - listBean.size(), listBean.size());
        }

    }

    /**
     * The null check lets deletion run even before initRecycleView has created the dialog. The
     * response arrives as a raw string and checkDate interprets it.
     */
    public void serviceDelete(String id) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        addSubscription(mApiService.serviceDelete(id), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                LogUtils.e(TAG, JSON.toJSONString(e));
                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(String o) {
                checkDate(o);
            }
        });
    }

    /**
     * A code of "1" means success and any other code means failure. If the text is not JSON or has
     * no code, the error is swallowed and the view gets no callback.
     */
    public void checkDate(String o) {
        try {
            JSONObject object = new JSONObject(o);
            String code = object.getString("code");
            if (TextUtils.equals("1", code)) {
                mView.onRequestSucess("");
            } else {
                mView.onError("");
            }
        } catch (Exception e) {

        }

    }


    public void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void skipToReleaseService() {
        Intent intent = new Intent(context, ReviseSellServiceDetailActivity.class);
        intent.putExtra("serviceId", String.valueOf(serviceId));
        intent.putExtra("parentId", String.valueOf(parentId));
        context.startActivity(intent);
    }

    /**
     * Both buttons close the dialog. Only the confirm button deletes, and it uses the serviceId
     * set by showDialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                serviceDelete(String.valueOf(serviceId));
                break;
            case R.id.cancle:
                break;
        }
        dialog.dismiss();
    }

    /**
     * The dialog is built once and reused, so later calls only store the id and replace the title.
     * Its width is two-thirds of the screen width, for example 720 pixels on a 1080-pixel screen.
     */
    public void showDialog(String title, long serviceId) {
        this.serviceId = serviceId;
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        if (dialog == null) {
            dialog = builder.cancelTouchout(false)
                    .style(R.style.Dialog)
                    .view(R.layout.dialog_recommend_layout)
                    .widthDimenRes(Utils.getScreenWith(context) * 2 / 3)
                    .addViewOnclick(R.id.sure, this)
                    .addViewOnclick(R.id.cancle, this)

                    .build();
        }
        dialog.show();
        // The title is set again on every call, so a reused dialog always shows the latest one.
        TextView tv = (TextView) dialog.findViewById(R.id.title);
        tv.setText(title);
    }
}
