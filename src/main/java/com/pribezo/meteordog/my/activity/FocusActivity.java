/*
 * Shows one of two paged lists: the people list when curItem is 0, otherwise the service list. The
 * presenter does the requests and adapters, and reports back through onRequestSucess, onError and
 * onOver. Pull-to-refresh resets the current page counter to 1, and push-to-load raises it. A
 * failed load-more gives the page back, so it is asked for again. The title bar toggles a
 * batch-delete mode with a select-all image, and the presenter applies it to the current list.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.presenter.FocusPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

public class FocusActivity extends BaseActivity<FocusPresenter> implements CallBackListener<List<Object>> {

    @BindView(R.id.common_back_img)
    ImageView commonBackImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.common_right_title_text)
    TextView commonRightTitleText;
    @BindView(R.id.focue_delete_img)
    ImageView focueDeleteImg;
    @BindView(R.id.focus_delete_layout)
    LinearLayout focusDeleteLayout;
    @BindView(R.id.focus_people)
    TextView focusPeople;
    @BindView(R.id.focus_service)
    TextView focusService;
    @BindView(R.id.focus_peopleImg)
    ImageView focusPeopleImg;
    @BindView(R.id.focus_serviceImg)
    ImageView focusServiceImg;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.nodata_top)
    RelativeLayout noDataLayout;
    @BindView(R.id.noData_text)
    TextView noDataText;

    @BindColor(R.color.topTitleColor)
    int blue;
    @BindColor(R.color.C_595757)
    int textColor;
    @BindColor(R.color.EEEEE)
    int gray;
    /**
     * The next page to request for each list, counted from 1; onLoadMore raises it, onRefresh
     * resets it to 1, and a failed load-more lowers it again.
     */
    private int peoplePage = 1;
    private int servicePage = 1;
    /**
     * 0 selects the people list; any other value takes the service branch in initData,
     * initCommonData and loadData.
     */
    private int curItem = 0;
    /**
     * Set while a load-more waits for its page, so that only its failure gives the page back.
     */
    private boolean loadingMore;

    @Override
    protected FocusPresenter createPresenter() {
        return new FocusPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_focus_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // When the extra is missing, the screen opens on the people list.
        curItem = argIntent.getIntExtra("curItem", 0);
        try {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topTitleColor));
        } catch (Exception e) {

        }
    }

    @Override
    protected void initData() {
        initCommonData();
        // The recycler is handed to the presenter first; then only the adapter that matches
        // curItem is created, and the first page is requested last.
        presenter.initRecycleView(recycle, this);
        if (curItem == 0) {
            presenter.initPeopleAdapter();
        } else {
            presenter.initServiceAdapter();
        }
        presenter.setfocueImage(focueDeleteImg);
        loadData();
    }

    @Override
    public void onRequestSucess(List<Object> listBeans) {
        // Cleared first, so a later onError cannot roll back a page that has already arrived.
        loadingMore = false;
        // A null or empty result on page 1 means the list is empty: the no-data view shows, and
        // the delete bar and right title hide. On a later page it only means the end was reached,
        // so a toast shows and the counter is not lowered.
        if (listBeans == null || listBeans.size() == 0) {
            if (curItem == 0 && peoplePage == 1) {
                noDataLayout.setVisibility(View.VISIBLE);
                focusDeleteLayout.setVisibility(View.GONE);
                setTitleClick(View.GONE, true);
            } else if (curItem == 1 && servicePage == 1) {
                noDataLayout.setVisibility(View.VISIBLE);
                focusDeleteLayout.setVisibility(View.GONE);
                setTitleClick(View.GONE, true);
            } else {
                noDataLayout.setVisibility(View.GONE);
                Toast.makeText(context, R.string.no_more, Toast.LENGTH_SHORT).show();
            }
        }else{
            // Batch deletion is offered only after a non-empty page has arrived.
            commonRightTitleText.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String type) {
        // Both error and completion stop the spinners here. A successful result on its own does
        // not dismiss the dialog. A failed later page is requested again on the next load-more.
        if (loadingMore) {
            if (curItem == 0) {
                // Example: with peoplePage 3, a load-more raises it to 4 and the request fails; it
                // drops back to 3, and the next load-more asks for 4 again.
                if (peoplePage > 1) peoplePage--;
            } else {
                if (servicePage > 1) servicePage--;
            }
            loadingMore = false;
        }
        loadOver();
    }

    @Override
    public void onOver() {
        loadOver();
    }

    @OnClick({R.id.focue_delete_img, R.id.focus_delete, R.id.common_back_img, R.id.common_right_title_text, R.id.focus_people, R.id.focus_service})
    public void onViewClicked(View view) {
        // Every id listed in the annotation reaches this one method, and the view's id picks the
        // action.
        switch (view.getId()) {
            case R.id.focue_delete_img:
                setSelect();
                break;
            case R.id.focus_delete:
                LogUtils.i("sss", "sss--delete");
                deleteFocus();
                break;
            case R.id.common_back_img:
                finish();
                break;
            case R.id.common_right_title_text:
                changBottomLayout();
                break;
        }
    }

    public void initCommonData() {
        commonTitleText.setTextColor(getResources().getColor(R.color.white));
        commonRightTitleText.setTextColor(getResources().getColor(R.color.white));
        commonRightTitleText.setText(R.string.batch_deletion);
        // Hidden until onRequestSucess receives a non-empty page.
        commonRightTitleText.setVisibility(View.GONE);
        if (curItem == 0) {
            commonTitleText.setText(R.string.my_focus);
        } else {
            commonTitleText.setText(R.string.collect_service);
        }
        commonBackImg.setImageResource(R.drawable.back_img);
        noDataText.setText(R.string.people_noData);
        // Registering this activity for both gestures routes a pull to onRefresh and a push to
        // onLoadMore.
        swipe.setOnPushLoadMoreListener(this);
        swipe.setOnPullRefreshListener(this);
    }

    /**
     * 显示顶部标题是否可点击
     */
    public void setTitleClick(int visiable, boolean clickable) {
        commonRightTitleText.setVisibility(visiable);
        commonRightTitleText.setClickable(clickable);
    }

    /**
     * 切换全选
     */
    public void setSelect() {
        // The image's selected state holds the select-all flag; the new value, !selected, goes to
        // the presenter for the current list only.
        boolean selected = focueDeleteImg.isSelected();
        if (selected) {
            focueDeleteImg.setSelected(false);
        } else {
            focueDeleteImg.setSelected(true);
        }
        presenter.setAdapterSeleceAll(curItem, !selected);
    }

    /**
     * 切换批量删除状态
     */
    public void changBottomLayout() {
        // The right title's selected state is the edit-mode flag. Entering edit mode shows the
        // delete bar and relabels the title as cancel; leaving it reverses both.
        boolean edit = commonRightTitleText.isSelected();
        if (edit) {
            commonRightTitleText.setSelected(false);
            focusDeleteLayout.setVisibility(View.GONE);
            commonRightTitleText.setText(R.string.batch_deletion);
        } else {
            commonRightTitleText.setSelected(true);
            focusDeleteLayout.setVisibility(View.VISIBLE);
            commonRightTitleText.setText(R.string.cancle);
        }
        presenter.setAdapterEdt(curItem, !edit);
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Created on the first load and reused after that; loadOver dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
        if (curItem == 0) {
            // The page goes to the presenter as a string; for example, peoplePage 2 is sent as
            // "2".
            presenter.doNetWork(String.valueOf(peoplePage));
        } else {
            presenter.getServiceList(String.valueOf(servicePage));
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Drops any pending load-more, so a failure of this page-1 request does not lower a
        // counter.
        loadingMore = false;
        if (curItem == 0) {
            peoplePage = 1;
        } else {
            servicePage = 1;
        }
        // Only the current list's counter is reset before the presenter's refresh and the new
        // page-1 request.
        presenter.refresh(curItem);
        loadData();
    }

    @Override
    public String getTalkingTitle() {
        return commonTitleText.getText().toString();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Set before the counter is raised, so that onError knows to give the page back.
        loadingMore = true;
        if (curItem == 0) {
            peoplePage++;
        } else {
            servicePage++;
        }
        loadData();
    }

    /**
     * 加载完成后调用
     */
    public void loadOver() {
        // Stops both swipe indicators, because the same callback ends either gesture. The dialog
        // is dismissed only if it is showing, so a repeated call does nothing more.
        swipe.setLoadMore(false);
        swipe.setRefreshing(false);
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * 删除选中的关注
     */
    public void deleteFocus() {
        // Only curItem is passed, so the delete applies to the list currently shown.
        presenter.deleteFocus(curItem);
    }

}
