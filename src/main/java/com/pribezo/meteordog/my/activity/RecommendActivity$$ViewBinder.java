/*
 * Connects RecommendActivity to its layout. bind builds an InnerUnbinder that finds the title,
 * list, swipe container, empty-state block and text, and the count text, and stores them on the
 * activity. It then attaches one click forwarder each to the back icon and the add button. Both
 * forwarders call the same onViewClicked, which tells them apart by view id. unbind clears the six
 * fields and both listeners, and may run only once.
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

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecommendActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back icon so unbind can detach its listener; the activity has no field for it.
     */
    private View view2131755517;

    /**
     * Holds the add button for the same reason as the back icon above.
     */
    private View view2131755625;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
      // Field names and layout ids differ here: nodata_rl is bound to nodata_top, and nodata_tv to
      // noData_text.
      target.nodata_rl = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'nodata_rl'", RelativeLayout.class);
      target.nodata_tv = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'nodata_tv'", TextView.class);
      target.count_tv = finder.findRequiredViewAsType(source, R.id.count_recommend_tv, "field 'count_tv'", TextView.class);
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.recommend_add_tv, "method 'onViewClicked'");
      view2131755625 = view;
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
      // A second call finds target already cleared and throws rather than touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitleText = null;
      target.recycle = null;
      target.swipe = null;
      target.nodata_rl = null;
      target.nodata_tv = null;
      target.count_tv = null;

      view2131755517.setOnClickListener(null);
      view2131755517 = null;
      view2131755625.setOnClickListener(null);
      view2131755625 = null;

      this.target = null;
    }
  }
}
