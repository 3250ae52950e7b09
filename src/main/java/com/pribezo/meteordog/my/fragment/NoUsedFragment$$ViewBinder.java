/*
 * Binds NoUsedFragment's list view and its empty-state views into the fragment's fields by
 * resource id, and nulls them again on unbind. No click listeners are set, so unbind only clears
 * the four fields and the target. A second unbind throws because target is null by then.
 */
package com.pribezo.meteordog.my.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NoUsedFragment$$ViewBinder<T extends NoUsedFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NoUsedFragment> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call fails, reporting the given field description, if the view
     * is missing or of another type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
      target.nodata_layout = finder.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", RelativeLayout.class);
      target.nodata_message = finder.findRequiredViewAsType(source, R.id.noData_Message, "field 'nodata_message'", TextView.class);
      target.nodata_img = finder.findRequiredViewAsType(source, R.id.noData_img, "field 'nodata_img'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xRecyclerView = null;
      target.nodata_layout = null;
      target.nodata_message = null;
      target.nodata_img = null;

      this.target = null;
    }
  }
}
