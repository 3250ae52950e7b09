/*
 * Binds the views of a DemandActivity layout into the activity's fields and sends taps on nine
 * views to its single onViewClicked handler, under butterknife's ViewBinder contract. bind only
 * creates an InnerUnbinder, and that constructor does every lookup through the supplied Finder
 * against source. The constructor also keeps each clickable view in a field of its own. unbind is
 * valid once per binding: it nulls every bound field on the activity, removes the click listeners
 * from the kept views and drops the target, so a second call throws.
 */
package com.pribezo.meteordog.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * Holds no state of its own; each bind call returns a fresh InnerUnbinder, and that object is the
 * whole binding.
 */
public class DemandActivity$$ViewBinder<T extends DemandActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the nine click-wired views for the life of one binding, so unbind can
   * still reach those views after it has nulled the activity's fields.
   */
  protected static class InnerUnbinder<T extends DemandActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these nine fields keeps one view that got a click listener. Three of them (back
     * image, copy, title layout) have no matching activity field, so this is the only reference
     * kept to them.
     */
    private View view2131755748;

    private View view2131755776;

    private View view2131755663;

    private View view2131755757;

    private View view2131755778;

    private View view2131755780;

    private View view2131755779;

    private View view2131755747;

    private View view2131755517;

    /**
     * The description strings passed to the Finder appear only in the error it raises when an id
     * is missing from source or the view has the wrong type. A layout without any of these ids
     * therefore fails here, at bind time.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // go_Exception is both a field and a click source, so it is found once untyped, cast to the
      // field's type, kept for unbind and then given a listener.
      view = finder.findRequiredView(source, R.id.go_Exception, "field 'go_Exception' and method 'onViewClicked'");
      target.go_Exception = finder.castView(view, R.id.go_Exception, "field 'go_Exception'");
      view2131755780 = view;
      // The debouncing listener ignores further taps until the main thread posts its reset, so a
      // quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards to the same onViewClicked, which tells the views apart by id.
          target.onViewClicked(p0);
        }
      });
      // Views with no click handling are fetched already cast to the requested class and are not
      // kept here.
      target.layout_order_confirmation = finder.findRequiredViewAsType(source, R.id.layout_order_confirmation, "field 'layout_order_confirmation'", LinearLayout.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.detailStatuImg = finder.findRequiredViewAsType(source, R.id.detail_statu_img, "field 'detailStatuImg'", ImageView.class);
      target.detailStatuTetxt = finder.findRequiredViewAsType(source, R.id.detail_statu_tetxt, "field 'detailStatuTetxt'", TextView.class);
      target.orderStatu = finder.findRequiredViewAsType(source, R.id.order_statu, "field 'orderStatu'", TextView.class);
      target.detailTitle = finder.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
      target.detailCharge = finder.findRequiredViewAsType(source, R.id.detail_charge, "field 'detailCharge'", TextView.class);
      target.detailNum = finder.findRequiredViewAsType(source, R.id.detail_num, "field 'detailNum'", TextView.class);
      view = finder.findRequiredView(source, R.id.focus_icon, "field 'focusIcon' and method 'onViewClicked'");
      target.focusIcon = finder.castView(view, R.id.focus_icon, "field 'focusIcon'");
      view2131755747 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.focusNickName = finder.findRequiredViewAsType(source, R.id.focus_nickName, "field 'focusNickName'", TextView.class);
      target.focusGender = finder.findRequiredViewAsType(source, R.id.focus_gender, "field 'focusGender'", ImageView.class);
      target.focusAge = finder.findRequiredViewAsType(source, R.id.focus_age, "field 'focusAge'", TextView.class);
      target.focusStarValue = finder.findRequiredViewAsType(source, R.id.focus_star_value, "field 'focusStarValue'", TextView.class);
      target.focusType = finder.findRequiredViewAsType(source, R.id.focus_type, "field 'focusType'", TextView.class);
      target.detailIdNum = finder.findRequiredViewAsType(source, R.id.detail_idNum, "field 'detailIdNum'", TextView.class);
      target.detailCreateTime = finder.findRequiredViewAsType(source, R.id.detail_createTime, "field 'detailCreateTime'", TextView.class);
      target.detailAcceptTime = finder.findRequiredViewAsType(source, R.id.detail_acceptTime, "field 'detailAcceptTime'", TextView.class);
      target.detailPay = finder.findRequiredViewAsType(source, R.id.detail_pay, "field 'detailPay'", TextView.class);
      target.detailActivity = finder.findRequiredViewAsType(source, R.id.detail_activity, "field 'detailActivity'", TextView.class);
      view = finder.findRequiredView(source, R.id.detail_btn, "field 'detailBtn' and method 'onViewClicked'");
      target.detailBtn = finder.castView(view, R.id.detail_btn, "field 'detailBtn'");
      view2131755776 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.payLead = finder.findRequiredViewAsType(source, R.id.detail_pay_lead, "field 'payLead'", TextView.class);
      target.buyLead = finder.findRequiredViewAsType(source, R.id.detail_buyer_pays_lead, "field 'buyLead'", TextView.class);
      target.acceptLead = finder.findRequiredViewAsType(source, R.id.detail_acceptTime_lead, "field 'acceptLead'", TextView.class);
      target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
      target.btnLayout = finder.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.detail_left, "field 'leftBtn' and method 'onViewClicked'");
      target.leftBtn = finder.castView(view, R.id.detail_left, "field 'leftBtn'");
      view2131755778 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.detail_right, "field 'rightBtn' and method 'onViewClicked'");
      target.rightBtn = finder.castView(view, R.id.detail_right, "field 'rightBtn'");
      view2131755779 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.messageLead = finder.findRequiredViewAsType(source, R.id.message_lead, "field 'messageLead'", TextView.class);
      view = finder.findRequiredView(source, R.id.connect_buyer, "field 'connectBuyer' and method 'onViewClicked'");
      target.connectBuyer = finder.castView(view, R.id.connect_buyer, "field 'connectBuyer'");
      view2131755748 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ip_red_lead = finder.findRequiredViewAsType(source, R.id.ip_red_lead, "field 'ip_red_lead'", TextView.class);
      target.detail_ip_pay = finder.findRequiredViewAsType(source, R.id.detail_ip_pay, "field 'detail_ip_pay'", TextView.class);
      target.detailTotal = finder.findRequiredViewAsType(source, R.id.detail_total, "field 'detailTotal'", TextView.class);
      target.detailBuyerPays = finder.findRequiredViewAsType(source, R.id.detail_buyer_pays, "field 'detailBuyerPays'", TextView.class);
      target.detailTotalLead = finder.findRequiredViewAsType(source, R.id.detail_total_lead, "field 'detailTotalLead'", TextView.class);
      target.wish_tv = finder.findRequiredViewAsType(source, R.id.detail_wish_tv, "field 'wish_tv'", TextView.class);
      target.wish_value_tv = finder.findRequiredViewAsType(source, R.id.detail_wish_value_tv, "field 'wish_value_tv'", TextView.class);
      // This view and the next two get only a click handler; no activity field is assigned for
      // them.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.detail_copy, "method 'onViewClicked'");
      view2131755757 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.titleLayout, "method 'onViewClicked'");
      view2131755663 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Reverses the constructor's work, so it must follow a completed construction.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of this method, so this check turns a repeated unbind
      // into an exception instead of work on stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the activity's views be released; the activity must not touch them
      // again until it is bound anew.
      target.go_Exception = null;
      target.layout_order_confirmation = null;
      target.commonTitleText = null;
      target.detailStatuImg = null;
      target.detailStatuTetxt = null;
      target.orderStatu = null;
      target.detailTitle = null;
      target.detailCharge = null;
      target.detailNum = null;
      target.focusIcon = null;
      target.focusNickName = null;
      target.focusGender = null;
      target.focusAge = null;
      target.focusStarValue = null;
      target.focusType = null;
      target.detailIdNum = null;
      target.detailCreateTime = null;
      target.detailAcceptTime = null;
      target.detailPay = null;
      target.detailActivity = null;
      target.detailBtn = null;
      target.payLead = null;
      target.buyLead = null;
      target.acceptLead = null;
      target.message = null;
      target.btnLayout = null;
      target.leftBtn = null;
      target.rightBtn = null;
      target.messageLead = null;
      target.connectBuyer = null;
      target.ip_red_lead = null;
      target.detail_ip_pay = null;
      target.detailTotal = null;
      target.detailBuyerPays = null;
      target.detailTotalLead = null;
      target.wish_tv = null;
      target.wish_value_tv = null;

      // The anonymous listeners capture the target, so detaching them stops the kept views from
      // holding on to the activity.
      view2131755780.setOnClickListener(null);
      view2131755780 = null;
      view2131755747.setOnClickListener(null);
      view2131755747 = null;
      view2131755776.setOnClickListener(null);
      view2131755776 = null;
      view2131755778.setOnClickListener(null);
      view2131755778 = null;
      view2131755779.setOnClickListener(null);
      view2131755779 = null;
      view2131755748.setOnClickListener(null);
      view2131755748 = null;
      view2131755517.setOnClickListener(null);
      view2131755517 = null;
      view2131755757.setOnClickListener(null);
      view2131755757 = null;
      view2131755663.setOnClickListener(null);
      view2131755663 = null;

      // Clearing target last marks the binding as released for the check above and drops the last
      // reference to the activity.
      this.target = null;
    }
  }
}
