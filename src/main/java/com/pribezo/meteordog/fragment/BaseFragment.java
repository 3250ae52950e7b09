package com.pribezo.meteordog.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

/**
 * Base of the app's fragments. The presenter is created in onCreate and detached in onDestroy.
 * onCreateView inflates setContentViewResId, binds the annotated views, then calls initEvent and
 * initData; onDestroyView unbinds the views.
 * Fragments that pass themselves to a SuperSwipeRefreshLayout override onRefresh and onLoadMore.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment
        implements SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    protected final String TAG = getClass().getSimpleName();
    protected Context context;
    protected P presenter;
    protected LoadingDialog loadingDialog;
    /**
     * Network-error layout; filled by the binders of fragments whose layout has one.
     */
    protected RelativeLayout layout_netWork_bad;
    private Unbinder unbinder;

    protected abstract P createPresenter();

    public abstract int setContentViewResId();

    protected abstract void initEvent();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setContentViewResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initEvent();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPullDistance(int distance) {
    }

    @Override
    public void onPullEnable(boolean enable) {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onPushDistance(int distance) {
    }

    @Override
    public void onPushEnable(boolean enable) {
    }
}
