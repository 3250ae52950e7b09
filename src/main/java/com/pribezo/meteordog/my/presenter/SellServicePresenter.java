/*
 * Drives a list screen of service orders in two modes chosen by isSellService, sending each load,
 * delete and status change to either the sell or the buy endpoints. initView must run first,
 * because it creates the backing list and the adapter that initRecycle attaches and that every
 * later call updates. Loaded pages are appended through addData. A row button reaches onBtnClick,
 * which either updates the order at once or opens a shared confirmation dialog whose sure button
 * leads to onClick. Every delete or update reply goes through checkDate, which removes the row
 * locally after a delete or asks the host activity to reload after an update.
 */
package com.pribezo.meteordog.my.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.activity.BuyServiceOrderActivity;
import com.pribezo.meteordog.my.activity.SellServiceOrderActivity;
import com.pribezo.meteordog.my.adapter.SellServiceAdapter;
import com.pribezo.meteordog.my.bean.SellServiceUpDateBean;
import com.pribezo.meteordog.my.responseBean.SellBean;
import com.pribezo.meteordog.my.responseBean.SellServiceBean;
import com.pribezo.meteordog.my.responseBean.SellServiceInnerBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscriber;
import rx.functions.Func1;

public class SellServicePresenter extends BasePresenter<CallBackListener> implements SellServiceAdapter.BtnClickListener, View.OnClickListener {


    /**
     * The adapter built in initView; addData, clear and checkDate notify it after changing
     * totalList.
     */
    private SellServiceAdapter adapter;
    /**
     * Rows shown by the list; it is the list given to the adapter at construction and is replaced
     * by a new empty list on every initView call.
     */
    private List<SellServiceInnerBean> totalList;
    /**
     * Created lazily by the first onBtnClick and then reused; onClick shows it without a null
     * check, which holds because the confirmation dialog is only opened from onBtnClick.
     */
    private LoadingDialog loadingDialog;
    /**
     * True selects the sell endpoints and false the buy endpoints, for loads, deletes and updates
     * alike.
     */
    private boolean isSellService;
    /**
     * The activity passed to initView; checkDate tests its type to decide which screen to refresh.
     */
    private Context context;
    /**
     * Built on the first showDialog call and reused for every later confirmation.
     */
    private CustomDialog dialog;

    public SellServicePresenter(CallBackListener view) {
        super(view);
    }

    /**
     * Resets the row list and builds a fresh adapter, so initRecycle has to be called after this
     * for the recycler to show the new adapter.
     */
    public void initView(Activity mContext, boolean isSellService) {
        this.isSellService = isSellService;
        this.context = mContext;
        totalList = new ArrayList<>();
        adapter = new SellServiceAdapter(mContext, totalList, isSellService);
        adapter.setListener(this);
    }

    public void initRecycle(RecyclerView recycle) {
        // Any exception thrown while configuring the recycler is caught and ignored.
        try {
            recycle.setLayoutManager(new LinearLayoutManager(context));
            recycle.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
            recycle.setAdapter(adapter);
        } catch (Exception e) {

        }
    }

    /**
     * 加载出售服务列表
     *
     * @param map 参数
     */
    public void loadData(Map<String, String> map) {
        // The map step unwraps data.items from each response; a null data object throws inside it,
        // and RxJava routes that to onError below.
        addSubscription(mApiService.getSellService(map).map(new Func1<SellServiceBean, List<SellServiceInnerBean>>() {
            @Override
            public List<SellServiceInnerBean> call(SellServiceBean sellServiceBean) {
                SellBean data = sellServiceBean.getData();
                return data.getItems();
            }
        }), new Subscriber<List<SellServiceInnerBean>>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JsonHelper.toJson(e));
                LogUtils.i("sss", "eee_" + e);
                // The view only gets an empty message; the details go to the log.
                mView.onError("");
            }

            @Override
            public void onNext(List<SellServiceInnerBean> sellServiceInnerBeen) {
                // The view is told about every page, even a null one, before the rows are added,
                // and a null page adds nothing.
                mView.onRequestSucess(sellServiceInnerBeen);
                if (sellServiceInnerBeen != null) {
                    addData(sellServiceInnerBeen);
                }
            }
        });
    }

    /**
     * 将数据加到集合中
     *
     * @param sellServiceInnerBeen
     */
    public void addData(List<SellServiceInnerBean> sellServiceInnerBeen) {
        try {
            totalList.addAll(sellServiceInnerBeen);
            // The inserted range starts where the old list ended: with 10 rows and a page of 5,
            // the list grows to 15 and rows 10 to 14 are announced.
            adapter.notifyItemRangeInserted(totalList.size() - sellServiceInnerBeen.size(), sellServiceInnerBeen.size());
        } catch (Exception e) {
            // Failures, such as a call before initView has created the list, are only logged.
            LogUtils.i("sss", "eeee--" + e);
        }
    }


    /**
     * 清空集合数据
     */
    public void clear() {
        // The null check lets clear run before initView without failing.
        if (totalList != null) {
            totalList.clear();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 删除出售中服务订单
     *
     * @param id       订单id
     * @param position
     * @param status
     */
    public void serviceDelete(String id, final int position, final int status) {
        // The loading dialog is closed on completion or error, and the reply goes to checkDate as
        // a delete of the row at position.
        addSubscription(mApiService.serviceDelete(id), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                hideDialog();
            }

            @Override
            public void onNext(String s) {
                checkDate(s, true, position, 0);
            }
        });
    }


    /**
     * 更新服务信息
     *
     * @param sellServiceInnerBean
     * @param position
     * @param status
     */
    public void updateService(SellServiceInnerBean sellServiceInnerBean, final int position, final int status) {
        // The request body carries only the new business status; the order id travels as a
        // separate string argument.
        SellServiceUpDateBean sellServiceBean = new SellServiceUpDateBean();
        sellServiceBean.setBusinessStatus(status);
        addSubscription(mApiService.upDateServiceInfo(sellServiceBean, String.valueOf(sellServiceInnerBean.getId())), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                hideDialog();
            }

            @Override
            public void onNext(String s) {
                checkDate(s, false, position, status);
            }
        });
    }

    @Override
    public void onBtnClick(int position, int status, SellServiceInnerBean sellServiceInnerBean) {
        // The loading dialog is created here, on the first button press, because hideDialog and
        // onClick both depend on it by then.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        // Button codes map as follows: 1 asks to confirm a delete, 6 asks to confirm setting
        // status 6, and 3, 4 and 7 update at once to status 2, 1 and 3; any other code does
        // nothing. For example, a press with code 4 on row 2 sends status 1 for that row's order
        // and shows the loading dialog.
        switch (status) {
            case 1:
                showDialog(1, position, sellServiceInnerBean, "确定删除");
                break;
            case 3:
                if (isSellService)
                    updateService(sellServiceInnerBean, position, 2);
                else
                    buyUpdateService(sellServiceInnerBean, position, 2);

                // The loading dialog is shown after the request is subscribed and is closed by
                // hideDialog when that request ends.
                loadingDialog.show();
                break;
            case 6:
                showDialog(6, position, sellServiceInnerBean, "确定取消发布");
                break;
            case 4:
                if (isSellService)
                    updateService(sellServiceInnerBean, position, 1);
                else
                    buyUpdateService(sellServiceInnerBean, position, 1);

                loadingDialog.show();
                break;
            case 7:
                if (isSellService)
                    updateService(sellServiceInnerBean, position, 3);
                else
                    buyUpdateService(sellServiceInnerBean, position, 3);
                loadingDialog.show();
                break;
        }
    }


    /**
     * 判断时候成功
     *
     * @param data
     */
    public void checkDate(String data, boolean isDelete, int position, int status) {
        // Any exception, such as an unparsable reply, a missing code field or an out-of-range
        // position, is caught silently, so no toast is shown.
        try {
            // A reply counts as success only when its code field is the string "1"; any other code
            // shows a failure toast.
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.getString("code");
            if (TextUtils.equals("1", code)) {
                if (isDelete) {
                    // The row is announced as removed, then taken out of the list, and the row
                    // that moved into the same index is notified with the new list size as
                    // payload. For example, removing index 2 from 6 rows leaves 5, and the row now
                    // at index 2 gets payload 5.
                    adapter.notifyItemRemoved(position);
                    totalList.remove(position);
                    adapter.notifyItemChanged(position, totalList.size());
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                } else {

                    // After a status update the host activity reloads its data; with any other
                    // activity type nothing is refreshed.
                    if (context instanceof SellServiceOrderActivity) {
                        ((SellServiceOrderActivity) context).refreshData();
                    }

                    if (context instanceof BuyServiceOrderActivity) {
                        ((BuyServiceOrderActivity) context).refreshData();
                    }
                }

            } else {
                Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing when no loading dialog has been created yet.
     */
    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }


    /**
     * action is what the sure button does: 1 deletes, 6 cancels publishing. The dialog is built
     * once and reused, so the three tags set below are rewritten on every show and always describe
     * the latest request.
     */
    public void showDialog(int action, int position, SellServiceInnerBean bean, String titleString) {
        // A builder is made on every call but only used when no dialog exists yet.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        if (dialog == null) {
            // The width is two thirds of the value from Utils.getScreenWith, so 1080 gives 720;
            // both buttons report to this presenter's onClick.
            dialog = builder.cancelTouchout(false)
                    .style(R.style.Dialog)
                    .view(R.layout.dialog_recommend_layout)
                    .widthDimenRes(Utils.getScreenWith(context) * 2 / 3)
                    .addViewOnclick(R.id.sure, this)
                    .addViewOnclick(R.id.cancle, this)
                    .build();
        }
        // The dialog is shown before its views are looked up and its title and tags are set.
        dialog.show();
        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(titleString);
        // Tags are keyed by resource ids so that onClick can read the action, the row index and
        // the bean back from the same sure button.
        dialog.findViewById(R.id.sure).setTag(R.layout.dialog_recommend_layout, action);
        dialog.findViewById(R.id.sure).setTag(R.id.sure, position);
        dialog.findViewById(R.id.sure).setTag(R.id.cancle, bean);
    }


    @Override
    public void onClick(View v) {
        // Only the sure button starts a request; the cancel button matches no case and goes
        // straight to the dismiss below.
        switch (v.getId()) {
            case R.id.sure:
                // The casts assume showDialog set all three tags on this button.
                int position = (int) v.getTag(R.id.sure);
                SellServiceInnerBean bean = (SellServiceInnerBean) v.getTag(R.id.cancle);
                // The action saved by showDialog: 1 deletes the item, 6 updates it with business
                // status 6.
                int action = (int) v.getTag(R.layout.dialog_recommend_layout);
                if (action == 1) {
                    if (isSellService)
                        serviceDelete(String.valueOf(bean.getId()), position, 0);
                    else
                        buyServiceDelete(String.valueOf(bean.getId()), position, 0);

                } else if (action == 6) {
                    if (isSellService)
                        updateService(bean, position, 6);
                    else

                        buyUpdateService(bean, position, 6);

                }
                // Shown for either action; hideDialog closes it when the request finishes.
                loadingDialog.show();
                break;
        }
        // The dialog is dismissed after either button.
        dialog.dismiss();


    }


    public void loadBuyData(Map<String, String> map) {
        // Same flow as loadData against the buy list endpoint, and each received page is also
        // logged in full.
        addSubscription(mApiService.getBuyService(map).map(new Func1<SellServiceBean, List<SellServiceInnerBean>>() {
            @Override
            public List<SellServiceInnerBean> call(SellServiceBean sellServiceBean) {
                SellBean data = sellServiceBean.getData();
                return data.getItems();
            }
        }), new Subscriber<List<SellServiceInnerBean>>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JsonHelper.toJson(e));
                mView.onError("");
            }

            @Override
            public void onNext(List<SellServiceInnerBean> sellServiceInnerBeen) {
                LogUtils.e(TAG, JsonHelper.toJson(sellServiceInnerBeen));
                mView.onRequestSucess(sellServiceInnerBeen);
                if (sellServiceInnerBeen != null) {
                    addData(sellServiceInnerBeen);
                }
            }
        });
    }


    /**
     * 删除购买中服务订单
     *
     * @param id       订单id
     * @param position
     * @param status
     */
    public void buyServiceDelete(String id, final int position, final int status) {
        // Mirrors serviceDelete against the buy endpoint: the loading dialog closes on completion
        // or error, and the reply is checked as a delete.
        addSubscription(mApiService.buyServiceDelete(id), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                hideDialog();
            }

            @Override
            public void onNext(String s) {
                checkDate(s, true, position, status);
            }
        });
    }


    /**
     * 更新购买中服务信息
     *
     * @param sellServiceInnerBean
     * @param position
     * @param status
     */
    public void buyUpdateService(SellServiceInnerBean sellServiceInnerBean, final int position, final int status) {
        // Mirrors updateService against the buy update endpoint: only the business status is sent
        // in the body, and a successful reply makes checkDate ask the host activity to reload.
        SellServiceUpDateBean sellServiceBean = new SellServiceUpDateBean();
        sellServiceBean.setBusinessStatus(status);
        addSubscription(mApiService.upDateBuyServiceInfo(sellServiceBean, String.valueOf(sellServiceInnerBean.getId())), new Subscriber<String>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                hideDialog();
            }

            @Override
            public void onNext(String s) {
                checkDate(s, false, position, status);
            }
        });
    }
}
