/*
 * Loads pages of "visitors" from the getFans endpoint and appends each page to one list that backs
 * a ConcernedAdapter. A tapped row opens that user's profile. initRecycleView must run first,
 * because it creates the list and the adapter that setList, refresh and onItemCLick use. doNetWork
 * maps each response to its inner list, and onNext appends the rows before it notifies the view.
 * refresh empties the list so the caller can load again from the start. A row without an id shows
 * a dialog whose second button posts an EventBus event and closes the activity.
 */
package com.pribezo.meteordog.my.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.OnItemClickLisnter;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.adapter.ConcernedAdapter;
import com.pribezo.meteordog.my.responseBean.VictorBean;
import com.pribezo.meteordog.my.responseBean.VictorInnerBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Func1;

public class VictorPresener extends BasePresenter<CallBackListener> implements OnItemClickLisnter<VictorInnerBean.ListBean> {
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter when it is created. Afterwards it is only changed in place (addAll,
     * clear) and never reassigned.
     */
    private List<VictorInnerBean.ListBean> totalList;
    private ConcernedAdapter adapter;
    /**
     * Never changed. It is passed to the adapter constructor as a constant true.
     */
    private boolean isvictor = true;
    CustomDialog dialog;

    public VictorPresener(CallBackListener view) {
        super(view);
    }

    /**
     * Each call creates a new list and a new adapter and adds one more divider decoration. Calling
     * it more than once therefore stacks dividers on the same RecyclerView.
     */
    public void initRecycleView(RecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;

        totalList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ConcernedAdapter(context, totalList, "people", isvictor);
        recyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
        recyclerView.setAdapter(adapter);
        adapter.setLisnter(this);
    }

    public void setList(List<VictorInnerBean.ListBean> list) {
        totalList.addAll(list);
        // Notifies from the first appended row. The second argument is the appended count: with 10
        // rows loaded and 10 appended, the call is (10, 10).
        adapter.notifyItemRangeInserted(totalList.size() - list.size(), list.size());
    }

    /**
     * The page number comes from the caller as a string. The page size is fixed at 10, which
     * matches the example in setList.
     */
    public void doNetWork(String page) {
        Map<String, String> map = new HashMap<>(2);
        map.put("page", page);
        map.put("pageSize", String.valueOf(10));
        addSubscription(mApiService.getFans("visitors", map).map(new Func1<VictorBean, List<VictorInnerBean.ListBean>>() {
            @Override
            public List<VictorInnerBean.ListBean> call(VictorBean victorBean) {
                // The response is reduced to its inner list. An exception thrown here, such as a
                // null data object, is delivered to onError by the map operator.
                return victorBean.getData().getList();
            }
        }), new Subscriber<List<VictorInnerBean.ListBean>>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(JSON.toJSONString(e));
                LogUtils.e(TAG, JSON.toJSONString(e));
            }

            @Override
            public void onNext(List<VictorInnerBean.ListBean> listBeans) {
                LogUtils.e(TAG, JSON.toJSONString(listBeans));
                // The rows are appended before onRequestSucess, so the view sees them in the
                // adapter when it is notified. An empty page appends nothing and notifies an empty
                // range.
                setList(listBeans);
                mView.onRequestSucess(listBeans);
            }
        });
    }

    /**
     * Before initRecycleView has run, the list is null and this does nothing. Otherwise every row
     * is removed and the whole adapter is refreshed.
     */
    public void refresh() {
        if (totalList != null) {
            totalList.clear();
            notifyData();
        }
    }

    public void notifyData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemCLick(VictorInnerBean.ListBean data) {
        // A null or empty id shows the guest dialog. Only rows with an id open
        // PersonalCenterActivity, passing the id as the "uId" extra.
        if(!TextUtils.isEmpty(data.getId())){
            Intent intent = new Intent(context, PersonalCenterActivity.class);
            intent.putExtra("uId", data.getId());
            context.startActivity(intent);
        }else{
            showDialog();
        }

    }

    public void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        if (dialog == null) {
            // Built once with the context stored at init and reused afterwards. Its width is 11/12
            // of the screen, for example 1080 px gives 990. The background and the HTML text below
            // are applied again on every show.
            dialog = builder.cancelTouchout(false).style(R.style.Dialog)
                    .view(R.layout.layout_wish_price_result_layout)
                    .widthDimenRes(Utils.getScreenWith(context) * 11 / 12)
                    .addViewOnclick(R.id.tv_sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    })
                    .addViewOnclick(R.id.tv_wish_result, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The string "victor" is posted on the default EventBus before the
                            // screen closes. The cast requires the stored context to be an
                            // Activity.
                            EventBus.getDefault().post("victor");
                            Activity ac = (Activity) context;
                            dialog.dismiss();
                            ac.finish();
                        }
                    })
                    .build();
        }
        dialog.show();
        RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.parent_rl);
        relativeLayout.setBackground(null);
        TextView textContent = (TextView) dialog.findViewById(R.id.tv_wish_result);
        String content = "此用户为游客，您可以访问 <font color='#0096ff'> 推荐IP</font>";
        textContent.setText(Html.fromHtml(content));

    }


}
