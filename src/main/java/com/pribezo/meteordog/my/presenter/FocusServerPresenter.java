/*
 * Manages a single list of followed services in a RecyclerView. initRecycleView wires the adapter,
 * doNetWork appends 10-item pages, and refresh clears the list for a reload. Deletion sends the
 * aIds of selected items to the server and, on code "1", drops those rows from totalList. A long
 * press opens a confirm dialog that deletes one row, and a tap opens that service's details.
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
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.OnItemClickLisnter;
import com.pribezo.meteordog.my.OnLongClickListener;
import com.pribezo.meteordog.my.adapter.FocusServiceAdapter;
import com.pribezo.meteordog.my.responseBean.AttentionBean;
import com.pribezo.meteordog.my.responseBean.FocusInnerBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscriber;
import rx.functions.Func1;

public class FocusServerPresenter extends BasePresenter<CallBackListener> implements OnItemClickLisnter<FocusInnerBean.ItemsBean>, OnLongClickListener<Integer>, View.OnClickListener {

    /**
     * Rows passed to the adapter; null until initRecycleView runs.
     */
    private List<FocusInnerBean.ItemsBean> totalList;
    private FocusServiceAdapter adapter;
    private Context context;
    /**
     * Last value given to setSelectAll; setList uses it to pre-select newly loaded rows.
     */
    private boolean isAllSelect;
    /**
     * The most recently built delete dialog, which onClick dismisses.
     */
    private CustomDialog dialog;

    public FocusServerPresenter(CallBackListener view) {
        super(view);
    }

    /**
     * Must run before any other call: it creates totalList and the adapter, which setList and the
     * delete paths use without null checks.
     */
    public void initRecycleView(final RecyclerView recyclerView, Context context) {
        this.context = context;
        totalList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));

        adapter = new FocusServiceAdapter(context, totalList);
        adapter.setLisnter(this);
        adapter.setOnLongClickListener(this);
        recyclerView.setAdapter(adapter);

    }

    public void setList(List<FocusInnerBean.ItemsBean> list) {
        // With select-all on, each incoming row is marked selected, so a later delete also covers
        // pages loaded after that choice.
        if (isAllSelect) {
            for (FocusInnerBean.ItemsBean bean : list) {
                bean.setSelected(true);
            }
        }
        totalList.addAll(list);
        // Reports only the appended range: 10 rows plus a 10-row page gives an insert of 10 at
        // position 10.
        adapter.notifyItemRangeInserted(totalList.size() - list.size(), list.size());
    }


    public void doNetWork(String page) {

        // The page number is passed as given, with a fixed page size of 10; the response is mapped
        // to its item list before reaching the subscriber.
        Map<String, String> params = new HashMap<>(2);
        params.put("page", page);
        params.put("pageSize", String.valueOf(10));

        addSubscription(mApiService.getAttentionList(params).map(new Func1<AttentionBean, List<FocusInnerBean.ItemsBean>>() {
            @Override
            public List<FocusInnerBean.ItemsBean> call(AttentionBean o) {
                return o.getData().getItems();
            }
        }), new Subscriber<List<FocusInnerBean.ItemsBean>>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(JSON.toJSONString(e));
            }

            @Override
            public void onNext(List<FocusInnerBean.ItemsBean> listBeans) {
                // Appends before telling the view, so the view sees the grown list.
                setList(listBeans);
                mView.onRequestSucess(listBeans);
            }
        });
    }

    public List<FocusInnerBean.ItemsBean> getTotalList() {
        return totalList;
    }

    /**
     * 重新刷新数据
     */
    public void refresh() {
        // Does nothing before initRecycleView, while totalList is still null.
        if (totalList != null) {
            totalList.clear();
            notifyData();
        }
    }


    public void notifyData() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void deleteServices(final List<FocusInnerBean.ItemsBean> serviceList) {
        final List<String> ids = new ArrayList<>();
        // Only selected rows are sent; aIds "5" and "9" become the JSON array ["5","9"].
        for (FocusInnerBean.ItemsBean bean : serviceList) {
            boolean isSelected = bean.isSelected();
            if (isSelected)
                ids.add(bean.getaId());
        }

        addSubscription(mApiService.cancleAttention(JSON.toJSONString(ids)), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(JsonHelper.toJson(e));
                LogUtils.e(TAG, JsonHelper.toJson(e));
            }

            @Override
            public void onNext(String s) {
                LogUtils.e(TAG, s);
                // A reply that is not JSON or has no "code" is reported to the view.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    if (TextUtils.equals("1", code)) {
                        // Walks backwards, so removing index i does not shift the rows still to be
                        // checked.
                        for (int i = totalList.size() - 1; i >= 0; i--) {
                            if (ids.contains(totalList.get(i).getaId()))
                                totalList.remove(i);
                        }
                        adapter.notifyDataSetChanged();
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            }
        });

    }

    /**
     * Rebuilds totalList from the unselected rows in their order; it filters by the selected flag,
     * while the reply handler in deleteServices filters by aId.
     */
    public void deleteSucess() {

        List<FocusInnerBean.ItemsBean> list = new ArrayList<>();
        for (FocusInnerBean.ItemsBean beanLisr : totalList) {
            if (!beanLisr.isSelected()) {
                list.add(beanLisr);
            }
        }

        refresh();    //清除总列表数据
        totalList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * @param b 设置是否处于编辑状态
     */
    public void setEditeAble(boolean b) {
        adapter.setEdt(b);
    }

    /**
     * Stored as well as passed to the adapter, so setList can apply it to rows loaded later.
     */
    public void setSelectAll(boolean isSelectAll) {
        this.isAllSelect = isSelectAll;
        adapter.setSelectAll(isSelectAll);
    }

    /**
     * Resets every row's selected flag; any exception, such as iterating a null totalList before
     * initRecycleView, is swallowed.
     */
    public void clearStatu() {
        try {
            for (FocusInnerBean.ItemsBean itembean : totalList) {
                itembean.setSelected(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 打开服务详情界面
     */
    public void buyAgain(String serviceId) {
        Intent intent;
        //进入服务详情
        intent = new Intent(context, ServiceDetailsActivity.class);
        intent.putExtra("activityType", "service");
        intent.putExtra("serviceId", serviceId);
        context.startActivity(intent);
    }


    @Override
    public void onItemCLick(FocusInnerBean.ItemsBean itemsBean) {
        // Details are opened by sId, while deletion works by aId.
        buyAgain(String.valueOf(itemsBean.getsId()));
    }

    @Override
    public void onLongClick(Integer integer, String s) {
        showDeleteDialog(integer);
    }

    /**
     * The row position is stored on the confirm button under the R.id.sure key for onClick to
     * read; the width is two thirds of the screen, so 1080 gives 720.
     */
    public void showDeleteDialog(int position) {
        dialog = new CustomDialog.Builder(context)
                .cancelTouchout(false)
                .style(R.style.Dialog)
                .view(R.layout.dialog_recommend_layout)
                .widthDimenRes(Utils.getScreenWith(context) * 2 / 3)//宽度为屏幕的三分之二
                .addViewOnclick(R.id.sure, this)
                .addViewOnclick(R.id.cancle, this)
                .build();

        dialog.show();

        dialog.findViewById(R.id.sure).setTag(R.id.sure,position);
        ((TextView) dialog.findViewById(R.id.title)).setText("确定删除服务?");

    }

    @Override
    public void onClick(View v) {
        // Only the confirm button deletes; any other registered view, such as cancel, just
        // dismisses.
        switch (v.getId()) {
            case R.id.sure:
                int position = (int) v.getTag(R.id.sure);
                List<FocusInnerBean.ItemsBean> services = new ArrayList<>();
                // The position refers to totalList when the dialog opened. Selecting the item lets
                // deleteServices send it and remove it from totalList.
                FocusInnerBean.ItemsBean itemsBean = totalList.get(position);
                itemsBean.setSelected(true);
                services.add(itemsBean);
                deleteServices(services);
                break;
        }
        dialog.dismiss();
    }
}
