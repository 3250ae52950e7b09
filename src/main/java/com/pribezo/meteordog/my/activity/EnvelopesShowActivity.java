/*
 * Pages through one user's envelopes ten at a time and lets the viewer claim one. It uses its own
 * MyPresenter instead of the base presenter, with this activity as the IView. Replies therefore
 * come to success or failed and are told apart by type: a page of envelopes or a claim result.
 * page, hasNextPage and loadingMore hold the paging state. A refresh starts from page 1, a
 * load-more only runs while the last reply said a next page exists, and a successful claim reloads
 * from page 1.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.bean.AllEnvelopeBean;
import com.pribezo.meteordog.bean.CreateResult;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.adapter.ShowEnvelopeAdapter;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.presenters.MyPresenter;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.view.IView;

import java.util.ArrayList;

/**
 * 某人的小金红包：列出 extra "userId" 发出的红包，点击“领取”领取一个。
 */
public class EnvelopesShowActivity extends BaseActivity implements IView {

    private XRecyclerView xRecyclerView;
    private TextView nodata;
    /**
     * Shared with the adapter; it is filled in place and redrawn with notifyDataSetChanged.
     */
    private final ArrayList<AllEnvelopeBean.DataBean.ItemsBean> list = new ArrayList<>();
    private ShowEnvelopeAdapter adapter;
    private MyPresenter myPresenter;
    private String userId;
    private int page = 1;
    private boolean hasNextPage = true;
    private boolean loadingMore;

    @Override
    protected BasePresenter createPresenter() {
        // No base presenter; MyPresenter is attached in initData and detached in onDestroy.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_envelopes_show;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        userId = argIntent.getStringExtra("userId");
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title_text)).setText("小金红包");
        nodata = (TextView) findViewById(R.id.noData_Message);
        xRecyclerView = (XRecyclerView) findViewById(R.id.xrecyclerView);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingMore = false;
                load();
            }

            @Override
            public void onLoadMore() {
                if (hasNextPage) {
                    page++;
                    loadingMore = true;
                    load();
                } else {
                    // With no next page the load-more spinner is just stopped and no request is
                    // made.
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
        adapter = new ShowEnvelopeAdapter(this, list);
        adapter.setOnItemClickListener(new ShowEnvelopeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                AllEnvelopeBean.DataBean.ItemsBean item = list.get(postion);
                // A greyed or already taken envelope cannot be taken again.
                if (item.isButtonAsh() || item.getCanReceiveCount() == 0) {
                    return;
                }
                loadingDialog.show();
                // Sends the viewer's user id, the envelope owner's id, the envelope id and the
                // login token; the reply arrives in success as a CreateResult.
                myPresenter.ToReceiveEnvelope(RequestUrlMap.SERVICE_IP,
                        UserInfoCache.getUserInfoCache(context).getDataBean().getId(),
                        item.getUserId(), item.getId(), TokenCache.getLoginCache(context).getToken());
            }
        });
        xRecyclerView.setAdapter(adapter);
        loadingDialog = new LoadingDialog(this);
        myPresenter = new MyPresenter();
        myPresenter.AttachView(this);
        // load() shows the loading dialog, so the dialog must be created before this first call.
        load();
    }

    private void load() {
        loadingDialog.show();
        myPresenter.GetAllEnvelope(RequestUrlMap.SERVICE_IP, userId, page, 10, TokenCache.getLoginCache(this).getToken());
    }

    @Override
    public void success(Object result) {
        loadingDialog.dismiss();
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        if (result instanceof AllEnvelopeBean) {
            AllEnvelopeBean.DataBean data = ((AllEnvelopeBean) result).getData();
            loadingMore = false;
            // Page 1 replaces the list and later pages append; for example, pages 1 and 2 of ten
            // each give twenty rows.
            if (page == 1) {
                list.clear();
            }
            if (data != null) {
                // A null data keeps the previous hasNextPage.
                hasNextPage = data.isHasNextPage();
                if (data.getItems() != null) {
                    list.addAll(data.getItems());
                }
            }
            // The empty hint shows only when no envelopes are held after this page.
            nodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        } else if (result instanceof CreateResult) {
            CreateResult createResult = (CreateResult) result;
            if (createResult.isSuccess()) {
                Toast.makeText(this, "领取成功", Toast.LENGTH_SHORT).show();
                // After a claim the list is reloaded from the first page, so the claimed
                // envelope's new state is fetched.
                page = 1;
                load();
            } else {
                Toast.makeText(this, createResult.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void failed(String e) {
        loadingDialog.dismiss();
        // A failed load-more steps the page back, for example from 3 to 2, so the next push asks
        // for page 3 again; failed refreshes and claims leave page as is.
        if (loadingMore) {
            page--;
            loadingMore = false;
        }
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myPresenter.DetechView();
    }

    @Override
    public String getTalkingTitle() {
        return "小金红包";
    }
}
