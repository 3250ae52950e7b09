/*
 * Sends user feedback text to the server with the cached login token, or shows a dialog when the
 * text is empty. The dialog uses the context set through setContext, while submission uses the
 * context passed to submitFeedBack. setContext must therefore be called before an empty submission
 * can show anything. Results reach the view through onRequestSucess, onError and onOver.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.bean.FeedBackBean;
import com.pribezo.meteordog.my.bean.FeedBackSucessBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import rx.Subscriber;

public class FeedBackPresenter extends BasePresenter<CallBackListener> {
    public void setContext(Context context) {
        this.context = context;
    }

    public FeedBackPresenter(CallBackListener mView) {
        super(mView);
    }

    public void submitFeedBack(String content, String contact_info, Context context) {
        // Null or empty text never reaches the network; it shows the dialog instead.
        if (!TextUtils.isEmpty(content)) {
            FeedBackBean feedBackBean = new FeedBackBean();
            feedBackBean.setContent(content);
            doNetWork(TokenCache.getLoginCache(context).getToken(), feedBackBean);
        } else if (TextUtils.isEmpty(content)) {
            showErrorDialog("请输入意见反馈");
        }
    }


    private void doNetWork(String token, FeedBackBean feedBackBean) {
        addSubscription(mApiService.sutmitFeedBAck(token, feedBackBean), new Subscriber<FeedBackSucessBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(JsonHelper.toJson(e));
                // RxJava does not call onCompleted after onError, so onOver is called here as well
                // to make sure the view still receives it.
                mView.onOver();
                LogUtils.e(TAG, JsonHelper.toJson(e));
            }

            @Override
            public void onNext(FeedBackSucessBean feedBackSucessBean) {
                mView.onRequestSucess(feedBackSucessBean);
            }
        });
    }

    /**
     * Kept in a field so the button's click listener can dismiss the same dialog.
     */
    private CustomDialog dialog;
    private Context context;

    public void showErrorDialog(String errorStr) {
        // Width is two thirds of the screen width, e.g. a screen width of 1080 gives 720.
        dialog = new CustomDialog.Builder(context)
                .cancelTouchout(false)
                .style(R.style.Dialog)
                .view(R.layout.dialog_feed_back_error_layout)
                .widthDimenRes(Utils.getScreenWith(context) * 2 / 3)
                .addViewOnclick(R.id.feed_back_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
        TextView tvCharge = (TextView) dialog.findViewById(R.id.feed_back_title);
        // An empty message leaves the title from the layout unchanged.
        if (!TextUtils.isEmpty(errorStr))
            tvCharge.setText(errorStr);
    }
}
