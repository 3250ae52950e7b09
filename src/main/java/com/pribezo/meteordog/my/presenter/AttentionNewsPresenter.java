/*
 * Saves and loads the user's IM settings and shows a save confirmation dialog. doNetWork sends the
 * text through addUserIm and passes the whole reply to the view. doNetWorkGetDetail fetches the
 * settings and passes the reply only when it reports success. Errors from both requests are not
 * reported. submitShowDialog builds the dialog once and reuses it; its confirm button closes the
 * dialog and finishes the activity.
 */
package com.pribezo.meteordog.my.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.bean.ImSettingDetailBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.Utils;

import rx.Subscriber;

public class AttentionNewsPresenter extends BasePresenter<CallBackListener> {
    /**
     * Built on the first submitShowDialog call and reused later. Its click listener keeps the
     * activity from the call that built it.
     */
    CustomDialog dialog;
    public AttentionNewsPresenter(CallBackListener mView) {
        super(mView);
    }

    public void doNetWork(String msg) {
        addSubscription(mApiService.addUserIm(msg), new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<String> o) {
                // Passes the whole BaseBean, not getData, and without the success check that the
                // detail request applies.
                mView.onRequestSucess(o);
            }
        });
    }

    public void doNetWorkGetDetail(){
        addSubscription(mApiService.getImDetail(), new Subscriber<BaseBean<ImSettingDetailBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<ImSettingDetailBean> o) {
                if(o != null){
                    // A reply that is not successful is dropped without telling the view.
                    if(o.isSuccess()){
                        mView.onRequestSucess(o);
                    }
                }
            }
        });
    }

    public void submitShowDialog(Activity activity) {

        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        if(dialog == null){
            dialog = builder.cancelTouchout(false)
                    .style(R.style.Dialog)
                    .view(R.layout.layout_wish_price_result_layout)
                    .widthDimenRes(Utils.getScreenWith(activity) * 2/3)
                    .addViewOnclick(R.id.tv_sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            activity.finish();
                        }
                    })
                    .build();
        }
        dialog.show();

        // The background and the centered "保存成功" text are applied on every call, overriding the
        // layout's defaults.
        RelativeLayout relativeLayout = (RelativeLayout)dialog.findViewById(R.id.parent_rl);
        relativeLayout.setBackground(null);

        TextView textContent = (TextView) dialog.findViewById(R.id.tv_wish_result);
        textContent.setGravity(Gravity.CENTER);
        textContent.setText("保存成功");

    }
}
