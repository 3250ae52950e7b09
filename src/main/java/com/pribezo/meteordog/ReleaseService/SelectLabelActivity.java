/*
 * Lets the user pick labels for a chosen service category before posting a sell or buy offer. It
 * reads the category and flow from the intent, fetches that category's labels over HTTP once, and
 * shows them in a three-column grid whose item callbacks add or remove entries in id_data. The
 * next button forwards the category, title and selected labels to the sell or buy posting screen,
 * depending on fromJump.
 */
package com.pribezo.meteordog.ReleaseService;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.callback.LabelAdapterListener;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.adapter.SelectLabelGridAdapter;
import com.pribezo.meteordog.bean.SelectLabelBean;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 发布服务选择标签界面
 */

public class SelectLabelActivity extends BaseActivity {

    @BindView(R.id.select_label_back_iv)
    ImageView back_iv;
    @BindView(R.id.select_label_next_tv)
    TextView next_tv;
    private List<String> data = new ArrayList<>();
    @BindView(R.id.ac_selectlabel_rv)
    RecyclerView mRecycleview;
    private String fromJump = "";
    private String title = "";
    /**
     * Labels the user has currently selected; the whole list is passed as a Serializable extra
     * under "id" to the next screen.
     */
    private ArrayList<SelectLabelBean.DataBean.ResultBean> id_data = new ArrayList<>();
    /**
     * Read from the "serviceId" extra, -1 when absent, and used both in the label request and in
     * the forwarded extras.
     */
    int category_id;
    private SelectLabelGridAdapter adapter;
    @BindView(R.id.nodata_top)
    RelativeLayout nodata_ll;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_selectlabel_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // The swipe view is used here, so views must already be bound when this is called; the
        // loading dialog opened here is dismissed by the request callbacks in putHttp.
        fromJump = argIntent.getStringExtra("fromJump");
        category_id = argIntent.getIntExtra("serviceId", -1);
        title = argIntent.getStringExtra("title");
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#f5f5f5"));
        swipe.setOnPushLoadMoreListener(this);
        swipe.setOnPullRefreshListener(this);
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen with no label selected closes it.
        if (id_data.size() < 1) {
            this.finish();
        }


    }

    @Override
    protected void initData() {
        // Labels are laid out three per row.
        mRecycleview.setLayoutManager(new GridLayoutManager(this, 3));
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectLabelActivity.this.finish();
            }
        });
        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.equals accepts null, so a missing fromJump matches neither branch and
                // the button does nothing.
                if (TextUtils.equals("postedSell", fromJump)) {
                    Intent intent_sell = new Intent(SelectLabelActivity.this, ReleaseSellServiceActivity.class);
                    intent_sell.putExtra("serviceId", category_id);
                    intent_sell.putExtra("title", title);
                    Bundle bundle = new Bundle();
                    LogUtils.i("---", "id_data_size---" + id_data.size());
                    bundle.putSerializable("id", id_data);
                    intent_sell.putExtras(bundle);
                    startActivity(intent_sell);
                } else if (TextUtils.equals("postedBuy", fromJump)) {
                    Intent intent_buy = new Intent(SelectLabelActivity.this, ReleaseBuyServiceActivity.class);
                    intent_buy.putExtra("serviceId", category_id);
                    intent_buy.putExtra("title", title);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", id_data);
                    intent_buy.putExtras(bundle);
                    startActivity(intent_buy);
                }

            }
        });

        putHttp();
    }

    private void putHttp() {
        nodata_ll.setVisibility(View.GONE);
        // The category id is sent as a one-element bracketed list appended to the URL; e.g.
        // category_id 12 gives "[12]", and a missing extra gives "[-1]".
        String category = "[" + category_id + "]";
        HttpPresenterUtil.http(HttpPresenterUtil.mApiService.getHttp(SystemContant.TOKEN, SystemContant.select_label_url + category), new Subscriber<SelectLabelBean>() {
            @Override
            public void onCompleted() {
                // Each callback dismisses the dialog if it is still showing, since onError ends
                // the stream without onCompleted.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                LogUtils.i("---", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                LogUtils.i("---", "eeeee---" + e);
                Toast.makeText(SelectLabelActivity.this, "服务器返回异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(SelectLabelBean o) {
                LogUtils.i("---", "onNext---" + o);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // An empty result shows the empty-state block but still installs an adapter, so
                // the grid becomes empty rather than keeping old items.
                if (o != null) {
                    LogUtils.i("---", "o.getdata.size--" + o.getData().getResult().size());
                    if (o.getData().getResult().size() < 1) {
                        nodata_ll.setVisibility(View.VISIBLE);
                    }
                    setadapter(o);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh and load-more do not reload labels; both indicators are reset straight
        // after the base handling.
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
    }


    @Override
    public String getTalkingTitle() {
        return "发布服务选择品类页面";
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
    }

    /**
     * A new adapter replaces any earlier one on each call, while id_data is kept, so earlier
     * selections survive in the list sent onward.
     */
    public void setadapter(SelectLabelBean bean) {
        LogUtils.i("---", "setadapter---");
        adapter = new SelectLabelGridAdapter(SelectLabelActivity.this, R.layout.selectlabel_item_grid, bean.getData().getResult());
        mRecycleview.setAdapter(adapter);
        adapter.setonclickItem(new LabelAdapterListener() {
            @Override
            public void onLabelItemListener(SelectLabelBean.DataBean.ResultBean b, Integer type) {
                // Type 1 marks a selection and appends the bean without checking for duplicates;
                // any other type is treated as a deselection.
                if (type == 1) {
                    id_data.add(b);
                } else {
                    for (int i = 0; i < id_data.size(); i++) {
                        // Matching uses reference identity, so only the same bean instance that
                        // the adapter passed earlier is removed, not an equal copy.
                        if (id_data.get(i) == b) {
                            id_data.remove(i);
                        }
                    }
                }
            }
        });
    }
}
