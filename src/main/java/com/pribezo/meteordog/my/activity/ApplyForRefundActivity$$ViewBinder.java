/*
 * Wires the refund form's views, five click handlers and two theme colours into an
 * ApplyForRefundActivity, and later undoes that wiring. bind takes the context from the source
 * through the finder and passes its resources and theme to InnerUnbinder. The InnerUnbinder
 * constructor looks up each required view, assigns it to the target's fields and sends every click
 * to the target's single onViewClicked method. The five clickable views are also kept in private
 * fields so that unbind can detach their listeners. unbind then nulls the view fields and the
 * target, so a second call throws.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class ApplyForRefundActivity$$ViewBinder<T extends ApplyForRefundActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Resources and theme are needed only to resolve the two colour fields at the end of the
    // InnerUnbinder constructor.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Holds the target and each clicked view so that unbind can reverse exactly what the constructor
   * set up.
   */
  protected static class InnerUnbinder<T extends ApplyForRefundActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these five View fields holds one clickable view, kept only so unbind can remove its
     * listener.
     */
    private View view2131755211;

    private View view2131755213;

    private View view2131755215;

    private View view2131755219;

    private View view2131755517;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      View view;
      this.target = target;

      target.layout_apply_refund = finder.findRequiredViewAsType(source, R.id.layout_apply_refund, "field 'layout_apply_refund'", RelativeLayout.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.serviceLead = finder.findRequiredViewAsType(source, R.id.service_lead, "field 'serviceLead'", TextView.class);
      target.tvHasService = finder.findRequiredViewAsType(source, R.id.tv_has_service, "field 'tvHasService'", TextView.class);
      // findRequiredView is used here instead of findRequiredViewAsType because the same view is
      // both stored in a field and given a listener; castView then types it for the LinearLayout
      // field.
      view = finder.findRequiredView(source, R.id.layout_has_service, "field 'layoutHasService' and method 'onViewClicked'");
      target.layoutHasService = finder.castView(view, R.id.layout_has_service, "field 'layoutHasService'");
      view2131755211 = view;
      // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession
      // before forwarding one to doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every bound click ends in onViewClicked, which tells the views apart by their id.
          target.onViewClicked(p0);
        }
      });
      target.tvNoService = finder.findRequiredViewAsType(source, R.id.tv_no_service, "field 'tvNoService'", TextView.class);
      view = finder.findRequiredView(source, R.id.layout_no_service, "field 'layoutNoService' and method 'onViewClicked'");
      target.layoutNoService = finder.castView(view, R.id.layout_no_service, "field 'layoutNoService'");
      view2131755213 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvRefundCause = finder.findRequiredViewAsType(source, R.id.tv_refund_cause, "field 'tvRefundCause'", TextView.class);
      view = finder.findRequiredView(source, R.id.layout_refund_cause, "field 'layoutRefundCause' and method 'onViewClicked'");
      target.layoutRefundCause = finder.castView(view, R.id.layout_refund_cause, "field 'layoutRefundCause'");
      view2131755215 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvRefundContactPerson = finder.findRequiredViewAsType(source, R.id.tv_refund_contact_person, "field 'tvRefundContactPerson'", EditText.class);
      target.tvRefundContactPersonPhone = finder.findRequiredViewAsType(source, R.id.tv_refund_contact_person_phone, "field 'tvRefundContactPersonPhone'", EditText.class);
      view = finder.findRequiredView(source, R.id.layout_submit_apply, "field 'layoutSubmitApply' and method 'onViewClicked'");
      target.layoutSubmitApply = finder.castView(view, R.id.layout_submit_apply, "field 'layoutSubmitApply'");
      view2131755219 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The back image has no field on the target; it is bound only for its click, so only the
      // listener reference is kept.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Colours are resolved against the current theme and later passed to the activity's
      // setTextColor when the service option changes.
      target.white = Utils.getColor(res, theme, R.color.white);
      target.black = Utils.getColor(res, theme, R.color.black);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; clearing it at the end is what makes a repeated
      // call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_apply_refund = null;
      target.commonTitleText = null;
      target.serviceLead = null;
      target.tvHasService = null;
      target.layoutHasService = null;
      target.tvNoService = null;
      target.layoutNoService = null;
      target.tvRefundCause = null;
      target.layoutRefundCause = null;
      target.tvRefundContactPerson = null;
      target.tvRefundContactPersonPhone = null;
      target.layoutSubmitApply = null;

      // Listeners are removed before the references are dropped, so the views stop holding
      // anonymous listeners that capture the target.
      view2131755211.setOnClickListener(null);
      view2131755211 = null;
      view2131755213.setOnClickListener(null);
      view2131755213 = null;
      view2131755215.setOnClickListener(null);
      view2131755215 = null;
      view2131755219.setOnClickListener(null);
      view2131755219 = null;
      view2131755517.setOnClickListener(null);
      view2131755517 = null;

      this.target = null;
    }
  }
}
