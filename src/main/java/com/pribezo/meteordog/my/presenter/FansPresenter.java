/*
 * Shows a paged list of the user's fans in a vertical list and opens a person's page when an item
 * is tapped. initRecycleView must be called first, because it stores the context and creates the
 * list and adapter that setList, refresh and the click handler rely on. Each doNetWork call
 * fetches one page of ten and appends it to the shared list. refresh empties the list and redraws
 * it.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.my.OnItemClickLisnter;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.adapter.ConcernedAdapter;
import com.pribezo.meteordog.my.responseBean.VictorBean;
import com.pribezo.meteordog.my.responseBean.VictorInnerBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Func1;

public class FansPresenter extends BasePresenter<CallBackListener> implements OnItemClickLisnter<VictorInnerBean.ListBean> {
    private RecyclerView recyclerView;
    private Context context;
    private ConcernedAdapter adapter;

    public FansPresenter(CallBackListener mView) {
        super(mView);
    }

    public void initRecycleView(RecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
        totalList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ConcernedAdapter(context, totalList, "people", true);
        recyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
        recyclerView.setAdapter(adapter);
        adapter.setLisnter(this);
    }

    private List<VictorInnerBean.ListBean> totalList;

    /**
     * Appends and notifies only the new range: with 10 items shown and 10 added, the list grows to
     * 20 and the range starts at 20 − 10 = 10 with a count of 10.
     */
    public void setList(List<VictorInnerBean.ListBean> listBeen) {
        totalList.addAll(listBeen);
        adapter.notifyItemRangeInserted(totalList.size() - listBeen.size(), listBeen.size());
    }


    public void doNetWork(String currentPage) {
        Map<String, String> map = new HashMap<>(2);
        map.put("page", currentPage);
        map.put("pageSize", String.valueOf(10));
        // The map step pulls the inner list out of the response, so the subscriber receives only
        // the page's items.
        addSubscription(mApiService.getFans("fans", map).map(new Func1<VictorBean, List<VictorInnerBean.ListBean>>() {
            @Override
            public List<VictorInnerBean.ListBean> call(VictorBean listBeen) {
                return listBeen.getData().getList();
            }
        }), new Subscriber<List<VictorInnerBean.ListBean>>() {

            @Override
            public void onCompleted() {
                // onOver follows onNext, so the view learns that the request ended after the items
                // are already in place.
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(JSON.toJSONString(e));
                LogUtils.e(TAG, JSON.toJSONString(e));
            }

            @Override
            public void onNext(List<VictorInnerBean.ListBean> listBeen) {
                LogUtils.e(TAG, JSON.toJSONString(listBeen));
                // The page is appended before the view is told, so the view sees the updated
                // adapter.
                setList(listBeen);
                mView.onRequestSucess(listBeen);

            }
        });
    }

    public void refresh() {
        if (totalList != null) {
            totalList.clear();
            notifyData();
        }
    }

    public void notifyData() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemCLick(VictorInnerBean.ListBean bean) {
        // Uses the context stored by initRecycleView and passes the tapped person's id as the
        // "uId" extra.
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra("uId", bean.getId());
        context.startActivity(intent);
    }
}
