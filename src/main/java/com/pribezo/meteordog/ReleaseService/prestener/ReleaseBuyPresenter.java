/*
 * Drives a posting form: a click on the category title opens SelectCategoryActivity for result
 * code 10. setPriceTypeListener opens a dialog for a custom price unit and reports it to the
 * listener. showDatePickDialog writes a picked date-time into a TextView only if it lies within
 * the next year. deletedVideos trims the video list by URL. initViewPresenter must run first,
 * since the dialog and the intent use the activity it stores.
 */
package com.pribezo.meteordog.ReleaseService.prestener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.EditUtil;
import com.pribezo.meteordog.ReleaseService.callback.PriceTypeListener;
import com.pribezo.meteordog.activity.SelectCategoryActivity;
import com.pribezo.meteordog.bean.ReleaseBuyServiceBean;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.ToastUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReleaseBuyPresenter extends BasePresenter<CallBackListener> implements View.OnClickListener {
    TextView ping_tv;
    Activity ac;
    /**
     * dialog, price_edit and listener are set only by setPriceTypeListener, so the sure and cancel
     * branches of onClick need it to have been called first.
     */
    CustomDialog dialog;
    EditText price_edit;
    PriceTypeListener listener;
    String pricetype_custom;

    public ReleaseBuyPresenter(CallBackListener view) {
        super(view);
    }

    /**
     * Must run before setPriceTypeListener: showDialog builds its dialog on the activity stored
     * here.
     */
    public void initViewPresenter(Activity context, TextView ping_tv) {
        this.ping_tv = ping_tv;
        ac = context;
        ping_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ping_text_title:
                Intent intent_sell = new Intent(ac, SelectCategoryActivity.class);//发布需求或修改需求标志isRelease
                intent_sell.putExtra("fromJump", "postedBuy");
                intent_sell.putExtra("isRelease",true);
                // Request code 10 lets the activity's onActivityResult tell the category result
                // apart from other results.
                ac.startActivityForResult(intent_sell, 10);
                InittalkingdataUtil.onclickEvent("发布需求","选择品类");
                break;
            case R.id.release_pricetype_cancle:
                dialog.dismiss();
                break;
            case R.id.release_pricetype_sure:
                pricetype_custom = price_edit.getText().toString();
                // An empty entry returns before dismiss, so the dialog stays open for another try.
                if (TextUtils.isEmpty(pricetype_custom)) {
                    ToastUtil.toastShort("请输入类型");
                    return;
                } else {
                    // 5 is the type code under which a typed custom unit is handed to the
                    // listener.
                    listener.priceType(5, pricetype_custom);
                    InittalkingdataUtil.onclickEvent("发布需求","自定义单位： "+pricetype_custom);
                }
                dialog.dismiss();
                break;
        }
    }

    public void showDatePickDialog(DateType dateType, Activity ac, final TextView textView) {
        DatePickDialog dialog = new DatePickDialog(ac);
        //--设置年月日
        dialog.setYearLimt(0,1);
        dialog.setTitle("选择时间");
        dialog.setType(dateType);
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The picked instant must be strictly after now and strictly before one year
                // ahead; a pick outside that range only shows a toast naming the bound it crossed.
                if (date.getTime() > GetDateUtil.getCurrentDate()) {
                    if (date.getTime() < GetDateUtil.delayToYear(1)) {
                        String time = GetDateUtil.dateToStr(date);
                        textView.setText(time);
                    } else {
                        ToastUtil.toastShort("日期不能大于 " + GetDateUtil.timeTodate(GetDateUtil.delayToYear(1)));
                    }

                } else {
                    ToastUtil.toastShort("日期不能小于 " + GetDateUtil.timeTodate(GetDateUtil.getCurrentDate()));
                }
            }
        });
        dialog.show();
    }

    public void setPriceTypeListener(PriceTypeListener listener) {
        this.listener = listener;
        showDialog();
    }

    private void showDialog() {
        dialog = ViewUtils.showCommonDialog(R.layout.release_prictype_layout, ac);
        // The two ids registered here are the ones onClick handles for confirming and cancelling.
        ViewUtils.setListener(this, R.id.release_pricetype_sure, R.id.release_pricetype_cancle);
        price_edit = (EditText) dialog.findViewById(R.id.release_price_type_custom_edit);
        EditUtil editUtil = new EditUtil();
        // EditUtil caps the custom unit at 8 characters.
        editUtil.setlimitCount(price_edit, 8);
    }


    /**
     * Removes every video whose media URL equals map_url's value for url, using the iterator's
     * remove so the list can shrink while it is walked. The looked-up value is dereferenced for
     * each element, so url needs an entry in map_url whenever videoList is non-empty.
     */
    public void deletedVideos(List<ReleaseBuyServiceBean.VideoListBean> videoList, Map<String, String> map_url, String url) {
        //删除与该地址对应的视频
        Iterator<ReleaseBuyServiceBean.VideoListBean> it_load = videoList.listIterator();
        while (it_load.hasNext()) {
            ReleaseBuyServiceBean.VideoListBean bean = it_load.next();
            if (map_url.get(url).equals(bean.getMediaUrl())) {
                it_load.remove();
            }
        }

    }
}
