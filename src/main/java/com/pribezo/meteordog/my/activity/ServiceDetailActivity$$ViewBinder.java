/*
 * Connects a ServiceDetailActivity to the views of its layout. bind hands the finder, target and
 * source to a new InnerUnbinder, whose constructor looks up each required view by id, stores most
 * of them in the activity's fields, and attaches a click listener to seven of them. Every listener
 * forwards the clicked view to the activity's onViewClicked, which tells the views apart by id.
 * The unbinder keeps the clickable views in its own fields so that unbind can null the activity
 * fields, detach those listeners and drop the target; a second unbind then fails.
 */
package com.pribezo.meteordog.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * Holds no state; each bind call returns a fresh unbinder that owns that target's bindings.
 */
public class ServiceDetailActivity$$ViewBinder<T extends ServiceDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * One instance covers one binding of one activity, from construction until a single unbind call.
   */
  protected static class InnerUnbinder<T extends ServiceDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these seven fields keeps a view that got a click listener, so unbind can detach it.
     * For titleLayout, common_back_img, detail_copy and connect_buyer this is the only reference
     * held, since they have no activity field.
     */
    private View goExceptionView;
    private View focusIconView;
    private View detailBtnView;
    private View titleLayoutView;
    private View commonBackImgView;
    private View detailCopyView;
    private View connectBuyerView;

    /**
     * Views needed for clicks are fetched with findRequiredView and then cast with castView for
     * the field. Display-only views use findRequiredViewAsType, which does the lookup and the cast
     * in one call. The description strings only name the field or method in the error raised when
     * an id is absent from source or the view has another type.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The same view object is used for the go_Exception field, the stored reference and the
      // listener, so it is looked up only once.
      view = finder.findRequiredView(source, R.id.go_Exception, "field 'go_Exception' and method 'onViewClicked'");
      target.go_Exception = finder.castView(view, R.id.go_Exception, "field 'go_Exception'");
      goExceptionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the clicked view unchanged; onViewClicked switches on its id, and for
          // go_Exception that case does nothing.
          target.onViewClicked(p0);
        }
      });
      // Display-only views get no listener, so the activity field is the only place they are
      // recorded.
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.detailStatuImg = finder.findRequiredViewAsType(source, R.id.detail_statu_img, "field 'detailStatuImg'", ImageView.class);
      target.detailStatuTetxt = finder.findRequiredViewAsType(source, R.id.detail_statu_tetxt, "field 'detailStatuTetxt'", TextView.class);
      target.orderStatu = finder.findRequiredViewAsType(source, R.id.order_statu, "field 'orderStatu'", TextView.class);
      target.detailTitle = finder.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
      target.detailCharge = finder.findRequiredViewAsType(source, R.id.detail_charge, "field 'detailCharge'", TextView.class);
      target.detailNum = finder.findRequiredViewAsType(source, R.id.detail_num, "field 'detailNum'", TextView.class);
      view = finder.findRequiredView(source, R.id.focus_icon, "field 'focusIcon' and method 'onViewClicked'");
      target.focusIcon = finder.castView(view, R.id.focus_icon, "field 'focusIcon'");
      focusIconView = view;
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
      detailBtnView = view;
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
      target.messageLead = finder.findRequiredViewAsType(source, R.id.message_lead, "field 'messageLead'", TextView.class);
      target.ip_red_lead = finder.findRequiredViewAsType(source, R.id.ip_red_lead, "field 'ip_red_lead'", TextView.class);
      target.detail_ip_pay = finder.findRequiredViewAsType(source, R.id.detail_ip_pay, "field 'detail_ip_pay'", TextView.class);
      target.detailTotal = finder.findRequiredViewAsType(source, R.id.detail_total, "field 'detailTotal'", TextView.class);
      target.detailBuyerPays = finder.findRequiredViewAsType(source, R.id.detail_buyer_pays, "field 'detailBuyerPays'", TextView.class);
      target.detailTotalLead = finder.findRequiredViewAsType(source, R.id.detail_total_lead, "field 'detailTotalLead'", TextView.class);
      target.wish_tv = finder.findRequiredViewAsType(source, R.id.detail_wish_tv, "field 'wish_tv'", TextView.class);
      target.wish_value_tv = finder.findRequiredViewAsType(source, R.id.detail_wish_value_tv, "field 'wish_value_tv'", TextView.class);
      // The description names only the method because titleLayout and the three views after it are
      // bound for clicks alone and are never written to the activity.
      view = finder.findRequiredView(source, R.id.titleLayout, "method 'onViewClicked'");
      titleLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      commonBackImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.detail_copy, "method 'onViewClicked'");
      detailCopyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.connect_buyer, "method 'onViewClicked'");
      connectBuyerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Undoes the constructor in two passes: the activity's view fields first, then the listeners
     * and this unbinder's own references.
     */
    @Override public void unbind() {
      T target = this.target;
      // target doubles as the bound flag. It is cleared last, so any second call lands here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.go_Exception = null;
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
      target.messageLead = null;
      target.ip_red_lead = null;
      target.detail_ip_pay = null;
      target.detailTotal = null;
      target.detailBuyerPays = null;
      target.detailTotalLead = null;
      target.wish_tv = null;
      target.wish_value_tv = null;

      // Each anonymous listener captures the target, so removing it stops these views from keeping
      // the activity reachable through their listeners.
      goExceptionView.setOnClickListener(null);
      goExceptionView = null;
      focusIconView.setOnClickListener(null);
      focusIconView = null;
      detailBtnView.setOnClickListener(null);
      detailBtnView = null;
      titleLayoutView.setOnClickListener(null);
      titleLayoutView = null;
      commonBackImgView.setOnClickListener(null);
      commonBackImgView = null;
      detailCopyView.setOnClickListener(null);
      detailCopyView = null;
      connectBuyerView.setOnClickListener(null);
      connectBuyerView = null;

      // Cleared only after every field and listener is released, so the guard above trips on a
      // repeated call and never partway through.
      this.target = null;
    }
  }
}
