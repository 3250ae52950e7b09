package com.pribezo.meteordog.homeModule.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pribezo.meteordog.homeModule.bean.HomeCategoryBean;
import com.pribezo.meteordog.view.customListView.AbsHeaderView;

/**
 * The home page's IP red envelope strip, shown while the categories reply carries a red envelope
 * advert and hidden otherwise.
 */
public class RedEnvelopeView extends AbsHeaderView<String> {

    private TextView envelope;

    public RedEnvelopeView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(String s, ListView listView) {
        // A wrapper keeps the list row while the strip inside it is gone.
        FrameLayout wrapper = new FrameLayout(mActivity);
        wrapper.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        envelope = new TextView(mActivity);
        envelope.setText("IP红包");
        envelope.setTextColor(Color.WHITE);
        envelope.setBackgroundColor(Color.parseColor("#f0463c"));
        envelope.setGravity(Gravity.CENTER);
        int padding = (int) (12 * mActivity.getResources().getDisplayMetrics().density);
        envelope.setPadding(padding, padding, padding, padding);
        envelope.setVisibility(View.GONE);
        wrapper.addView(envelope);
        listView.addHeaderView(wrapper);
    }

    public void setData(HomeCategoryBean.DataBean.AdvertCouponBean advertCoupon) {
        envelope.setVisibility(advertCoupon != null ? View.VISIBLE : View.GONE);
    }
}
