/*
 * Drives one RecyclerView that shows either followed people (tab 0) or followed services (tab 1),
 * switching between a ConcernedAdapter and a FocusServiceAdapter over two lists it owns.
 * initRecycleView must run first to store the context and view and create the lists. The matching
 * init*Adapter must run before any page arrives, because the set*List methods notify the adapter
 * directly. doNetWork and getServiceList fetch 10-item pages and append them, while refresh clears
 * one tab's list for a reload. Deletion gathers the selected items, calls the server, and on code
 * "1" rebuilds the list from the remaining rows; a long press on a service opens a confirm dialog
 * that deletes that one item.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.Listener.FocusListener;
import com.pribezo.meteordog.my.OnItemClickLisnter;
import com.pribezo.meteordog.my.OnLongClickListener;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.adapter.ConcernedAdapter;
import com.pribezo.meteordog.my.adapter.FocusServiceAdapter;
import com.pribezo.meteordog.my.responseBean.AttentionBean;
import com.pribezo.meteordog.my.responseBean.DeleteFocusPeopleBean;
import com.pribezo.meteordog.my.responseBean.FocusInnerBean;
import com.pribezo.meteordog.my.responseBean.VictorBean;
import com.pribezo.meteordog.my.responseBean.VictorInnerBean;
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

public class FocusPresenter extends BasePresenter<CallBackListener> implements OnItemClickLisnter<Object>, OnLongClickListener<Integer>, View.OnClickListener, FocusListener {

    /**
     * Select-all marker set through setfocueImage; itemListener and isSelectAll change it without
     * a null check, so it must be set before the adapters report selection changes.
     */
    ImageView focueDeleteImg;

    /**
     * Followed people for tab 0; null until initRecycleView runs.
     */
    private List<VictorInnerBean.ListBean> totalList;
    /**
     * Followed services for tab 1; initRecycleView replaces it with a new list.
     */
    private List<FocusInnerBean.ItemsBean> serviceList = new ArrayList<>();

    private RecyclerView recyclerView;
    private ConcernedAdapter adapter;

    private Context context;
    /**
     * The most recently built delete dialog; onClick dismisses whichever one this holds.
     */
    private CustomDialog dialog;
    private FocusServiceAdapter serviceAdapter;

    public FocusPresenter(CallBackListener view) {
        super(view);
    }


    public void setfocueImage(ImageView focueDeleteImg) {
        this.focueDeleteImg = focueDeleteImg;
    }

    /**
     * Must be called first: it stores the shared RecyclerView and context and creates both lists.
     * Before this the lists are null, which only refresh guards against.
     */
    public void initRecycleView(final RecyclerView recyclerView, Context context) {
        this.context = context;
        this.recyclerView = recyclerView;
        totalList = new ArrayList<>();
        serviceList = new ArrayList<>();
    }

    /**
     * The first call builds the layout manager, divider and people adapter and registers this
     * presenter for item and selection callbacks. Later calls only put the existing adapter back,
     * so switching back to tab 0 keeps the rows already loaded.
     */
    public void initPeopleAdapter() {
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
            adapter = new ConcernedAdapter(context, totalList, "people", true);
            adapter.setLisnter(this);
            adapter.setItemListener(this);
        }
        recyclerView.setAdapter(adapter);
    }


    public void doNetWork(String page) {
        // The page number is passed through as given, with a fixed page size of 10.
        Map<String, String> params = new HashMap<>(2);
        params.put("page", page);
        params.put("pageSize", String.valueOf(10));

        // The response is mapped to its inner list, so the subscriber receives only the rows; an
        // exception thrown inside the map arrives in onError.
        addSubscription(mApiService.getFans("attention_person", params).map(new Func1<VictorBean, List<VictorInnerBean.ListBean>>() {
            @Override
            public List<VictorInnerBean.ListBean> call(VictorBean o) {
                return o.getData().getList();
            }
        }), new Subscriber<List<VictorInnerBean.ListBean>>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(JSON.toJSONString(e));
                LogUtils.e(TAG, JSON.toJSONString(e));
            }

            @Override
            public void onNext(List<VictorInnerBean.ListBean> listBeans) {
                LogUtils.e(TAG, JSON.toJSONString(listBeans));
                // Appends the page before telling the view, so the view sees totalList already
                // grown.
                setList(listBeans);
                mView.onRequestSucess(listBeans);
            }
        });
    }


    public void setList(List<VictorInnerBean.ListBean> list) {
        totalList.addAll(list);
        // Notifies only the new tail: with 10 rows shown and a 10-row page, the size becomes 20
        // and 10 rows are reported inserted at position 10.
        adapter.notifyItemRangeInserted(totalList.size() - list.size(), list.size());
    }

    /**
     * 重新刷新数据
     */
    public void refresh(int item) {
        // 0 is the people tab and 1 the services tab; any other value clears nothing and notifies
        // nothing.
        if (item == 0) {
            if (totalList != null)
                totalList.clear();
        } else if (item == 1) {
            if (serviceList != null)
                serviceList.clear();
        }

        notifyData(item);
    }

    public void notifyData(int item) {
        if (item == 0) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } else if (item == 1) {
            if (serviceAdapter != null) {
                serviceAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onItemCLick(Object object) {
        // A people row opens that user's personal center and a service row opens its details; any
        // other object is ignored.
        if (object instanceof VictorInnerBean.ListBean) {
            VictorInnerBean.ListBean listBean = (VictorInnerBean.ListBean) object;
            Intent intent = new Intent(context, PersonalCenterActivity.class);
            intent.putExtra("uId", listBean.getId());
            context.startActivity(intent);
        } else if (object instanceof FocusInnerBean.ItemsBean) {
            FocusInnerBean.ItemsBean listBean = (FocusInnerBean.ItemsBean) object;
            buyAgain(String.valueOf(listBean.getsId()));
        }
    }


    public List<VictorInnerBean.ListBean> getTotalList() {
        return totalList;
    }

    /**
     * Joins the ids of selected people with commas: selected ids 3 and 7 give "3,7,", which is
     * trimmed to "3,7". With nothing selected, the empty string is sent.
     */
    public void deletePeople() {
        String ids = "";
        for (VictorInnerBean.ListBean bean : totalList) {
            boolean isSelected = bean.isSelected();
            if (isSelected) {
                ids += bean.getId() + ",";
            }
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }

        addSubscription(mApiService.deleteFocusPeople(ids), new Subscriber<DeleteFocusPeopleBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(JsonHelper.toJson(e));
            }

            @Override
            public void onNext(DeleteFocusPeopleBean focusPeopleBean) {
                String code = focusPeopleBean.getCode();
                // The server's message is shown for every reply; only code "1" removes rows
                // locally.
                Toast.makeText(context, focusPeopleBean.getMsg(), Toast.LENGTH_SHORT).show();
                if (TextUtils.equals("1", code)) {
                    deleteSucess();
                }
            }
        });
    }

    public void deleteSucess() {

        // Collects the unselected rows, clears the list through refresh(0) and adds them back, so
        // the deleted rows disappear and the rest keep their order.
        List<VictorInnerBean.ListBean> list = new ArrayList<>();
        for (VictorInnerBean.ListBean beanLisr : totalList) {
            if (!beanLisr.isSelected()) {
                list.add(beanLisr);
            }
        }

        refresh(0);    //清除总列表数据
        // When every row was deleted, the view gets onRequestSucess(null) and the list stays
        // empty.
        if(list==null||list.size()==0){
            mView.onRequestSucess(null);
            return;
        }
        totalList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 0 is people and 1 is services; other values are ignored. The adapter for that tab must
     * already exist.
     */
    public void setAdapterEdt(int position, boolean edt) {
        if (position == 0) {
            adapter.setEdt(edt);
        } else if (position == 1) {
            serviceAdapter.setEdt(edt);
        }
    }

    /**
     * Unlike setAdapterEdt, any position other than 0 goes to the services adapter.
     */
    public void setAdapterSeleceAll(int position, boolean isSelectALl) {
        if (position == 0) {
            adapter.setSelectAll(isSelectALl);
        } else {
            serviceAdapter.setSelectAll(isSelectALl);
        }
    }

    public void deleteFocus(int position) {

        if (position == 0) {
            deletePeople();
        } else {
            // Passes the whole service list; deleteService keeps only the selected items.
            deleteService(serviceList);
        }
    }

    /**
     * Same lazy setup as initPeopleAdapter, for tab 1, plus a long-click listener that leads to
     * the single-item delete dialog.
     */
    public void initServiceAdapter() {
        if (serviceAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
            serviceAdapter = new FocusServiceAdapter(context, serviceList);
            serviceAdapter.setLisnter(this);
            serviceAdapter.setItemListener(this);
            serviceAdapter.setOnLongClickListener(this);
        }
        recyclerView.setAdapter(serviceAdapter);
    }


    @Override
    public void onLongClick(Integer integer, String s) {
        showDeleteDialog(integer);
    }


    /**
     * Stores the row position on the confirm button under the R.id.sure key, so onClick can read
     * which service to delete.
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

        dialog.findViewById(R.id.sure).setTag(R.id.sure, position);
        ((TextView) dialog.findViewById(R.id.title)).setText("确定删除服务?");
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button deletes; cancel and any other registered view fall through to
        // dismiss.
        switch (v.getId()) {
            case R.id.sure:
                // The position indexes serviceList as it was when the dialog opened.
                int position = (int) v.getTag(R.id.sure);
                List<FocusInnerBean.ItemsBean> services = new ArrayList<>();
                FocusInnerBean.ItemsBean itemsBean = serviceList.get(position);
                // Marking the item selected is what lets deleteService include its aId.
                itemsBean.setSelected(true);
                services.add(itemsBean);
                deleteService(services);
                break;
        }
        dialog.dismiss();
    }

    public void setServiceList(List<FocusInnerBean.ItemsBean> list) {
        serviceList.addAll(list);
        // Refreshes every row rather than an inserted range, unlike setList for people.
        serviceAdapter.notifyDataSetChanged();
    }


    public void getServiceList(String page) {
        Map<String, String> params = new HashMap<>(2);
        params.put("page", page);
        params.put("pageSize", String.valueOf(10));
        // Same paging as doNetWork, for followed services; rows are appended through
        // setServiceList before the view is told.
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
                LogUtils.i("sss", "eee--" + e);
            }

            @Override
            public void onNext(List<FocusInnerBean.ItemsBean> listBeans) {
                LogUtils.e(TAG, JSON.toJSONString(listBeans));
                setServiceList(listBeans);
                mView.onRequestSucess(listBeans);
            }
        });
    }

    /**
     * 打开服务详情界面
     *
     * @param serviceId 服务id
     */
    public void buyAgain(String serviceId) {
        Intent intent;
        //进入服务详情
        intent = new Intent(context, ServiceDetailsActivity.class);
        intent.putExtra("activityType", "service");
        intent.putExtra("serviceId", serviceId);
        context.startActivity(intent);
    }


    public List<FocusInnerBean.ItemsBean> getServiceList() {
        return serviceList;
    }

    /**
     * The parameter hides the field: callers pass either the whole field list or a one-item list
     * from the dialog. Selected aIds go as a JSON array, e.g. aIds "5" and "9" give ["5","9"].
     */
    public void deleteService(final List<FocusInnerBean.ItemsBean> serviceList) {
        final List<String> ids = new ArrayList<>();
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
                // A reply that is not JSON or has no "code" is reported to the view, with no local
                // removal.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    if (TextUtils.equals("1", code)) {
                        // ids is captured from the enclosing call, so the rows removed are exactly
                        // those that were sent.
                        deleteServiceSucess(ids);
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    mView.onError(JsonHelper.toJson(e));
                }
            }
        });

    }

    public void deleteServiceSucess(List<String> ids) {
        List<FocusInnerBean.ItemsBean> list = new ArrayList<>();
        // Filters the field serviceList by the aIds that were sent and deleted.
        for (FocusInnerBean.ItemsBean beanLisr : serviceList) {
            if (!ids.contains(beanLisr.getaId())) {
                list.add(beanLisr);
            }
        }

        // Clears the field list through refresh(1) before re-adding the remaining rows in their
        // order.
        refresh(1);
        // If no rows remain, the view gets onRequestSucess(null).
        if (list == null || list.size() == 0) {
            mView.onRequestSucess(null);
            return;
        }
        serviceList.addAll(list);
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void itemListener(int poistion) {
        //条目状态改动后取消全选button的选中状态
        boolean selected = focueDeleteImg.isSelected();
        if (selected) {
            focueDeleteImg.setSelected(false);
        }
    }

    @Override
    public void isSelectAll(boolean selectAll) {
        // Only turns the marker on; itemListener turns it off when a row changes.
        if (selectAll)
            focueDeleteImg.setSelected(true);
    }
}
