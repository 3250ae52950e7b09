/*
 * List of recommended services that loads its own data. Either constructor inflates the
 * RecyclerView layout, binds RecommendServiceAdapter to the shared itemsBeanList, and creates the
 * loading dialog and MyPresenter. setViewData attaches this view to the presenter, sends a request
 * for five items with the cached login token and shows the dialog. The presenter answers through
 * success or failed; success refills the list, and both dismiss the dialog.
 */
package com.pribezo.meteordog.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.JsonBean;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.presenters.MyPresenter;
import com.pribezo.meteordog.sellServiceModule.adapter.RecommendServiceAdapter;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.view.IView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RecommandView extends RelativeLayout implements IView {
    Context context;
    /**
     * This is the same list object the adapter holds: success changes it in place and then
     * notifies the adapter, so it must not be replaced.
     */
    private List<SellServiceBottomData.DataBean.ItemsBean> itemsBeanList = new ArrayList<>();
    private RecommendServiceAdapter recommendServiceAdapter;
    private LoadingDialog loadingDialog;
    private MyPresenter presenter;

    public RecommandView(Context context) {
        super(context);
        this.context = context;
        setRecyclerView(context);
    }

    public RecommandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setRecyclerView(context);

    }

    private void setRecyclerView(Context context) {

        View v = View.inflate(context, R.layout.recommend_service_layout, null);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        //设置列表的样式 一列 垂直
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        //设置列表的适配器
        recommendServiceAdapter = new RecommendServiceAdapter(context,itemsBeanList);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recommendServiceAdapter);
        loadingDialog = new LoadingDialog(context);
        presenter = new MyPresenter();
        addView(v);

    }

    public void setViewData(){
        // Attaching before the request lets the presenter deliver the result to this view.
        presenter.AttachView(this);
        Gson gson = new Gson();
        JsonBean jsonBean = new JsonBean();
        // The request body is the JSON form of a JsonBean with only limit set, here to 5.
        jsonBean.setLimit(5);
        String s = gson.toJson(jsonBean);
        // The token comes from the cached login.
        presenter.GetListResultBottom(RequestUrlMap.SERVICE_IP,s, TokenCache.getLoginCache(context).getToken());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    @Override
    public void success(Object Root) {
        itemsBeanList.clear();
        // Root is cast to SellServiceBottomData, so the presenter has to deliver that type for
        // this request. The list is emptied first and refilled only when items are present.
        SellServiceBottomData sellServiceBottomData = (SellServiceBottomData) Root;
        if (sellServiceBottomData != null){
            if( sellServiceBottomData.getData().getItems()!= null ){
                itemsBeanList.addAll(sellServiceBottomData.getData().getItems());
                recommendServiceAdapter.notifyDataSetChanged();
            }
        }
        loadingDialog.dismiss();

    }

    @Override
    public void failed(String Entity) {
        loadingDialog.dismiss();
    }



}
