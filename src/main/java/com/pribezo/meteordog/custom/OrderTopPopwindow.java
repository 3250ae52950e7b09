/*
 * Drop-down menu for choosing an order filter: all, income or spending. The constructor inflates
 * the menu layout and registers this popup as the click listener of all three entries. onClick
 * maps the clicked entry to a type code and label, dismisses the popup and passes both to
 * OrderPopTypeListener. showPop opens the menu below the anchor view, shifted right by the
 * anchor's measured width.
 */
package com.pribezo.meteordog.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pribezo.meteordog.R;

public class OrderTopPopwindow extends PopupWindow implements View.OnClickListener {

    private Context context;

    OrderPopTypeListener listener;

    View mView;

    private LayoutInflater inflater;


    public OrderTopPopwindow(Context context, OrderPopTypeListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        initView();
    }

    private void initView() {
        View mView = inflater.inflate(R.layout.ordertop_layout, null);

        mView.findViewById(R.id.order_top_pop_all).setOnClickListener(this);
        mView.findViewById(R.id.order_top_pop_demand).setOnClickListener(this);
        mView.findViewById(R.id.order_top_pop_service).setOnClickListener(this);


        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // 设置半透明背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        setAnimationStyle(R.style.PopupAnimation);


    }


    public void showPop(View v) {
        // The offset is the anchor's measured width, so an anchor that has not been measured yet
        // gives an offset of 0.
        showAsDropDown(v,v.getMeasuredWidth(),0);
    }

    @Override
    public void onClick(View view) {
        int type = -1;
        String str = "";
        // The codes are: all gives 0, the service entry (收入) gives 1 and the demand entry (消费)
        // gives 2. Any other id leaves type at -1 and the label empty.
        switch (view.getId()) {
            case R.id.order_top_pop_all:
                type = 0;
                str = "筛选：全部";
                break;
            case R.id.order_top_pop_service:
                type = 1;
                str = "筛选：收入";
                break;
            case R.id.order_top_pop_demand:
                type = 2;
                str = "筛选：消费";
                break;
        }
        // With no listener set, the popup stays open after a tap.
        if (listener != null) {
            dismiss();
            listener.orderType(type, str);
        }
    }


    public interface OrderPopTypeListener {
        void orderType(int type, String str);
    }
}
