/*
 * Shows the user's own sell or buy service listings as rows, each with three bottom buttons that
 * change with the listing's business status. onBind fills the text fields, then setStatus picks
 * the status label, its color, and the buttons' labels, backgrounds and action codes. The action
 * codes, the bean and the position are stored as view tags. One shared onClick reads those tags
 * back: the edit code opens an edit page for a result, a row tap opens the detail page, and any
 * other code goes to the registered BtnClickListener.
 */
package com.pribezo.meteordog.my.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.ReleaseBuyServiceDetailActivity;
import com.pribezo.meteordog.ReleaseService.ReviseSellServiceDetailActivity;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.adapter.BaseRecyclerViewHolder;
import com.pribezo.meteordog.my.activity.BuyServiceDetailActivity;
import com.pribezo.meteordog.my.activity.SellServiceDetaileActivity;
import com.pribezo.meteordog.my.responseBean.SellServiceInnerBean;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.Utils;

import java.util.List;

public class SellServiceAdapter extends BaseRecyclerViewAdapter<SellServiceInnerBean> implements View.OnClickListener {
    private LayoutInflater inflater;
    private boolean isSellService;//true:販賣服務,false:購買服務
    private Activity context;
    /**
     * Receives every button code that onClick does not handle itself. It stays null until
     * setListener is called.
     */
    BtnClickListener listener;
    /**
     * Action codes are stored under the R.color.F0 tag key and compared in onClick. MODIFY and
     * ITEM are handled inside the adapter; the rest are passed to the listener.
     */
    private int PUBLISH = 3;
    private int MODIFY = 2;
    private int DELETE = 1;
    private int ITEM = 0;
    private int PENDING = 4;
    private int CANCLE = 6;
    private int REPUBLISH = 7;
    /**
     * Colors are resolved once in the constructor and reused for every status label.
     */
    private int white, blue, red, gary;

    public SellServiceAdapter(Activity context, List datas, boolean isSellService) {
        super(context, datas);
        this.context = context;
        this.isSellService = isSellService;
        inflater = LayoutInflater.from(context);
        white = context.getResources().getColor(R.color.white);
        blue = context.getResources().getColor(R.color.topTitleColor);
        red = context.getResources().getColor(R.color.red);
        gary = context.getResources().getColor(R.color.cccccc);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        // mDatas comes from the base adapter, and position indexes into it directly.
        SellServiceInnerBean sellBean = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.sellTitle.setText(sellBean.getTitle());
        viewHolder.sellServiceDetail.setText(sellBean.getDesc());
        if (TextUtils.isEmpty(sellBean.getDesc())) {
            viewHolder.sellServiceDetail.setVisibility(View.GONE);
        } else {
            viewHolder.sellServiceDetail.setVisibility(View.VISIBLE);
        }
        // setStatus runs first, so the buttons' visibility, labels and action codes are settled
        // before the price and time fields below.
        setStatus(viewHolder, sellBean, viewHolder.sellAuditingLayout, viewHolder.sellAuditingText, viewHolder.sellStatus);
        // getPriceTypeMap must not return null, or binding this row throws.
        String priceTypeName = sellBean.getPriceTypeMap().getName();
        viewHolder.sellServiceTime.setVisibility(View.VISIBLE);
        int status = sellBean.getBusinessStatus();
        // The price is held in fen and converted to yuan text, then followed by "元/" and the price
        // type name.
        String servicePrice = FenAndYuan.fenToYuan(sellBean.getPrice()) + "元/" + priceTypeName;
        String createTime;
        // Statuses 1, 2 and 5 hide the time row. The hour-precision text set later is therefore
        // not visible for them.
        if (status == 1 || status == 2 || status == 5) {
            viewHolder.sellServiceTime.setVisibility(View.GONE);
            viewHolder.time_ll.setVisibility(View.GONE);
            createTime = "发布时间: " + Utils.formatDataWithHour(sellBean.getAuditTime());
        } else if (status == 4 || status == 6) {
            viewHolder.sellServiceTime.setVisibility(View.VISIBLE);
            viewHolder.time_ll.setVisibility(View.VISIBLE);
            createTime = "发布时间: " + Utils.formatData(sellBean.getAuditTime());
        } else {
            viewHolder.sellServiceTime.setVisibility(View.VISIBLE);
            viewHolder.time_ll.setVisibility(View.VISIBLE);
            SellServiceInnerBean.AggStatsInfoBean aggStatsInfo = sellBean.getAggStatsInfo();
            // The order count is appended only when it is non-zero, e.g. 3 orders adds "已有3人下单"
            // after the price.
            if (aggStatsInfo != null && aggStatsInfo.getBillCount() != 0) {
                servicePrice += "\t\t已有" + aggStatsInfo.getBillCount() + "人下单";
            }
            createTime = "发布时间:" + Utils.formatData(sellBean.getAuditTime());
        }
        // An empty conversion result leaves the price view untouched. A "0" result shows the "公益"
        // label in place of the price.
        if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(sellBean.getPrice()))) {
            if ("0".equals(FenAndYuan.fenToYuan(sellBean.getPrice()))) {
                viewHolder.sellServicePrice.setText("公益");
                Utils.setPriceTextViewColor(context, viewHolder.sellServicePrice, true);
            } else {
                viewHolder.sellServicePrice.setText(servicePrice);
                Utils.setPriceTextViewColor(context, viewHolder.sellServicePrice, false);
            }
        }
        viewHolder.sellServiceTime.setText(createTime);
        viewHolder.sell_service_guoqi_tv.setVisibility(View.GONE);
        // R.layout and R.color ids serve only as unique tag keys. The bean sits under the layout
        // id, and the position under R.color.white.
        viewHolder.sellLeft.setTag(R.layout.adapter_sell_service_layout, sellBean);
        viewHolder.sellCenter.setTag(R.layout.adapter_sell_service_layout, sellBean);
        viewHolder.sellRight.setTag(R.layout.adapter_sell_service_layout, sellBean);
        viewHolder.itemView.setTag(R.layout.adapter_sell_service_layout, sellBean);

        viewHolder.sellLeft.setTag(R.color.white, position);//设置position的tag
        viewHolder.sellCenter.setTag(R.color.white, position);
        viewHolder.sellRight.setTag(R.color.white, position);
        viewHolder.itemView.setTag(R.color.white, position);

        // Only the whole row is tagged ITEM. The three buttons get their codes in setStatus, which
        // ran earlier.
        viewHolder.itemView.setTag(R.color.F0, ITEM);
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.sellLeft.setOnClickListener(this);
        viewHolder.sellCenter.setOnClickListener(this);
        viewHolder.sellRight.setOnClickListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View mainView = inflater.inflate(R.layout.adapter_sell_service_layout, null);
        ViewHolder viewHolder = new ViewHolder(mainView);
        return viewHolder;
    }

    @Override
    public void onClick(View v) {
        // A view with no action code is ignored. The unboxing casts below require the position tag.
        Object actionTag = v.getTag(R.color.F0);
        if (actionTag == null) {
            return;
        }
        int tag = (int) actionTag;
        SellServiceInnerBean innerBean = (SellServiceInnerBean) v.getTag(R.layout.adapter_sell_service_layout);
        int position = (int) v.getTag(R.color.white);
        if (tag == MODIFY) {
            Intent intent;
            //跳转至服务发布第一页进行修改
            if (isSellService) {
                intent = new Intent(context, ReviseSellServiceDetailActivity.class);
                // The sell edit page gets the id as "serviceId". The buy edit page gets it as
                // "demandId". Both get the parent category id, converted to String.
                intent.putExtra("serviceId", String.valueOf(innerBean.getId()));
                intent.putExtra("parentId", String.valueOf(innerBean.getCategoryParentId()));
            } else {
                intent = new Intent(context, ReleaseBuyServiceDetailActivity.class);
                intent.putExtra("demandId", String.valueOf(innerBean.getId()));
                intent.putExtra("parentId", String.valueOf(innerBean.getCategoryParentId()));
            }
            // Request code 100 sends the result back to the hosting activity's onActivityResult,
            // so the list can react to the edit.
            context.startActivityForResult(intent, 100);
        } else if (tag == ITEM) {
            Intent intent;
            if (isSellService) {
                intent = new Intent(context, SellServiceDetaileActivity.class);
            } else {
                intent = new Intent(context, BuyServiceDetailActivity.class);
            }
            // Unlike the edit branch, the id is passed as getId returns it, not converted to a
            // String.
            intent.putExtra("serviceId", innerBean.getId());
            context.startActivity(intent);
        } else {
            // With no listener registered, taps on publish, cancel, republish and delete codes do
            // nothing.
            if (listener != null) {
                listener.onBtnClick(position, tag, innerBean);
            }
        }
    }

    /**
     * 设置各项数据及多种状态
     *
     * @param sellBean
     */
    private void setStatus(ViewHolder viewHolder, SellServiceInnerBean sellBean, LinearLayout layout, TextView textView, TextView sellStatus) {
        // Each call resets visibility, labels and tags for this row. Holders are recycled, so
        // values from a previously bound listing must not leak through.
        int status = sellBean.getBusinessStatus();
        String curStatus = "";
        // The rejection panel starts hidden and is shown only for status 5, which also fills it
        // with the refusal reason.
        layout.setVisibility(View.GONE);
        // Status 8 hides all three buttons. Every other status shows them first, and the switch
        // may then hide the left one.
        if (status == 8) {
            viewHolder.sellLeft.setVisibility(View.GONE);
            viewHolder.sellCenter.setVisibility(View.GONE);
            viewHolder.sellRight.setVisibility(View.GONE);

        } else {
            viewHolder.sellLeft.setVisibility(View.VISIBLE);
            viewHolder.sellCenter.setVisibility(View.VISIBLE);
            viewHolder.sellRight.setVisibility(View.VISIBLE);
        }
        switch (status) {
            case 1: //编辑状态
                viewHolder.sellLeft.setVisibility(View.INVISIBLE);
                // In editing, the left button carries PUBLISH but is invisible, so only
                // continue-editing (MODIFY) and delete are reachable.
                addBottomListener(viewHolder, PUBLISH, MODIFY, DELETE);
                curStatus = "编辑中";
                setBottomShow(white, blue, blue, R.drawable.shape_while_coener_50, R.drawable.shape_gray_corner_50, R.drawable.shape_gray_corner_50, R.string.publish, R.string.continue_editing, R.string.delete, viewHolder);
                break;
            case 2://审核中
                viewHolder.sellLeft.setVisibility(View.VISIBLE);
                viewHolder.sellLeft.setClickable(true);
                // Integer.MAX_VALUE matches no code the adapter handles, so a tap on this left
                // button reaches the listener with that value.
                addBottomListener(viewHolder, Integer.MAX_VALUE, MODIFY, DELETE);
                setBottomShow(white, blue, blue, R.drawable.shape_while_coener_50, R.drawable.shape_gray_corner_50, R.drawable.shape_gray_corner_50, R.string.publish, R.string.fix, R.string.delete, viewHolder);
                curStatus = "审核中";

                break;
            case 3:  //已发布
                viewHolder.sellLeft.setVisibility(View.VISIBLE);
                viewHolder.sellLeft.setClickable(true);
                addBottomListener(viewHolder, CANCLE, MODIFY, DELETE);
                setBottomShow(white, blue, blue, R.drawable.shape_light_red_corner_50, R.drawable.shape_gray_corner_50, R.drawable.shape_gray_corner_50, R.string.cancle_publish, R.string.fix, R.string.delete, viewHolder);
                curStatus = "已发布";
                break;
            case 4://已过期
            case 6: //取消发布
                viewHolder.sellLeft.setVisibility(View.VISIBLE);
                viewHolder.sellLeft.setClickable(true);
                // Expired (4) and cancelled (6) share the republish layout and differ only in the
                // status text.
                addBottomListener(viewHolder, REPUBLISH, MODIFY, DELETE);
                setBottomShow(white, blue, blue, R.drawable.shape_light_red_corner_50, R.drawable.shape_gray_corner_50, R.drawable.shape_gray_corner_50, R.string.re_publish, R.string.fix, R.string.delete, viewHolder);
                if (status == 4) {
                    curStatus = "已过期";
                } else {
                    curStatus = "取消发布";
                }
                break;
            case 5://审核未通过
                viewHolder.sellLeft.setVisibility(View.VISIBLE);
                viewHolder.sellLeft.setClickable(true);
                addBottomListener(viewHolder, PUBLISH, MODIFY, DELETE);
                curStatus = "审核未通过";
                textView.setText(sellBean.getRefuseReason());
                layout.setVisibility(View.VISIBLE);
                setBottomShow(white, blue, blue, R.drawable.shape_light_red_corner_50, R.drawable.shape_gray_corner_50, R.drawable.shape_gray_corner_50, R.string.publish, R.string.fix, R.string.delete, viewHolder);
                // The left button is hidden again after setBottomShow, so a rejected listing
                // offers only modify and delete.
                viewHolder.sellLeft.setVisibility(View.INVISIBLE);
                break;
            default:
                // Unknown statuses, including 8, clear the button codes. onClick then returns
                // early for those buttons, while the row tap (ITEM) still works.
                viewHolder.sellLeft.setTag(R.color.F0, null);
                viewHolder.sellCenter.setTag(R.color.F0, null);
                viewHolder.sellRight.setTag(R.color.F0, null);
                break;
        }
        sellStatus.setText(curStatus);
        // Editing, in review, rejected and cancelled use red, published uses blue and expired uses
        // gray. For any other status the text is empty and no color is set.
        if (curStatus.equals("审核中") || curStatus.equals("编辑中") || curStatus.equals("审核未通过") || curStatus.equals("取消发布")) {
            sellStatus.setTextColor(red);
        }
        if (curStatus.equals("已发布")) {
            sellStatus.setTextColor(blue);
        } else if (curStatus.equals("已过期")) {
            sellStatus.setTextColor(gary);
        }
    }

    /**
     * Applies one text color, background drawable and string resource to each of the left, center
     * and right buttons, in that order.
     */
    public void setBottomShow(int colorLeft, int colorCenter, int colorRrght,
                              int shapeLeft, int shapeCenter, int shapeRight,
                              int textLeft, int textCenter, int textRight, ViewHolder viewHolder) {
        viewHolder.sellLeft.setTextColor(colorLeft);
        viewHolder.sellLeft.setBackgroundResource(shapeLeft);
        viewHolder.sellLeft.setText(textLeft);
        viewHolder.sellCenter.setTextColor(colorCenter);
        viewHolder.sellCenter.setText(textCenter);
        viewHolder.sellCenter.setBackgroundResource(shapeCenter);
        viewHolder.sellRight.setTextColor(colorRrght);
        viewHolder.sellRight.setText(textRight);
        viewHolder.sellRight.setBackgroundResource(shapeRight);
    }

    /**
     * Writes only the action codes as tags. The click listeners themselves are attached in onBind.
     */
    public void addBottomListener(ViewHolder viewHolder, int tagLeft, int tagCenter, int tagRight) {
        viewHolder.sellLeft.setTag(R.color.F0, tagLeft);
        viewHolder.sellCenter.setTag(R.color.F0, tagCenter);
        viewHolder.sellRight.setTag(R.color.F0, tagRight);

    }

    /**
     * These ids match the ones SellServiceAdapter$ViewHolder$$ViewBinder looks up to fill the
     * fields.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.sell_title)
        TextView sellTitle;
        @BindView(R.id.sell_status)
        TextView sellStatus;
        @BindView(R.id.sell_auditing_text)
        TextView sellAuditingText;
        @BindView(R.id.sell_auditing_layout)
        LinearLayout sellAuditingLayout;
        @BindView(R.id.sell_service_price)
        TextView sellServicePrice;
        @BindView(R.id.sell_service_time)
        TextView sellServiceTime;
        @BindView(R.id.sell_service_detail)
        TextView sellServiceDetail;
        @BindView(R.id.sell_left)
        TextView sellLeft;
        @BindView(R.id.sell_center)
        TextView sellCenter;
        @BindView(R.id.sell_right)
        TextView sellRight;
        /**
         * The expired label is hidden on every bind.
         */
        @BindView(R.id.sell_service_guoqi)
        TextView sell_service_guoqi_tv;
        @BindView(R.id.time_ll)
        LinearLayout time_ll;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Replaces any earlier listener. The new one applies to the next tap, since onClick reads the
     * field at tap time.
     */
    public void setListener(BtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the row position, the button's action code and that row's bean, for any code
     * other than MODIFY and ITEM.
     */
    public interface BtnClickListener {
        void onBtnClick(int position, int tag, SellServiceInnerBean innerBean);
    }
}
