/*
 * Connects MyExceptionalActivity to its layout. bind builds an InnerUnbinder, and its constructor
 * finds the title, tab strip, pager and back icon in the source and stores them in the activity's
 * fields, then routes back-icon taps to the activity's onClick. unbind later reverses every
 * assignment, so each runs once and bind comes first.
 */
package com.pribezo.meteordog.my.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class MyExceptionalActivity$$ViewBinder<T extends MyExceptionalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyExceptionalActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the same back view it was attached to.
     */
    private View view2131755517;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'title'", TextView.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
      target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
      view = finder.findRequiredView(source, R.id.common_back_img, "field 'back' and method 'onClick'");
      target.back = (ImageView) finder.castView(view, R.id.common_back_img, "field 'back'");
      view2131755517 = view;
      // The debouncing listener filters rapid repeat taps before forwarding to onClick, so a quick
      // double tap collapses into one call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and fails here instead of touching cleared
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tabLayout = null;
      target.vp = null;
      target.back = null;

      view2131755517.setOnClickListener(null);
      view2131755517 = null;

      this.target = null;
    }
  }
}
