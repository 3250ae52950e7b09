/*
 * Lists sellable services, lets the user filter them by name, and returns the tapped service to
 * the caller. loadDate shows the loading dialog and asks the presenter for data. The presenter
 * answers through onRequestSucess, which fills the list or shows the no-data panel, and through
 * onError and onOver, which close the dialog; onOver also stops the pull-to-refresh spinner.
 * Pulling to refresh reloads with an empty name, and the search box's editor action reloads with
 * the typed text.
 */
package com.pribezo.meteordog.my.activity.Recommend;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.presenter.RecommendPresenter;
import com.pribezo.meteordog.my.responseBean.SellServiceBean;
import com.pribezo.meteordog.my.responseBean.SellServiceInnerBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

/**
 * 选择推荐服务
 */


public class RecommendSelectedActivity extends BaseActivity<RecommendPresenter> implements CallBackListener<SellServiceBean> {
    @BindView(R.id.recommend_selected_iv)
    ImageView back_iv;
    @BindView(R.id.recommend_selected_recycle)
    RecyclerView selected_recycle;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.recommend_selected_edit)
    EditText search_edit;
    @BindView(R.id.nodata_rl)
    RelativeLayout nodata_rl;
    @BindView(R.id.noData_text)
    TextView nodata_tv;
    /**
     * Set to true by every loadDate call. onRequestSucess builds the adapter only while this flag
     * is set.
     */
    private boolean isSelectedRecommend;
    /**
     * Holds the "save" extra from the launching intent. It is null when the caller passed none.
     */
    String select_str;
    //返回结果所需要的值
    String title;
    /**
     * Parsed from the tapped row's string id. A non-numeric id makes Long.parseLong throw inside
     * the click handler.
     */
    long id;       //服务id


    @Override
    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recommend_selected;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        StatusBarCompat.setStatusBarColor(RecommendSelectedActivity.this, getResources().getColor(R.color.topTitleColor));
        select_str = argIntent.getStringExtra("save");
    }

    @Override
    protected void initData() {
        nodata_tv.setText("暂无数据");
        swipe.setOnPullRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        selected_recycle.setLayoutManager(linearLayoutManager);
        // Draws the gray drawable as a divider between the rows of the vertical list.
        selected_recycle.addItemDecoration(new MyDecoration(RecommendSelectedActivity.this.context, LinearLayoutManager.VERTICAL, R.drawable.gray));

        loadDate("");
        Utils.closeKeybord(search_edit, RecommendSelectedActivity.this);
        // Fetched once so the editor listener can hide the keyboard after each search.
        final InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search runs for a soft-keyboard action (null event) or on the key-down of a
                // key such as Enter, so it runs once per press.
                if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    //查询数据
                    loadDate(search_edit.getText().toString());
                    //关闭软键盘
                    imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
                }
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling.
                return false;
            }
        });
    }

    @OnClick(R.id.recommend_selected_iv)
    public void onViewClicked(View view) {
        // Only the back image is bound to this handler, so its id is the single case, and it
        // closes the screen.
        switch (view.getId()) {
            case R.id.recommend_selected_iv:
                finish();
                break;
        }
    }

    @Override
    public void onRequestSucess(SellServiceBean bean) {
        try {
            // A null bean only shows the placeholder; any adapter from an earlier load stays
            // attached.
            if (bean == null) {             //为null 无数据
                nodata_rl.setVisibility(View.VISIBLE);
            } else {                        //不为null
                List<SellServiceInnerBean> data = bean.getData().getItems();
                // An empty list still gets a new adapter below, so earlier rows are replaced by
                // none while the placeholder shows.
                if (data.size() <= 0) {        //数组长度为0 无数据
                    nodata_rl.setVisibility(View.VISIBLE);
                } else {
                    nodata_rl.setVisibility(View.GONE);
                }
                if (isSelectedRecommend) {         //显示所有的服务
                    final RecommendSelectedAdapter recommendSelectedAdapter = new RecommendSelectedAdapter(RecommendSelectedActivity.this, R.layout.adapter_recommend_item_layout, data);
                    selected_recycle.setAdapter(recommendSelectedAdapter);
                    recommendSelectedAdapter.setListenter(new RecommendSelectedAdapter.OnclickItemListener() {
                        @Override
                        public void itemOnClick(SellServiceInnerBean bean) {
                            // The id goes from string to long and back to string for the extra, so
                            // a row id of "007" reaches the caller as "7".
                            id = Long.parseLong(bean.getId());
                            title = bean.getTitle();
                            Intent intent = new Intent();
                            intent.putExtra("id", String.valueOf(id));
                            intent.putExtra("title", title);
                            // Result code 1 carries the chosen id and title. Finishing right away
                            // hands this intent back to the caller.
                            setResult(1, intent);
                            finish();
                        }
                    });

                }

            }
        } catch (Exception e) {
            // A reply without data or items clears the earlier rows and shows the placeholder.
            selected_recycle.setAdapter(null);
            nodata_rl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(String type) {
        // The dialog is created lazily in loadDate, so it can still be null here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads with an empty name and ignores whatever is typed in the search box.
        loadDate("");

    }

    @Override
    public String getTalkingTitle() {
        return "选择服务";
    }

    @Override
    public void onOver() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Stops the spinner whether or not a pull started the load.
        swipe.setRefreshing(false);
    }

    public void loadDate(String newserviceName) {
        // One dialog is reused across loads, so repeated searches do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        //加载服务数据
        isSelectedRecommend = true;
        // The name filter is the third argument; initData and onRefresh pass an empty string here.
        presenter.doNetWork(1, 0, newserviceName);
    }
}
