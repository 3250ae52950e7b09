/*
 * Binds MyAppointmentTabulationActivity to its layout through ButterKnife. bind reads resources
 * and the theme from the source and hands them to InnerUnbinder, which looks up each annotated
 * view, casts it into the activity's fields and resolves the two color fields. Four of the views
 * also get click listeners that forward to onViewClicked. Those four views are kept so that unbind
 * can later detach their listeners. unbind may run only once: it clears the activity's view
 * fields, removes the listeners and drops the target.
 */
package com.pribezo.meteordog.buyServiceModule.activity;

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

public class MyAppointmentTabulationActivity$$ViewBinder<T extends MyAppointmentTabulationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The context comes from the source through the finder, so this works for any source the
    // Finder supports.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source,res, theme);
  }

  /**
   * Holds the target and the clickable views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends MyAppointmentTabulationActivity> implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * The clickable views are kept here because unbind clears the activity fields, yet it still
     * has to remove these listeners.
     */
    private View view2131755517;

    private View view2131755331;

    private View view2131755332;

    private View view2131755502;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      View view;
      // findRequiredView throws with a message naming the field and method if the layout lacks
      // this id. A missing view therefore fails at bind time rather than as a later null.
      view = finder.findRequiredView(source, R.id.common_back_img, "field 'commonBackImg' and method 'onViewClicked'");
      target.commonBackImg = finder.castView(view, R.id.common_back_img, "field 'commonBackImg'");
      view2131755517 = view;
      // DebouncingOnClickListener drops further clicks that land before it re-enables itself on
      // the main thread, so a burst of taps calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // findRequiredViewAsType both finds the view and checks it against the given class before
      // assigning it.
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
      target.nodata_top = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'nodata_top'", RelativeLayout.class);
      target.noData_text = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noData_text'", TextView.class);
      view = finder.findRequiredView(source, R.id.all_service, "field 'allService' and method 'onViewClicked'");
      target.allService = finder.castView(view, R.id.all_service, "field 'allService'");
      view2131755331 = view;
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
      // Colors are read once here with the activity's theme, so blue and black stay fixed values
      // while the binding lasts.
      target.blue = Utils.getColor(res, theme, R.color.topTitleColor);
      target.black = Utils.getColor(res, theme, R.color.black);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonBackImg = null;
      target.commonTitleText = null;
      target.recycle = null;
      target.swipe = null;
      target.nodata_top = null;
      target.noData_text = null;
      target.allService = null;
      target.alreadyPublished = null;
      target.expired = null;

      // Listeners are removed through the kept views rather than the target fields, because those
      // fields were set to null just above.
      view2131755517.setOnClickListener(null);
      view2131755517 = null;
      view2131755331.setOnClickListener(null);
      view2131755331 = null;
      view2131755332.setOnClickListener(null);
      view2131755332 = null;
      view2131755502.setOnClickListener(null);
      view2131755502 = null;

      this.target = null;
    }
  }
}
