/*
 * Wires the search activity's view fields to views found by id in the layout source, and routes
 * clicks on the back image and the search text to the activity's onViewClicked. bind only creates
 * an InnerUnbinder, whose constructor does every lookup and listener setup. unbind later nulls the
 * same fields, removes both click listeners and clears its own target, so it can succeed only once
 * per binding.
 */
package com.pribezo.meteordog.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class ConditionSearchActivity$$ViewBinder<T extends ConditionSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus the two clickable views, so unbind can still reach those views to detach
   * their listeners after the target's fields have been nulled.
   */
  protected static class InnerUnbinder<T extends ConditionSearchActivity> implements Unbinder {

    protected T target;

    private View commonBackImgView;

    private View tvSearchView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.layout_search = finder.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
      View view;
      // One lookup serves both the field and the click listener; the view is also kept in
      // commonBackImgView because unbind needs it after target.commonBackImg is cleared.
      view = finder.findRequiredView(source, R.id.common_back_img, "field 'commonBackImg' and method 'onViewClicked'");
      target.commonBackImg = finder.castView(view, R.id.common_back_img, "field 'commonBackImg'");
      commonBackImgView = view;
      // Both listeners forward to the same onViewClicked, which tells the views apart by id; the
      // debouncing base class drops rapid repeat clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.editTextSearchSelect = finder.findRequiredViewAsType(source, R.id.editText_search_select, "field 'editTextSearchSelect'", EditText.class);
      target.layoutSearchSelect = finder.findRequiredViewAsType(source, R.id.layout_search_select, "field 'layoutSearchSelect'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
      target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
      tvSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
      target.nodata_top = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'nodata_top'", RelativeLayout.class);
      target.noData_text = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noData_text'", TextView.class);
      target.recyclerView_history = finder.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerView_history'", RecyclerView.class);
      target.line_history = finder.findRequiredViewAsType(source, R.id.line_history, "field 'line_history'", RelativeLayout.class);
      target.clear_history = finder.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'clear_history'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call ends by setting target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_search = null;
      target.commonBackImg = null;
      target.editTextSearchSelect = null;
      target.layoutSearchSelect = null;
      target.tvSearch = null;
      target.recycle = null;
      target.swipe = null;
      target.nodata_top = null;
      target.noData_text = null;
      target.recyclerView_history = null;
      target.line_history = null;
      target.clear_history = null;

      // Clearing the listeners matters because the anonymous listeners capture target, so the
      // views would otherwise keep the activity reachable.
      commonBackImgView.setOnClickListener(null);
      commonBackImgView = null;
      tvSearchView.setOnClickListener(null);
      tvSearchView = null;

      this.target = null;
    }
  }
}
