/*
 * Drives a posting form: the category title opens SelectCategoryActivity, and setPriceTypeListener
 * opens a dialog for an 8-character custom price unit that is reported to the listener with type
 * 5. toSelectTimeAc sends the current time slots to SelectTimeIntervalActivity, and timeShow
 * redraws them in a CustomReleaseTimeView. initViewPresenter must run first, since both the dialog
 * and the intents use the activity it stores. Videos are removed by URL in the same way as in
 * ReleaseBuyPresenter.
 */
package com.pribezo.meteordog.ReleaseService.prestener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.EditUtil;
import com.pribezo.meteordog.ReleaseService.SelectTimeIntervalActivity;
import com.pribezo.meteordog.ReleaseService.bean.SelectDateBean;
import com.pribezo.meteordog.ReleaseService.callback.PriceTypeListener;
import com.pribezo.meteordog.activity.SelectCategoryActivity;
import com.pribezo.meteordog.bean.ReleaseSellServiceBean;
import com.pribezo.meteordog.custom.CustomReleaseTimeView;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.ToastUtil;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReleaseSellPresenter extends BasePresenter<CallBackListener> implements View.OnClickListener {
    TextView ping_tv;
    Activity ac;
    EditText price_edit;
    CustomDialog dialog;
    String pricetype_custom;
    PriceTypeListener listener;

    public ReleaseSellPresenter(CallBackListener view) {
        super(view);
    }

    public void initViewPresenter(Activity context, TextView ping_tv) {
        this.ping_tv = ping_tv;
        ac = context;
        ping_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ping_text_title:
                InittalkingdataUtil.onclickEvent("选择服务类别","发布服务");
                Intent intent_sell = new Intent(ac, SelectCategoryActivity.class);//发布服务或修改服务的标志
                intent_sell.putExtra("fromJump", "postedSell");
                intent_sell.putExtra("isRelease",true);
                // Request code 10 marks the category result and 11, in toSelectTimeAc, the
                // time-slot result, so the activity can tell the two apart.
                ac.startActivityForResult(intent_sell, 10);
                break;
            case R.id.release_pricetype_cancle:
                dialog.dismiss();
                break;
            case R.id.release_pricetype_sure:
                pricetype_custom = price_edit.getText().toString();
                // Returning here leaves the dialog open for another try; a non-empty entry is
                // passed to the listener with the custom-unit type code 5.
                if (TextUtils.isEmpty(pricetype_custom)) {
                    ToastUtil.toastShort("请输入类型");
                    return;
                } else {
                    listener.priceType(5, pricetype_custom);
                }
                dialog.dismiss();
                break;
        }
    }

    /**
     * Must follow initViewPresenter, because the dialog is built on the stored activity. It also
     * sets dialog, price_edit and listener, which the sure and cancel branches of onClick need.
     */
    public void setPriceTypeListener(PriceTypeListener listener) {
        this.listener = listener;
        showDialog();
    }

    private void showDialog() {
        dialog = ViewUtils.showCommonDialog(R.layout.release_prictype_layout, ac);
        ViewUtils.setListener(this, R.id.release_pricetype_sure, R.id.release_pricetype_cancle);
        price_edit = (EditText) dialog.findViewById(R.id.release_price_type_custom_edit);
        EditUtil editUtil = new EditUtil();
        editUtil.setlimitCount(price_edit, 8);
    }

    public void toSelectTimeAc(Activity ac, List<SelectDateBean> dates) {
        InittalkingdataUtil.onclickEvent("发布服务","服务时间");
        Intent intent_sell = new Intent(ac, SelectTimeIntervalActivity.class);
        Bundle bundle = new Bundle();
        // The cast succeeds only if the list implementation is Serializable, as ArrayList is; the
        // list travels under the key date.
        bundle.putSerializable("date", (Serializable) dates);
        intent_sell.putExtras(bundle);
        ac.startActivityForResult(intent_sell, 11);
    }

    public void timeShow(CustomReleaseTimeView customReleaseTimeView, List<SelectDateBean> dates) {
        // Clearing first stops a repeated call from stacking rows left by an earlier call.
        customReleaseTimeView.removeAllViews();
        customReleaseTimeView.timeShow(dates);
    }

    /**
     * Same removal as in the other presenter, with each lookup and each removed URL logged; url
     * must map to a value in map_url while the list is non-empty.
     */
    public void deletedVideos(List<ReleaseSellServiceBean.VideoListBean> videoList, Map<String, String> map_url, String url) {
        //删除与该地址对应的视频
        Iterator<ReleaseSellServiceBean.VideoListBean> it_load = videoList.listIterator();
        while (it_load.hasNext()) {
            LogUtils.i("rrr", "map_url----" + map_url.get(url));
            ReleaseSellServiceBean.VideoListBean bean = it_load.next();
            if (map_url.get(url).equals(bean.getMediaUrl())) {
                it_load.remove();
                LogUtils.i("rrr", "bean_url----" + bean.getMediaUrl());
            }

        }
    }
}
