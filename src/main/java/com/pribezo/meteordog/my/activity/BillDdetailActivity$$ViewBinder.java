/*
 * Binds the bill detail screen's views and click handlers to a BillDdetailActivity. bind creates
 * an InnerUnbinder, whose constructor looks up each view by resource id in source and writes it
 * into the matching target field. It then attaches click listeners to the back image and the copy
 * view, and both forward to target.onViewClicked. The unbinder keeps the target and those two
 * views so that unbind can later null every field, detach both listeners and mark itself cleared.
 * bind must run first, and unbind can succeed only once.
 */
package com.pribezo.meteordog.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class BillDdetailActivity$$ViewBinder<T extends BillDdetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding work happens in the InnerUnbinder constructor, so the returned object is the
    // only handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target is how unbind detects that the
   * bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends BillDdetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener that the constructor set on this view.
     */
    private View commonBackImgView;

    /**
     * Kept for the same reason as commonBackImgView, for the copy view.
     */
    private View billCopyView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup is required: a missing id makes the finder fail here, and the quoted text
      // names the field in that failure.
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.billOrderId = finder.findRequiredViewAsType(source, R.id.bill_order_id, "field 'billOrderId'", TextView.class);
      target.billOrderType = finder.findRequiredViewAsType(source, R.id.bill_order_type, "field 'billOrderType'", TextView.class);
      target.billOrderStatu = finder.findRequiredViewAsType(source, R.id.bill_order_statu, "field 'billOrderStatu'", TextView.class);
      target.billOrderAccount = finder.findRequiredViewAsType(source, R.id.bill_order_account, "field 'billOrderAccount'", TextView.class);
      target.billOrderPayWay = finder.findRequiredViewAsType(source, R.id.bill_order_payWay, "field 'billOrderPayWay'", TextView.class);
      target.billOrderCompleteTime = finder.findRequiredViewAsType(source, R.id.bill_order_completeTime, "field 'billOrderCompleteTime'", TextView.class);
      target.billIcon = finder.findRequiredViewAsType(source, R.id.bill_icon, "field 'billIcon'", ImageView.class);
      target.billTitle = finder.findRequiredViewAsType(source, R.id.bill_title, "field 'billTitle'", TextView.class);
      target.billService = finder.findRequiredViewAsType(source, R.id.bill_service, "field 'billService'", TextView.class);
      target.billNum = finder.findRequiredViewAsType(source, R.id.bill_num, "field 'billNum'", TextView.class);
      target.money = finder.findRequiredViewAsType(source, R.id.bill_order_money, "field 'money'", TextView.class);
      target.orderLayout = finder.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
      target.bill_order_id_lead = finder.findRequiredViewAsType(source, R.id.bill_order_id_lead, "field 'bill_order_id_lead'", TextView.class);
      target.bill_order_type_lead = finder.findRequiredViewAsType(source, R.id.bill_order_type_lead, "field 'bill_order_type_lead'", TextView.class);
      target.bill_order_money_lead = finder.findRequiredViewAsType(source, R.id.bill_order_money_lead, "field 'bill_order_money_lead'", TextView.class);
      target.bill_order_statu_lead = finder.findRequiredViewAsType(source, R.id.bill_order_statu_lead, "field 'bill_order_statu_lead'", TextView.class);
      target.bill_order_payWay_lead = finder.findRequiredViewAsType(source, R.id.bill_order_payWay_lead, "field 'bill_order_payWay_lead'", TextView.class);
      target.bill_order_completeTime_lead = finder.findRequiredViewAsType(source, R.id.bill_order_completeTime_lead, "field 'bill_order_completeTime_lead'", TextView.class);
      target.bill_service_lead = finder.findRequiredViewAsType(source, R.id.bill_service_lead, "field 'bill_service_lead'", TextView.class);
      target.bill_num_lead = finder.findRequiredViewAsType(source, R.id.bill_num_lead, "field 'bill_num_lead'", TextView.class);
      // Both clickable views share one handler on the target; onViewClicked tells them apart by
      // view id.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      commonBackImgView = view;
      // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
      // debounced, so a fast double tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bill_copy, "method 'onViewClicked'");
      billCopyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call fails here, because the first call set this.target to null as its last step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field stops the activity from holding views after unbinding; the
      // fields must be re-bound before use.
      target.commonTitleText = null;
      target.billOrderId = null;
      target.billOrderType = null;
      target.billOrderStatu = null;
      target.billOrderAccount = null;
      target.billOrderPayWay = null;
      target.billOrderCompleteTime = null;
      target.billIcon = null;
      target.billTitle = null;
      target.billService = null;
      target.billNum = null;
      target.money = null;
      target.orderLayout = null;
      target.bill_order_id_lead = null;
      target.bill_order_type_lead = null;
      target.bill_order_money_lead = null;
      target.bill_order_statu_lead = null;
      target.bill_order_payWay_lead = null;
      target.bill_order_completeTime_lead = null;
      target.bill_service_lead = null;
      target.bill_num_lead = null;

      // Removing the anonymous listeners drops their captured reference to target, so the views no
      // longer point back at the activity.
      commonBackImgView.setOnClickListener(null);
      commonBackImgView = null;
      billCopyView.setOnClickListener(null);
      billCopyView = null;

      // Cleared last; the null check at the top of unbind depends on this.
      this.target = null;
    }
  }
}
