/*
 * Binds VictorActivity's title, swipe layout, list and empty-state views by id, and routes clicks
 * on the back image to onViewClicked, which takes no arguments. InnerUnbinder keeps the target and
 * the back view so unbind can null the five view fields and detach the listener. A second unbind
 * finds the target already cleared and throws.
 */
package com.pribezo.meteordog.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

public class VictorActivity$$ViewBinder<T extends VictorActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VictorActivity> implements Unbinder {
    protected T target;

    /**
     * Stored only so unbind can remove its listener, since the activity has no field for this
     * view.
     */
    private View view2131755517;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup throws, naming the field, if the id is missing from the layout.
      target.commonLeftTitle = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonLeftTitle'", TextView.class);
      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'noDataLayout'", RelativeLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noDataText'", TextView.class);
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
      // The debouncing listener drops repeat clicks that arrive before the first one is handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonLeftTitle = null;
      target.swipe = null;
      target.recyclerView = null;
      target.noDataLayout = null;
      target.noDataText = null;

      view2131755517.setOnClickListener(null);
      view2131755517 = null;

      this.target = null;
    }
  }
}
