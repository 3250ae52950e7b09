/*
 * Keeps the list of media picked for a post and shows it in a horizontal RecyclerView whose
 * adapter shares the datas list. An "add" placeholder entry is kept at the end of the list. It
 * also submits the post through mApiService and shows a retry dialog when the request fails.
 * initRecycleView must run first, because it sets the context, recyclerView and adapter that the
 * other methods use. addData and sort change datas without notifying the adapter, so
 * myNotifyAdapter has to follow them.
 */
package com.pribezo.meteordog.ReleaseService;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.adapter.DynamicAdapter;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.ReleaseService.bean.DynamicBean;
import com.pribezo.meteordog.ReleaseService.callback.DynamicDeListener;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.bean.ReleaseDynamicHttpBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscriber;

public class DynamicPresenter extends BasePresenter<CallBackListener> {
    /**
     * Shared with the adapter, so changes show up once the adapter is notified.
     */
    List<DynamicBean> datas = new ArrayList<>();
    /**
     * Scratch buffer used only by sort.
     */
    List<DynamicBean> sortDatas = new ArrayList<>();
    DynamicAdapter adapter;
    Context context;
    /**
     * Built on the first failure and reused afterwards, so the context passed on later calls only
     * matters for the first build.
     */
    CustomDialog dialog;
    private ArrayList<String> previewPic = new ArrayList<>();
    RecyclerView recyclerView;
    AgainReleaseListener listener;

    public void initRecycleView(RecyclerView recycleV, Context context, DynamicDeListener dedListener) {
        recyclerView = recycleV;
        this.context = context;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new DynamicAdapter(context, R.layout.dynamic_item_layout, datas);
        adapter.setListener(dedListener);
        recyclerView.setAdapter(adapter);
        // Appends the add placeholder to the list the adapter already holds.
        initDatas(datas);

    }

    public void initDatas(List<DynamicBean> datas) {
        DynamicBean dynamicBean = new DynamicBean();
        dynamicBean.setAdd(true);
        datas.add(dynamicBean);
        this.datas = datas;
        adapter.notifyDataSetChanged();
    }



    /**
     * Inserts the new item at the front, moves videos ahead of it, then trims the list back to
     * nine entries by dropping whichever entry is last.
     */
    public void addData(String localUrl, String wifiUrl, boolean isVideo) {

        DynamicBean bean = new DynamicBean();
        DynamicBean.UrlBean urlBean = new DynamicBean.UrlBean();

        urlBean.setLocalUrl(localUrl);
        urlBean.setWifiUrl(wifiUrl);
        bean.setUrlBean(urlBean);
        bean.setVideo(isVideo);
        datas.add(0, bean);
        sort();
        if (datas.size() > 9) {
            datas.remove(datas.size() - 1);
        }


    }


    public void myNotifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the entry and appends a new placeholder if the last entry is no longer one, for
     * example after the list was full. At least one entry must remain after the removal.
     */
    public void removeData(int position) {
        datas.remove(position);

        if (!datas.get(datas.size() - 1).isAdd()) {
            DynamicBean dynamicBean = new DynamicBean();
            dynamicBean.setAdd(true);
            datas.add(dynamicBean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Example: three media items plus the placeholder gives 3, and nine media items with no
     * placeholder gives 9.
     */
    public int getDataCount() {
        // Subtracts one for the add placeholder, when it is present.
        return !datas.isEmpty() && !datas.get(datas.size() - 1).isAdd() ? datas.size() : datas.size() - 1;
    }

    /**
     * 列表排序 将视频排序到前面
     */
    public void sort() {
        sortDatas.clear();
        Iterator<DynamicBean> iterator = datas.iterator();
        while (iterator.hasNext()) {
            DynamicBean data = iterator.next();
            if (data.isVideo()) {
                sortDatas.add(data);
                iterator.remove();
            }

        }
        for (DynamicBean data :
                sortDatas) {
            // Inserting each video at index 0 reverses their order. Videos V1 then V2 end up as
            // V2, V1 at the front, while other entries keep their order.
            datas.add(0, data);
        }
    }


    public DynamicPresenter(CallBackListener mView) {
        super(mView);
    }

    public void releaseFailDialog(Context context) {
        try {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);

            if (null == dialog) {
                // The dialog is 5/7 of the screen width. Confirming dismisses it and calls the
                // retry listener if one is set, while cancel only dismisses it.
                dialog = builder.cancelTouchout(false)
                        .style(R.style.Dialog)
                        .view(R.layout.dialog_recommend_layout)
                        .widthDimenRes(Utils.getScreenWith(context) * 5 / 7)
                        .addViewOnclick(R.id.sure, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                if (null != listener) {
                                    listener.againRElease();
                                }

                            }
                        })
                        .addViewOnclick(R.id.cancle, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        })
                        .build();
            }
            dialog.show();

            TextView title = (TextView) dialog.findViewById(R.id.title);
            TextView cancel = (TextView) dialog.findViewById(R.id.cancle);
            TextView sure = (TextView) dialog.findViewById(R.id.sure);
            // The texts are set after show on every call, so they override the layout's defaults
            // each time.
            title.setText("网络故障了，您的动态没有发布成功哦");
            sure.setText("重新发布");
        } catch (Exception e) {

        }
    }

    /**
     * 提交动泰
     */
    public void doNetWork(ReleaseDynamicHttpBean bean) {
        // The result goes to mView.onRequestSucess, and onOver ends the request on either path.
        addSubscription(mApiService.dynamicCreate(bean), new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            // Under the Rx contract, onCompleted does not follow an error, so mView.onOver is
            // called here as well when the request fails.
            @Override
            public void onError(Throwable e) {
                LogUtils.i("sss", "eee--" + e);
                mView.onOver();
                // Uses the context stored by initRecycleView.
                releaseFailDialog(context);
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                mView.onRequestSucess(stringBaseBean);
            }
        });
    }

    /**
     * Opens the image viewer with a one-item list holding this entry's wifi URL, so the index
     * passed is always 0.
     */
    public void watchPic(int position) {
        previewPic.clear();
        previewPic.add(datas.get(position).getUrlBean().getWifiUrl());
        LogUtils.i("aaa", "url--https://statics.example/" + datas.get(position).getUrlBean().getWifiUrl());
        Intent i = new Intent(context, WatchImageActivity.class);
        i.putStringArrayListExtra("imageUrllist", previewPic);
        i.putExtra("position", 0);
        context.startActivity(i);
    }

    /**
     * PlayerActivity reads the path passed under the "url" extra.
     */
    public void playVideo(int position) {
        Intent i=new Intent(context,PlayerActivity.class);
        i.putExtra("url",datas.get(position).getUrlBean().getLocalUrl());
        context.startActivity(i);
    }

    public interface AgainReleaseListener {
        void againRElease();
    }

    /**
     * The listener set here is run by the confirm button of the failure dialog.
     */
    public void setAgainReleaseLisenter(AgainReleaseListener lisenter) {
        this.listener = lisenter;

    }


}
