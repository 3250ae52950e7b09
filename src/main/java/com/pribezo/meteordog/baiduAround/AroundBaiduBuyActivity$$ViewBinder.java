/*
 * Binds six view fields of the activity to views found by resource id in the given source, and
 * clears them again on unbind. bind returns an InnerUnbinder whose constructor runs every lookup
 * at once through the Finder. The unbinder keeps the target so that unbind can null each field and
 * then drop the target.
 */
package com.pribezo.meteordog.baiduAround;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.ExpandMenuView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class AroundBaiduBuyActivity$$ViewBinder<T extends AroundBaiduBuyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups happen in the InnerUnbinder constructor, so the target's fields are set before
    // bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AroundBaiduBuyActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup gets a field description for its failure message, so a missing or
      // wrongly typed view fails the bind here rather than later at first use.
      target.map_back_iv = finder.findRequiredViewAsType(source, R.id.map_toolbar_back, "field 'map_back_iv'", ImageView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.map_pop_recycleview, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
      target.input_edit = finder.findRequiredViewAsType(source, R.id.editText_search_select, "field 'input_edit'", EditText.class);
      target.expandTabView = finder.findRequiredViewAsType(source, R.id.expandTabView, "field 'expandTabView'", ExpandMenuView.class);
      target.linearLayout_nodata = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'linearLayout_nodata'", RelativeLayout.class);
      target.noData_text = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noData_text'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target reference is nulled at the end of unbind, so this check makes a second call
      // throw instead of running again on a cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.map_back_iv = null;
      target.recyclerView = null;
      target.input_edit = null;
      target.expandTabView = null;
      target.linearLayout_nodata = null;
      target.noData_text = null;

      this.target = null;
    }
  }
}
