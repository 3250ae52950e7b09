/*
 * Binds the views of MyEvaluteFrament's layout into its fields and wires its click handlers, and
 * undoes both on unbind. bind creates an InnerUnbinder. Its constructor looks up each required
 * view in source by resource id and casts it into the matching target field. For the three tab
 * views it also installs a debouncing listener that forwards to target.onViewClicked, and keeps
 * each of those views in its own field. unbind nulls the target fields, detaches the listeners
 * through the saved views, and may run only once; a second call throws.
 */
package com.pribezo.meteordog.my.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

public class MyEvaluteFrament$$ViewBinder<T extends MyEvaluteFrament> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus the three clickable views between bind and unbind; a null target marks
   * that the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends MyEvaluteFrament> implements Unbinder {
    protected T target;

    private View toBeEvalureView;

    private View haveBeenEvaluteView;

    private View toBeEvalureAllView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.evalute_fenglei_ll = finder.findRequiredViewAsType(source, R.id.evalute_fenglei, "field 'evalute_fenglei_ll'", LinearLayout.class);
      // The description string names both the field and the click method, so a failed lookup
      // reports which binding needed this view.
      view = finder.findRequiredView(source, R.id.to_be_evalure, "field 'to_be_evalute' and method 'onViewClicked'");
      target.to_be_evalute = finder.castView(view, R.id.to_be_evalure, "field 'to_be_evalute'");
      toBeEvalureView = view;
      // DebouncingOnClickListener filters rapid repeat taps, so a burst of taps on a tab yields a
      // single onViewClicked call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.have_been_evalute, "field 'have_been_evalute' and method 'onViewClicked'");
      target.have_been_evalute = finder.castView(view, R.id.have_been_evalute, "field 'have_been_evalute'");
      haveBeenEvaluteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.to_be_evalure_all, "field 'all_evalute' and method 'onViewClicked'");
      target.all_evalute = finder.castView(view, R.id.to_be_evalure_all, "field 'all_evalute'");
      toBeEvalureAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.evalute_recycle = finder.findRequiredViewAsType(source, R.id.evalute_recycle, "field 'evalute_recycle'", RecyclerView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
      target.nodata_top = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'nodata_top'", RelativeLayout.class);
      target.nodata_tv = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'nodata_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      // Reading target into a local first lets the null check catch a repeated unbind before any
      // field is touched.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.evalute_fenglei_ll = null;
      target.to_be_evalute = null;
      target.have_been_evalute = null;
      target.all_evalute = null;
      target.evalute_recycle = null;
      target.swipeRefreshLayout = null;
      target.nodata_top = null;
      target.nodata_tv = null;

      // Listeners are cleared through the views saved in this binder, not through the target
      // fields, because those fields were nulled just above.
      toBeEvalureView.setOnClickListener(null);
      toBeEvalureView = null;
      haveBeenEvaluteView.setOnClickListener(null);
      haveBeenEvaluteView = null;
      toBeEvalureAllView.setOnClickListener(null);
      toBeEvalureAllView = null;

      this.target = null;
    }
  }
}
