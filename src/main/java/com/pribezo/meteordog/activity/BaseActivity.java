package com.pribezo.meteordog.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

/**
 * Base of the app's screens. onCreate sets the layout from getLayoutResId, binds the annotated
 * views, creates the presenter, then calls parseArgumentsFromIntent with the starting intent and
 * initData. The page is reported to the statistics as getTalkingTitle between onResume and
 * onPause. onDestroy unbinds the views and detaches the presenter.
 * Screens that pass themselves to a SuperSwipeRefreshLayout override onRefresh and onLoadMore.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity
        implements SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {

    protected final String TAG = getClass().getSimpleName();
    protected Context context;
    protected P presenter;
    protected LoadingDialog loadingDialog;
    private Unbinder unbinder;

    protected abstract P createPresenter();

    protected abstract int getLayoutResId();

    protected abstract void parseArgumentsFromIntent(Intent argIntent);

    protected abstract void initData();

    /**
     * Page name sent to the statistics when the screen shows and hides.
     */
    public abstract String getTalkingTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutResId());
        // The back button of the common title bar works as the back key; a screen that binds it
        // itself replaces this.
        View back = findViewById(R.id.common_back_img);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        parseArgumentsFromIntent(getIntent());
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        InittalkingdataUtil.onPageStart(getTalkingTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        InittalkingdataUtil.onPageEnd(getTalkingTitle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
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
