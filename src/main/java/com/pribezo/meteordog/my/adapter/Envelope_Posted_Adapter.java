/*
 * Shows the envelopes a user has posted in a RecyclerView and, depending on the tab type, lets the
 * user end an issuing envelope or remove an ended one. A confirmation dialog's yes button queues
 * the row's item in pending and asks MyPresenter to set a new status for it on the server. The
 * adapter is the presenter's IView, so the reply arrives in success() or failed(). Each reply
 * takes the oldest pending item, so replies are paired with requests in the order the requests
 * were sent. Only a successful reply removes the item from list and rebinds the rows.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.CreateResult;
import com.pribezo.meteordog.bean.PostedEnvelopeBean;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.presenters.MyPresenter;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.view.IView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Envelope_Posted_Adapter extends RecyclerView.Adapter implements IView {

    private static final String TAG = "Envelope_Posted_Adapter";
    private Context context;
    /**
     * Backing data passed in by the caller and kept by reference, not copied, so removals made in
     * success() are visible to the caller too.
     */
    private ArrayList<PostedEnvelopeBean.DataBean.ListBean.ItemsBean> list;
    /**
     * Tab selector read in onBindViewHolder: "Issuing" wires the end button and "Overed" shows and
     * wires the delete button, while any other value wires no button. It must be non-null, because
     * switching on a null String throws NullPointerException.
     */
    private String type;
    private MyPresenter presenter; // 持有逻辑的引用
    /**
     * Items whose status request has not been answered yet, oldest first. Each confirmed tap adds
     * one at the tail, and each reply, success or failure, removes one from the head. The queue
     * therefore stays as long as the number of unanswered requests.
     */
    private ArrayList<PostedEnvelopeBean.DataBean.ListBean.ItemsBean> pending = new ArrayList<>();
    public Envelope_Posted_Adapter(Context context, String type, ArrayList<PostedEnvelopeBean.DataBean.ListBean.ItemsBean> list) {
        this.context = context;
        this.type = type;
        this.list = list;
        // The adapter registers itself as the presenter's view; success() and failed() below are
        // the IView callbacks it implements for the replies.
        presenter = new MyPresenter();        // 关联presenter
        presenter.AttachView(this);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout's own root size, so the row is given full
        // width and content height by hand.
        View v = View.inflate(context, R.layout.envelope_xrecyclerview_posted_item, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        switch (type) {
            case "Issuing":
                // The end button asks for confirmation in a dialog, and tapping outside the dialog
                // closes it the same way the no button does.
                vh.item_button_over.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final CustomDialog customDialog = ViewUtils.showCommonDialog(R.layout.nofoucs_dialog, context);
                        customDialog.setCanceledOnTouchOutside(true);
                        TextView dialog_message = (TextView) customDialog.findViewById(R.id.dialog_message);
                        dialog_message.setText("结束发放后，该红包不能再被领取且无法恢复，已领取的红包依然可正常使用，确定要结束发放吗？");
                        TextView button_yes = (TextView) customDialog.findViewById(R.id.button_yes);
                        TextView button_no = (TextView) customDialog.findViewById(R.id.button_no);
                        button_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The row is removed locally only once the reply reports success.
                                // A failure only reaches failed(), which logs it.
                                pending.add(list.get(position));
                                // Status 3 is sent from the issuing tab and 6 from the ended tab.
                                // The envelope id is sent as a string, and the token is read from
                                // the login cache at the moment of the tap.
                                presenter.setEnvelopeStatus(RequestUrlMap.SERVICE_IP,
                                        String.valueOf(list.get(position).getId()),
                                        3,
                                        TokenCache.getLoginCache(context).getToken());
                                customDialog.dismiss();
                            }
                        });

                        button_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                });
                break;
            case "Overed":
                // Ended rows hide the end button and show the delete button in its place.
                vh.item_button_over.setVisibility(View.GONE);
                vh.item_button_delete.setVisibility(View.VISIBLE);
                vh.item_button_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final CustomDialog customDialog = ViewUtils.showCommonDialog(R.layout.nofoucs_dialog, context);
                        customDialog.setCanceledOnTouchOutside(true);
                        TextView dialog_message = (TextView) customDialog.findViewById(R.id.dialog_message);
                        dialog_message.setText("删除后，已领取的红包在有效期内依然可正常使用，确定要删除吗？");
                        TextView button_yes = (TextView) customDialog.findViewById(R.id.button_yes);
                        TextView button_no = (TextView) customDialog.findViewById(R.id.button_no);
                        button_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same order as the end button: queue the item, then send the
                                // request. The reply alone decides whether the row goes.
                                pending.add(list.get(position));
                                presenter.setEnvelopeStatus(RequestUrlMap.SERVICE_IP,
                                        String.valueOf(list.get(position).getId()),
                                        6,
                                        TokenCache.getLoginCache(context).getToken());
                                customDialog.dismiss();
                            }
                        });

                        button_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                });
                break;
        }

        vh.item_name.setText(list.get(position).getTitle());
        // The amount is passed through FenAndYuan.fenToYuan and prefixed with the yuan sign.
        vh.item_amount.setText("¥" + FenAndYuan.fenToYuan(Integer.valueOf(list.get(position).getSaleDecrease())));

        // A per-user limit equal to the total is shown as no per-person limit. For example,
        // userLimit 10 and total 10 give the unlimited wording, while userLimit 2 and total 10
        // print a limit of 2 each, out of 10.
        if (list.get(position).getUserLimit() == list.get(position).getTotal()) {
            vh.item_threshold.setText("满" + FenAndYuan.fenToYuan(Integer.valueOf(list.get(position).getSaleEvery())) + "元可用,每人领取个数不限,共" + list.get(position).getTotal() + "个,已领取" + list.get(position).getReceiveNum() + "个");
        } else {
            vh.item_threshold.setText("满" + FenAndYuan.fenToYuan(Integer.valueOf(list.get(position).getSaleEvery())) + "元可用,每人限领" + list.get(position).getUserLimit() + "个,共" + list.get(position).getTotal() + "个,已领取" + list.get(position).getReceiveNum() + "个");
        }

        // Begin, end and creation times go through LongToString, which reads them as epoch
        // milliseconds.
        vh.item_validity.setText("使用有效期：" + LongToString(Long.valueOf(list.get(position).getBeginTime()).longValue()) + "至" + LongToString(Long.valueOf(list.get(position).getEndTime()).longValue()));
        vh.item_createdTime.setText("创建时间：" + LongToString(Long.valueOf(list.get(position).getCreateTime()).longValue()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does not search the
     * view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_name;
        private TextView item_validity;
        private TextView item_threshold;
        private TextView item_amount;
        private TextView item_createdTime;
        private TextView item_button_over,item_button_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            item_name = (TextView) itemView.findViewById(R.id.item_name);
            item_threshold = (TextView) itemView.findViewById(R.id.item_threshold);
            item_validity = (TextView) itemView.findViewById(R.id.item_validity);
            item_createdTime = (TextView) itemView.findViewById(R.id.item_createdTime);
            item_amount = (TextView) itemView.findViewById(R.id.item_amount);
            item_button_over = (TextView) itemView.findViewById(R.id.item_button_Over);
            item_button_delete = (TextView) itemView.findViewById(R.id.item_button_delete);
        }

        public TextView getItem_amount() {
            return item_amount;
        }

        public TextView getItem_button_over() {
            return item_button_over;
        }

        public TextView getItem_createdTime() {
            return item_createdTime;
        }

        public TextView getItem_name() {

            return item_name;
        }

        public TextView getItem_threshold() {
            return item_threshold;
        }

        public TextView getItem_validity() {
            return item_validity;
        }

        public TextView getItem_button_delete() {
            return item_button_delete;
        }
    }

    @Override
    public void success(Object Root) {
        CreateResult result = (CreateResult) Root;
        PostedEnvelopeBean.DataBean.ListBean.ItemsBean item = pending.isEmpty() ? null : pending.remove(0);
        if (result.isSuccess()) {
            if (item != null) {
                list.remove(item);
                // Removing an item shifts the positions after it, and each listener holds the
                // position from its own bind. Rebinding the whole list gives fresh positions.
                notifyDataSetChanged();
            }
            Toast.makeText(context, result.getData().toString(), Toast.LENGTH_SHORT).show();
        } else {
            LogUtil.d(TAG, result.getMsg());
        }
    }

    @Override
    public void failed(String message) {
        if (!pending.isEmpty()) {
            pending.remove(0);
        }
        LogUtil.d(TAG,message);
    }


    /**
     * Formats epoch milliseconds as year-month-day in the device's default time zone. For example,
     * 0 gives 1970-01-01 where that zone is UTC. A new formatter is built on each call.
     */
    public String LongToString(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }
}
