/*
 * Keeps the paged list of followed people shown in a RecyclerView. Fetched pages are appended to
 * one list that the adapter is built on, and the view is told as each page arrives. In edit mode
 * the user can mark entries, or select all of them. deletePeople sends the marked ids to the
 * server and, on success, rebuilds the list from the unmarked entries. initRecycleView must run
 * first, because it creates the list, the adapter and the context that the other methods use.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.my.OnItemClickLisnter;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.adapter.ConcernedAdapter;
import com.pribezo.meteordog.my.responseBean.DeleteFocusPeopleBean;
import com.pribezo.meteordog.my.responseBean.VictorBean;
import com.pribezo.meteordog.my.responseBean.VictorInnerBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Func1;

public class FocusPeoplePresenter extends BasePresenter<CallBackListener> implements OnItemClickLisnter<VictorInnerBean.ListBean> {
    private ConcernedAdapter adapter;
    private List<VictorInnerBean.ListBean> totalList;
    /**
     * Remembered so that pages loaded after select-all is switched on arrive already selected.
     */
    private boolean isAllSelect;
    private Context context;

    public FocusPeoplePresenter(CallBackListener mView) {
        super(mView);
    }


    /**
     * The list object built here is handed to the adapter, and later changes to it are followed by
     * notify calls. The presenter registers itself as the item click listener.
     */
    public void initRecycleView(RecyclerView recycleView, Context context) {
        this.context = context;
        totalList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ConcernedAdapter(context, totalList, "people");
        recycleView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
        recycleView.setAdapter(adapter);
        adapter.setLisnter(this);
    }

    public void setList(List<VictorInnerBean.ListBean> mList) {
        if (isAllSelect) {
            for (VictorInnerBean.ListBean bean : mList) {
                bean.setSelected(true);
            }
        }
        totalList.addAll(mList);
        // The start index is the size before the append: with 10 items shown and 10 new ones,
        // positions 10 to 19 are reported as inserted.
        adapter.notifyItemRangeInserted(totalList.size() - mList.size(), mList.size());
    }

    public void doNetWork(String page) {
        Map<String, String> map = new HashMap<>(2);
        map.put("page", page);
        map.put("pageSize", String.valueOf(10));
        // Asks for one page of 10 entries under "attention_person"; the map step unwraps the
        // response to its inner list.
        addSubscription(mApiService.getFans("attention_person", map)
                .map(new Func1<VictorBean, List<VictorInnerBean.ListBean>>() {
                    @Override
                    public List<VictorInnerBean.ListBean> call(VictorBean o) {
                        return o.getData().getList();
                    }
                }),
                new Subscriber<List<VictorInnerBean.ListBean>>() {
                    @Override
                    public void onCompleted() {
                        mView.onOver();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hand the serialized exception to the view; onOver is called only
                        // from onCompleted.
                        mView.onError(JSON.toJSONString(e));
                        LogUtils.e(TAG, JSON.toJSONString(e));

                    }

                    @Override
                    public void onNext(List<VictorInnerBean.ListBean> listBeen) {
                        // Appended before the view is told, so the view sees the new entries
                        // already in place.
                        setList(listBeen);
                        mView.onRequestSucess(listBeen);
                    }
                });
    }

    public void refresh() {
        // Guards calls made before initRecycleView has created the list.
        if (totalList != null) {
            totalList.clear();
            notifyData();
        }
    }

    public void notifyData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除选择的人
     */
    public void deletePeople() {
        // Ids of selected entries are joined with commas and the trailing comma is dropped, so ids
        // 3 and 7 give "3,7".
        String targetId = "";
        Iterator<VictorInnerBean.ListBean> it = totalList.iterator();
        while (it.hasNext()) {
            VictorInnerBean.ListBean b = it.next();
            boolean selected = b.isSelected();
            if (selected) {
                targetId += b.getId() + ",";
            }
        }
        if(targetId.endsWith(",")){
            targetId = targetId.substring(0,targetId.length()-1);
        }
        addSubscription(mApiService.deleteFocusPeople(targetId), new Subscriber<DeleteFocusPeopleBean>() {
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
                // The server message is toasted whatever the code; only a code of "1" removes the
                // entries locally.
                Toast.makeText(context,focusPeopleBean.getMsg(),Toast.LENGTH_SHORT).show();
                if(TextUtils.equals("1",code)){
                   deleteSucess();
                }
            }
        });
    }

    /**
     * Unselected entries are collected before refresh clears totalList and are then added back. If
     * none remain, the view receives null instead.
     */
    public void deleteSucess() {
        List<VictorInnerBean.ListBean> remaining = new ArrayList<>();
        Iterator<VictorInnerBean.ListBean> iterator = totalList.iterator();
        while (iterator.hasNext()) {
            VictorInnerBean.ListBean next = iterator.next();
            if (!next.isSelected()) {
                remaining.add(next);
            }
        }
        refresh();
        if (remaining == null || remaining.size() == 0) {
            mView.onRequestSucess(null);
        } else {
            totalList.addAll(remaining);
            adapter.notifyDataSetChanged();
        }
    }

    public void setEditeAble(boolean isEdite) {
        adapter.setEdt(isEdite);
    }

    public void setSelectAll(boolean allSelect) {
        // Stored here as well as passed to the adapter, so that setList can mark pages that arrive
        // later.
        this.isAllSelect = allSelect;
        adapter.setSelectAll(allSelect);
    }


    @Override
    public void onItemCLick(VictorInnerBean.ListBean listBeen) {
        // Uses the context from initRecycleView and passes the tapped person's id under "uId".
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra("uId",listBeen.getId());
        context.startActivity(intent);
    }
}
