/*
 * Loads a finished rating for display. It first fetches every label for the order, then fetches
 * the rating detail, and resolves the detail's chosen label ids into the matching label objects.
 * The second request is started inside the first one's callback, so the full label list is in
 * place before the ids are matched. Matched labels go to the optional getLabelListener before the
 * detail bean is handed to the view.
 */
package com.pribezo.meteordog.my.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.my.responseBean.IntersetBean;
import com.pribezo.meteordog.my.responseBean.RatingDetailBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;

public class EvaluteDetailPresenter extends BasePresenter<CallBackListener> {
    private List<IntersetBean> totalList;

    /**
     * Chosen labels, in the order of totalList; public, and rebuilt on each getselectedLabel call.
     */
    public List<IntersetBean> label_strs = new ArrayList<>();

    public EvaluteDetailPresenter(CallBackListener mView) {
        super(mView);
        totalList = new ArrayList<>();
    }

    public void doNetWork(String orderNo, long ratingId) {
        // Cleared before the request so that repeated loads do not duplicate labels.
        totalList.clear();
        addSubscription(mApiService.order_rating_lable_all(orderNo), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
                String data;
                try {
                    JSONObject o = new JSONObject(s);
                    data = o.getString("data");
                    List<IntersetBean> list = JSON.parseArray(data, IntersetBean.class);
                    if (list != null && list.size() > 0) {
                        totalList.addAll(list);
                    }
                    // Runs even when the label array is empty, but not when parsing throws, in
                    // which case the detail is never requested.
                    getDetail(ratingId, orderNo);
                } catch (Exception ex) {
                }
            }
        });
    }

    private void getDetail(long ratingId, String orderNo) {
        addSubscription(mApiService.getRatingDetail(ratingId, orderNo), new Subscriber<RatingDetailBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                LogUtils.i("eee","eee--" + e);
            }

            @Override
            public void onNext(RatingDetailBean bean) {
                LogUtils.i("---","detailbean--" + bean.getData());
                // Label ids are resolved only for code 1 with data and a non-empty id string, and
                // the listener call comes before onRequestSucess.
                if (bean.getCode() == 1 && bean.getData()!=null) {
                    if (bean.getData().getRating()!=null&&!TextUtils.isEmpty(bean.getData().getRating().getLabelIds()))
                         getselectedLabel(bean.getData().getRating().getLabelIds());
                    mView.onRequestSucess(bean);
                }
            }
        });
    }

    private void getselectedLabel(String labelIds) {
        label_strs.clear();
        List<String> list = JsonHelper.parseArray(labelIds, String.class);
        LogUtils.i("aaa", "ids--" + (list == null ? 0 : list.size()));
        if (totalList != null && list != null) {
            for (IntersetBean t1 : totalList) {
                int id = t1.getId();
                for (String tids : list) {
                    LogUtils.i("aaa", "-str--" + tids + "---" + id);
                    // Text comparison against the numeric id, so "5" matches id 5; break keeps a
                    // label from being added twice when ids repeat.
                    if (TextUtils.equals(tids,String.valueOf(id))){
                        LogUtils.i("aaa", "ids--" + "str--" + tids + "---" + id);
                        label_strs.add(t1);
                        break;
                    }
                }
            }
        }
        // With no registered listener, the matches are kept only in label_strs.
        if (labelListener!=null)
        labelListener.getLabel(label_strs);
    }

    getLabelListener labelListener;

    public void setLabel(getLabelListener labelListener) {
        this.labelListener = labelListener;

    }


    public interface getLabelListener {
        void getLabel(List<IntersetBean> label_strs);
    }
}
