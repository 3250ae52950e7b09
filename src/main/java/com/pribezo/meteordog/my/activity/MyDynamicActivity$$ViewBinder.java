/*
 * Binds ten views of the post-list screen into MyDynamicActivity's fields and sends clicks on five
 * of them to its onViewClicked. The four tab labels are both fields and click sources, and the
 * back image is a click source only. Each click source is also kept in this unbinder so that
 * unbind can detach its listener after clearing the activity's fields. A second call to unbind
 * throws.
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

public class MyDynamicActivity$$ViewBinder<T extends MyDynamicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyDynamicActivity> implements Unbinder {
    protected T target;

    /**
     * One private reference is kept per click source (four tabs and the back image), used only by
     * unbind.
     */
    private View mydynamicLeftView;

    private View mydynamicLeftSecondView;

    private View mydynamicCenterView;

    private View mydynamicRightView;

    private View commonBackImgView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.root_recycleview = finder.findRequiredViewAsType(source, R.id.root_recycleview, "field 'root_recycleview'", RecyclerView.class);
      target.common_title_text = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'common_title_text'", TextView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
      target.root_rl = finder.findRequiredViewAsType(source, R.id.root_rl, "field 'root_rl'", RelativeLayout.class);
      View view;
      // A single required lookup serves both the field and the listener. castView then converts
      // the found view to the field's declared type, TextView, and fails with the named field if
      // the types do not match.
      view = finder.findRequiredView(source, R.id.mydynamic_left, "field 'mydynamic_left' and method 'onViewClicked'");
      target.mydynamic_left = finder.castView(view, R.id.mydynamic_left, "field 'mydynamic_left'");
      mydynamicLeftView = view;
      // Each debouncing listener forwards the clicked view, so onViewClicked tells the five
      // sources apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.mydynamic_left_second, "field 'mydynamic_left_second' and method 'onViewClicked'");
      target.mydynamic_left_second = finder.castView(view, R.id.mydynamic_left_second, "field 'mydynamic_left_second'");
      mydynamicLeftSecondView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.mydynamic_center, "field 'mydynamic_center' and method 'onViewClicked'");
      target.mydynamic_center = finder.castView(view, R.id.mydynamic_center, "field 'mydynamic_center'");
      mydynamicCenterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.mydynamic_right, "field 'mydynamic_right' and method 'onViewClicked'");
      target.mydynamic_right = finder.castView(view, R.id.mydynamic_right, "field 'mydynamic_right'");
      mydynamicRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.noData_text = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noData_text'", TextView.class);
      target.nodata_rl = finder.findRequiredViewAsType(source, R.id.nodata_rl, "field 'nodata_rl'", RelativeLayout.class);
      // The back image has no field on the activity, so it is looked up without a cast, and only
      // commonBackImgView lets unbind clear its listener.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      commonBackImgView = view;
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
      // unbind works only once, because the last step nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.root_recycleview = null;
      target.common_title_text = null;
      target.swipeRefreshLayout = null;
      target.root_rl = null;
      target.mydynamic_left = null;
      target.mydynamic_left_second = null;
      target.mydynamic_center = null;
      target.mydynamic_right = null;
      target.noData_text = null;
      target.nodata_rl = null;

      // Detaching the listeners releases the anonymous classes that capture target.
      mydynamicLeftView.setOnClickListener(null);
      mydynamicLeftView = null;
      mydynamicLeftSecondView.setOnClickListener(null);
      mydynamicLeftSecondView = null;
      mydynamicCenterView.setOnClickListener(null);
      mydynamicCenterView = null;
      mydynamicRightView.setOnClickListener(null);
      mydynamicRightView = null;
      commonBackImgView.setOnClickListener(null);
      commonBackImgView = null;

      this.target = null;
    }
  }
}
