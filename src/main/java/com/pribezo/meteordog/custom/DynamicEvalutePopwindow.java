/*
 * Shows a full-screen popup listing the comments for one dynamic item, fetched ten per page from
 * dynamic_commentList, with pull-to-refresh, load-more and an input bar for posting a new comment.
 * show stores the userId and dynamicId, resets page and the list, then loads page 1. onRefresh and
 * onLoadMore reuse doNetWork with a changed page, and each successful response is appended to
 * evaluteBeans, the list the adapter reads. A posted comment triggers a refresh and reports
 * position to the DynamicEvaluteListener. Tapping an avatar opens PersonalCenterActivity and
 * closes the popup.
 */
package com.pribezo.meteordog.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.bean.CreateDynamicCommentBean;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.adapter.MyDynamicEvaluteBottomDialogAdapter;
import com.pribezo.meteordog.my.bean.DynamicEvaluteBean;
import com.pribezo.meteordog.my.presenter.MyDynamicPresenter;
import com.pribezo.meteordog.utils.InputUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.MyTextChange;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class DynamicEvalutePopwindow extends PopupWindow implements SuperSwipeRefreshLayout.OnPushLoadMoreListener, SuperSwipeRefreshLayout.OnPullRefreshListener, MyDynamicEvaluteBottomDialogAdapter.ClickAvatarListener {
    private RecyclerView bottomRecycleView;
    private View contentView;
    private Activity activity;
    SuperSwipeRefreshLayout bottomSwipe;
    MyDynamicEvaluteBottomDialogAdapter bottomDialogAdapter;
    MyDynamicPresenter presenter;
    /**
     * page starts at 1: onLoadMore raises it, onRefresh and show set it back to 1, and a failed
     * later page lowers it again.
     */
    int page = 1;
    /**
     * Set by setposition and handed back unchanged to the listener after a successful comment.
     */
    int position;
    /**
     * The adapter holds this same list instance, so it is changed in place and never replaced.
     */
    List<DynamicEvaluteBean.ListBean.ItemsBean> evaluteBeans = new ArrayList<>();
    private EditText evalute_edit;
    TextView dynamic_evalute_sure;
    TextView title;
    TextView close;
    TextView noData_text;
    TextView dynamic_evalute_submit;
    LinearLayout bottom_ll;
    /**
     * Taken from the last successful response; onLoadMore only requests another page while it is
     * true.
     */
    boolean hasNextPage;
    String dynamicId;
    String userId;
    /**
     * Anchor view passed to showAtLocation.
     */
    View view;
    DynamicEvaluteListener listener;
    RelativeLayout nodata_rl;

    public DynamicEvalutePopwindow(Activity activity, View view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        initPopwindow();
    }

    public void setposition(int position) {
        this.position = position;
    }

    private void initPopwindow() {
        contentView = ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.dynamic_evalute_bottomdialog_layout, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the EditText inside the popup can take keyboard input.
        setFocusable(true);
        setOutsideTouchable(false);
        update();
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(android.R.style.Animation_Dialog);
        bottomRecycleView = (RecyclerView) contentView
                .findViewById(R.id.bottomdialog_recycle);
        bottomSwipe = (SuperSwipeRefreshLayout) contentView.findViewById(R.id.bottomdialog_swipe);
        evalute_edit = (EditText) contentView.findViewById(R.id.evalute_edit);
        dynamic_evalute_sure = contentView.findViewById(R.id.dynamic_evalute_submit);
        title = contentView.findViewById(R.id.title);
        close = contentView.findViewById(R.id.close);
        dynamic_evalute_submit = contentView.findViewById(R.id.dynamic_evalute_submit);
        bottom_ll = contentView.findViewById(R.id.bottom_ll);
        noData_text = contentView.findViewById(R.id.noData_text);
        nodata_rl = contentView.findViewById(R.id.nodatas_rl);
        noData_text.setText("暂无评论");
        bottomRecycleView.setLayoutManager(new LinearLayoutManager(activity));
        bottomSwipe.setOnPullRefreshListener(this);
        bottomSwipe.setOnPushLoadMoreListener(this);
        dialogRecycleViewSetAdapter(bottomRecycleView);
        Mylistener mylistener = new Mylistener();
        close.setOnClickListener(mylistener);
        dynamic_evalute_submit.setOnClickListener(mylistener);
        evalute_edit.addTextChangedListener(new MyTextChange(evalute_edit));
    }

    /**
     * Must be called for each dynamic before a comment is submitted, because it reaches doNetWork,
     * which creates the presenter that createComment uses.
     */
    public void show(String userId, String dynamicId, boolean isShowEvalute) {
        this.userId = userId;
        this.dynamicId = dynamicId;
        page = 1;
        evalute_edit.setText("");
        evaluteBeans.clear();
        // Notifying right after the clear keeps the previous dynamic's comments from showing while
        // page 1 loads.
        if (bottomDialogAdapter != null) {
            bottomDialogAdapter.notifyDataSetChanged();
        }
        // When comments can't be written, the input bar is hidden and the swipe layout's margins
        // are set to zero.
        if (!isShowEvalute) {
            bottom_ll.setVisibility(View.GONE);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) bottomSwipe.getLayoutParams();
            rl.setMargins(0, 0, 0, 0);
        } else {
            bottom_ll.setVisibility(View.VISIBLE);
        }
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        doNetWork();
    }


    /**
     * Creates the adapter once over evaluteBeans; later calls only notify it of changes.
     */
    public void dialogRecycleViewSetAdapter(RecyclerView datumRecyclerView) {
        if (bottomDialogAdapter == null) {
            bottomDialogAdapter = new MyDynamicEvaluteBottomDialogAdapter(activity, R.layout.mydynamic_evalute_item_bottomdilog_layout, evaluteBeans);
            bottomDialogAdapter.setListener(this);
            bottomRecycleView.setAdapter(bottomDialogAdapter);
        } else {
            bottomDialogAdapter.notifyDataSetChanged();
        }
    }

    public void setBottomRecycleViewData(List<DynamicEvaluteBean.ListBean.ItemsBean> datas) {
        this.evaluteBeans.addAll(datas);
        //添加刷新动画
        bottomDialogAdapter.notifyItemRangeInserted(evaluteBeans.size() - datas.size(), datas.size());
    }

    private void refreshBottom() {
        evaluteBeans.clear();
        bottomDialogAdapter.notifyDataSetChanged();
    }

    public void doNetWork() {
        if (presenter == null) {
            presenter = new MyDynamicPresenter(null);
        }
        // Requests the current page with a page size of 10 for the stored userId and dynamicId;
        // the subscription is handed to the presenter.
        presenter.addSubscription(presenter.getmApiService().dynamic_commentList(userId, dynamicId, page, 10), new Subscriber<BaseBean<DynamicEvaluteBean>>() {
            @Override
            public void onCompleted() {
                //请求完成
                bottomSwipe.setLoadMore(false);
                bottomSwipe.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                //请求失败
                bottomSwipe.setLoadMore(false);
                bottomSwipe.setRefreshing(false);
                ToastUtil.showToast(activity, "加载失败");
                // A failed load-more gives its page back, so the next try asks for it again.
                if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onNext(BaseBean<DynamicEvaluteBean> o) {
                //请求成功
                if (o.getCode() == 1) {
                    hasNextPage = o.getData().getList().isHasNextPage();
                    setBottomRecycleViewData(o.getData().getList().getItems());
                    title.setText(o.getData().getList().getTotalCount() + "条评论");
                    // The empty view follows the items of this page alone.
                    if (o.getData().getList().getItems().isEmpty()) {
                        nodata_rl.setVisibility(View.VISIBLE);
                    } else {
                        nodata_rl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Because the list is cleared before the request, a failed refresh leaves it empty.
        refreshBottom();
        page = 1;
        doNetWork();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        // Without a next page the load-more spinner is stopped at once, since no request will be
        // made to stop it.
        if (hasNextPage) {
            page++;
            doNetWork();
        } else {
            bottomSwipe.setLoadMore(false);
        }
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    public void close() {
        dismiss();
    }

    class Mylistener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.close:
                    close();
                    break;
                case R.id.dynamic_evalute_submit:
                    // A user who is not logged in gets a prompt and nothing is sent.
                    if (!Utils.isLogin(activity)) {
                        ToastUtil.showToast(activity, "请先登录");
                        break;
                    }
                    // Only an empty string is rejected; text made of spaces alone is still sent.
                    if (TextUtils.isEmpty(evalute_edit.getText().toString())) {
                        ToastUtil.showToast(activity, "请输入评论内容");
                    } else {
                        createComment();
                    }
                    break;
            }
        }
    }

    private void createComment() {
        CreateDynamicCommentBean bean = new CreateDynamicCommentBean();
        // The stored userId is sent as the commentator, together with the current dynamicId and
        // the typed text.
        bean.setCommentatorUserId(userId);
        bean.setDynamicId(dynamicId);
        bean.setContent(evalute_edit.getText().toString());
        presenter.addSubscription(presenter.getmApiService().createComment(bean), new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {
                //请求完成
            }

            @Override
            public void onError(Throwable e) {
                //请求失败
                ToastUtil.showToast(activity, "评论失败");

            }

            @Override
            public void onNext(BaseBean<String> o) {
                //请求成功
                if (o.getCode() == 1) {
                    // All success handling sits behind the listener check: with no listener set, a
                    // posted comment neither refreshes the list nor clears the input.
                    if (listener != null) {
                        // Reloads from page 1, which also updates the title count from the
                        // response.
                        onRefresh();
                        evalute_edit.setText("");
                        //收起键盘
                        InputUtils.hideInputMethod(evalute_edit.getContext(), evalute_edit);
                        listener.dynamicEvalute(position);
                    }
                }
            }
        });
    }

    /**
     * Called after a comment is posted, with the position given to setposition.
     */
    public interface DynamicEvaluteListener {
        void dynamicEvalute(int position);
    }

    public void setDynamicEvaluteResultListener(DynamicEvaluteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onclick(DynamicEvaluteBean.ListBean.ItemsBean bean) {
        LogUtils.i("iii", "点击头像" + bean.getUserId());
        Intent intent = new Intent(activity, PersonalCenterActivity.class);
        intent.putExtra("uId", bean.getUserId());
        activity.startActivity(intent);
        dismiss();
    }
}
