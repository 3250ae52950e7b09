/*
 * Binds EvaluteMineFragment's five annotated view fields, the category row, the list, the swipe
 * layout and the empty-state views, to views looked up in the given source, and clears them on
 * unbind. The lookups run in the InnerUnbinder constructor, so they happen when bind is called.
 * The returned Unbinder keeps the target until unbind.
 */
package com.pribezo.meteordog.my.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

public class EvaluteMineFragment$$ViewBinder<T extends com.pribezo.meteordog.my.fragment.EvaluteMineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pribezo.meteordog.my.fragment.EvaluteMineFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws if the id is missing or the view has another class. Some field
      // names differ from their ids, such as evalute_fenglei_ll bound to R.id.evalute_fenglei and
      // nodata_tv bound to R.id.noData_text.
      target.evalute_fenglei_ll = finder.findRequiredViewAsType(source, R.id.evalute_fenglei, "field 'evalute_fenglei_ll'", LinearLayout.class);
      target.evalute_recycle = finder.findRequiredViewAsType(source, R.id.evalute_recycle, "field 'evalute_recycle'", RecyclerView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
      target.nodata_top = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'nodata_top'", RelativeLayout.class);
      target.nodata_tv = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'nodata_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice fails here, since the first call nulls the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.evalute_fenglei_ll = null;
      target.evalute_recycle = null;
      target.swipeRefreshLayout = null;
      target.nodata_top = null;
      target.nodata_tv = null;

      this.target = null;
    }
  }
}
