/*
 * Wires CategoryDetailsActivity's views and clicks. bind returns an InnerUnbinder whose
 * constructor looks up each required view by resource id, casts it and stores it in the matching
 * activity field. It also attaches debounced click listeners to the right title icon and the back
 * image, and both forward to onViewClicked. unbind reverses all of this: it nulls every field,
 * detaches both listeners and drops the target, so it can succeed only once.
 */
package com.pribezo.meteordog.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.ExpandMenuView;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

public class CategoryDetailsActivity$$ViewBinder<T extends com.pribezo.meteordog.activity.CategoryDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the unbinder's constructor, so the target's fields are already set
    // when bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pribezo.meteordog.activity.CategoryDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back image view, which has no activity field, so that unbind can still remove its
     * click listener.
     */
    private View view2131755517;

    /**
     * Holds the right title icon so that unbind can detach the listener it was given.
     */
    private View view2131756596;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      // Looked up once as a plain View so it can both fill commonRightTextView and take a
      // listener; the description text names both uses for the failure message.
      view = finder.findRequiredView(source, R.id.common_right_textView, "field 'commonRightTextView' and method 'onViewClicked'");
      target.commonRightTextView = (ImageView) finder.castView(view, R.id.common_right_textView, "field 'commonRightTextView'");
      view2131756596 = view;
      // A debounced listener drops a click that comes straight after an earlier one, so a quick
      // double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
      target.selectCategoryRecyclerView = finder.findRequiredViewAsType(source, R.id.select_category_recyclerView, "field 'selectCategoryRecyclerView'", RecyclerView.class);
      target.nodata_top = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'nodata_top'", RelativeLayout.class);
      target.noData_text = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noData_text'", TextView.class);
      target.expandTabView = finder.findRequiredViewAsType(source, R.id.expandTabView, "field 'expandTabView'", ExpandMenuView.class);
      // Only a click is bound here, so the description mentions the method alone.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitleText = null;
      target.commonRightTextView = null;
      target.swipe = null;
      target.selectCategoryRecyclerView = null;
      target.nodata_top = null;
      target.noData_text = null;
      target.expandTabView = null;

      // Listeners are cleared before the references are dropped, so the views stop calling back
      // into the activity.
      view2131756596.setOnClickListener(null);
      view2131756596 = null;
      view2131755517.setOnClickListener(null);
      view2131755517 = null;

      this.target = null;
    }
  }
}
