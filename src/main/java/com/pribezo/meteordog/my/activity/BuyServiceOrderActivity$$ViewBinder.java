/*
 * Binds a BuyServiceOrderActivity to its layout. bind takes the context from the source the Finder
 * is given and passes its resources and theme to InnerUnbinder, whose constructor does the work.
 * It finds each view by id, stores it in the matching activity field, and gives the six clickable
 * views debounced listeners that all forward to onViewClicked. It also resolves two colors into
 * int fields. The returned Unbinder keeps its own reference to each clickable view so unbind can
 * detach the listeners; unbind may run only once.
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

public class BuyServiceOrderActivity$$ViewBinder<T extends BuyServiceOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Keeps the bound activity and one reference per clickable view; unbind nulls the activity's
   * fields first, so it relies on these references to remove the listeners.
   */
  protected static class InnerUnbinder<T extends BuyServiceOrderActivity> implements Unbinder {
    private View allServiceView;

    private View alreadyPublishedView;

    private View expiredView;

    private View auditNotApprovedView;

    private View releaseServiceView;

    /**
     * The back image has no field on the activity, so this reference is unbind's only way to reach
     * its listener.
     */
    private View commonBackImgView;

    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      // A required lookup throws if the id is missing from the layout, and the quoted text names
      // the field in that error.
      target.commonTitle = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitle'", TextView.class);
      target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
      View view;
      // Each clickable view is found untyped so the same View can be cast into its field and also
      // get a listener; this find, cast, remember, listen sequence repeats for all five tabs and
      // buttons.
      view = finder.findRequiredView(source, R.id.all_service, "field 'allService' and method 'onViewClicked'");
      target.allService = finder.castView(view, R.id.all_service, "field 'allService'");
      allServiceView = view;
      // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
      // handled, so a rapid double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.already_published, "field 'alreadyPublished' and method 'onViewClicked'");
      target.alreadyPublished = finder.castView(view, R.id.already_published, "field 'alreadyPublished'");
      alreadyPublishedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.expired, "field 'expired' and method 'onViewClicked'");
      target.expired = finder.castView(view, R.id.expired, "field 'expired'");
      expiredView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.audit_not_approved, "field 'auditNotApproved' and method 'onViewClicked'");
      target.auditNotApproved = finder.castView(view, R.id.audit_not_approved, "field 'auditNotApproved'");
      auditNotApprovedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.release_service, "field 'releaseService' and method 'onViewClicked'");
      target.releaseService = finder.castView(view, R.id.release_service, "field 'releaseService'");
      releaseServiceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'noDataLayout'", RelativeLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noDataText'", TextView.class);
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      commonBackImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });

      // The colors are plain ints that onViewClicked hands to setLeadTitle to highlight the active
      // tab; unbind leaves them alone.
      target.red = Utils.getColor(res, theme, R.color.topTitleColor);
      target.black = Utils.getColor(res, theme, R.color.black);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of
      // dereferencing the nulled view references.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitle = null;
      target.recycle = null;
      target.swipe = null;
      target.allService = null;
      target.alreadyPublished = null;
      target.expired = null;
      target.auditNotApproved = null;
      target.releaseService = null;
      target.noDataLayout = null;
      target.noDataText = null;

      // Listeners are detached through the stored views because the activity's own view fields
      // were nulled just above.
      allServiceView.setOnClickListener(null);
      allServiceView = null;
      alreadyPublishedView.setOnClickListener(null);
      alreadyPublishedView = null;
      expiredView.setOnClickListener(null);
      expiredView = null;
      auditNotApprovedView.setOnClickListener(null);
      auditNotApprovedView = null;
      releaseServiceView.setOnClickListener(null);
      releaseServiceView = null;
      commonBackImgView.setOnClickListener(null);
      commonBackImgView = null;

      // Clearing target last is what lets the guard at the top reject any later call.
      this.target = null;
    }
  }
}
