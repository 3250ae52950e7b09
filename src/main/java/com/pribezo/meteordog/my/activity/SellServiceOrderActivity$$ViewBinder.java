/*
 * Binds the views and colors of SellServiceOrderActivity, and undoes that binding on unbind. bind
 * reads the Context's resources and theme and passes them to InnerUnbinder. Its constructor looks
 * up each view by id, stores it in the activity's fields, and attaches click listeners that all
 * forward to onViewClicked. The unbinder keeps the target and each clicked view so that unbind can
 * null the activity's fields and detach every listener. unbind can run only once, because a second
 * call finds target already null and throws.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

public class SellServiceOrderActivity$$ViewBinder<T extends SellServiceOrderActivity> implements ViewBinder<T> {
  /**
   * Resources and theme are taken here, once, because the color lookups at the end of the
   * constructor need both.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<T>(target, finder, source, res, theme);
  }

  /**
   * Holds the bound activity and the six views that get listeners; clearing the activity reference
   * on unbind marks the bindings as spent.
   */
  protected static class InnerUnbinder<T extends SellServiceOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove its click listener; the other view fields below serve the
     * same purpose.
     */
    private View view2131755331;

    private View view2131755332;

    private View view2131755502;

    private View view2131755733;

    private View view2131755517;

    private View view2131755734;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      View view;
      // Each required lookup throws, naming the field from the description string, if the id is
      // absent from the layout, so a layout lacking any of these ids cannot be bound.
      target.commonTitle = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitle'", TextView.class);
      target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
      // This view is both stored in a field and given a listener, so it is found untyped first and
      // then cast, and the same View is kept for unbind.
      view = finder.findRequiredView(source, R.id.all_service, "field 'allService' and method 'onViewClicked'");
      target.allService = finder.castView(view, R.id.all_service, "field 'allService'");
      view2131755331 = view;
      // All six listeners call the same onViewClicked with the clicked view, and the activity
      // tells them apart by id; the debouncing base class drops further clicks that arrive before
      // the first one has been handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.already_published, "field 'alreadyPublished' and method 'onViewClicked'");
      target.alreadyPublished = finder.castView(view, R.id.already_published, "field 'alreadyPublished'");
      view2131755332 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.expired, "field 'expired' and method 'onViewClicked'");
      target.expired = finder.castView(view, R.id.expired, "field 'expired'");
      view2131755502 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.audit_not_approved, "field 'auditNotApproved' and method 'onViewClicked'");
      target.auditNotApproved = finder.castView(view, R.id.audit_not_approved, "field 'auditNotApproved'");
      view2131755733 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'noDataLayout'", RelativeLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noDataText'", TextView.class);
      // The back and release views get listeners but no field in the activity, so only the
      // reference needed to detach the listener is kept.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.release_service, "method 'onViewClicked'");
      view2131755734 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });

      // Colors resolve through the theme as well as the resources and are stored as plain ints
      // that the activity later passes to setTextColor.
      target.blue = Utils.getColor(res, theme, R.color.title_0096ff);
      target.black = Utils.getColor(res, theme, R.color.black);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind reaches here with target already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitle = null;
      target.recycle = null;
      target.swipe = null;
      target.allService = null;
      target.alreadyPublished = null;
      target.expired = null;
      target.auditNotApproved = null;
      target.noDataLayout = null;
      target.noDataText = null;

      // Listeners are detached before the references are dropped, so the views no longer hold
      // callbacks into the activity.
      view2131755331.setOnClickListener(null);
      view2131755331 = null;
      view2131755332.setOnClickListener(null);
      view2131755332 = null;
      view2131755502.setOnClickListener(null);
      view2131755502 = null;
      view2131755733.setOnClickListener(null);
      view2131755733 = null;
      view2131755517.setOnClickListener(null);
      view2131755517 = null;
      view2131755734.setOnClickListener(null);
      view2131755734 = null;

      this.target = null;
    }
  }
}
