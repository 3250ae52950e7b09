/*
 * Binds FansActivity's title, refresh layout, list and empty-state views by id, and routes clicks
 * on the back image to onViewClicked, which takes no argument. The constructor does every lookup
 * as a required one, so a missing or mistyped view is reported at bind time with the field name
 * from the description string. unbind clears the fields and the listener and may run only once.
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

public class FansActivity$$ViewBinder<T extends com.pribezo.meteordog.my.activity.FansActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pribezo.meteordog.my.activity.FansActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener from the back image.
     */
    private View view2131755517;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The field name differs from the id: common_title_text fills commonLeftTitle.
      target.commonLeftTitle = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonLeftTitle'", TextView.class);
      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
      // Likewise, the recycle id fills recyclerView.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'noDataLayout'", RelativeLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noDataText'", TextView.class);
      View view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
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
      // A second unbind throws, because target was set to null by the first one.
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
