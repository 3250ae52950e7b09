/*
 * Binds the five views of SelectLabelActivity, namely the refresh layout, label grid, back arrow,
 * next text and empty-state block, by resource id, and nulls them again on unbind.
 */
package com.pribezo.meteordog.ReleaseService;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

public class SelectLabelActivity$$ViewBinder<T extends SelectLabelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The InnerUnbinder constructor performs all required lookups, so a missing id fails at bind
    // time rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectLabelActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
      target.mRecycleview = finder.findRequiredViewAsType(source, R.id.ac_selectlabel_rv, "field 'mRecycleview'", RecyclerView.class);
      target.back_iv = finder.findRequiredViewAsType(source, R.id.select_label_back_iv, "field 'back_iv'", ImageView.class);
      target.next_tv = finder.findRequiredViewAsType(source, R.id.select_label_next_tv, "field 'next_tv'", TextView.class);
      target.nodata_ll = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'nodata_ll'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind; after the first call target is null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.swipe = null;
      target.mRecycleview = null;
      target.back_iv = null;
      target.next_tv = null;
      target.nodata_ll = null;

      // Clearing target releases the activity so the unbinder no longer keeps it alive.
      this.target = null;
    }
  }
}
