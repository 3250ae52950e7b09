/*
 * Connects the view fields of RecommendSelectedActivity to the views in its layout, and later
 * detaches them. bind looks up each required view by id, casts it and stores it on the target. It
 * also wires the back image to onViewClicked. The returned InnerUnbinder keeps the target and the
 * back view, so unbind can null every field and remove that listener.
 */
package com.pribezo.meteordog.my.activity.Recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

public class RecommendSelectedActivity$$ViewBinder<T extends RecommendSelectedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails during bind if the id is absent from the layout. The description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.recommend_selected_iv, "field 'back_iv' and method 'onViewClicked'");
    target.back_iv = finder.castView(view, R.id.recommend_selected_iv, "field 'back_iv'");
    unbinder.backView = view;
    // The debouncing listener ignores taps that arrive before the previous tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selected_recycle = finder.findRequiredViewAsType(source, R.id.recommend_selected_recycle, "field 'selected_recycle'", RecyclerView.class);
    target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
    target.search_edit = finder.findRequiredViewAsType(source, R.id.recommend_selected_edit, "field 'search_edit'", EditText.class);
    target.nodata_rl = finder.findRequiredViewAsType(source, R.id.nodata_rl, "field 'nodata_rl'", RelativeLayout.class);
    target.nodata_tv = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'nodata_tv'", TextView.class);
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RecommendSelectedActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener set in bind.
     */
    private View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target marks an unbinder that has already run, so a second call throws instead of
      // touching cleared fields.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.back_iv = null;
      target.selected_recycle = null;
      target.swipe = null;
      target.search_edit = null;
      target.nodata_rl = null;
      target.nodata_tv = null;

      backView.setOnClickListener(null);
      backView = null;
      this.target = null;
    }
  }
}
