/*
 * Sets IssuingFragment's four annotated view fields, the XRecyclerView and the empty-state layout,
 * image and message, from views looked up in the given source, and clears them on unbind. bind
 * runs every lookup at once in the InnerUnbinder constructor. The returned Unbinder keeps the
 * target until unbind is called.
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

public class IssuingFragment$$ViewBinder<T extends com.pribezo.meteordog.my.fragment.IssuingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pribezo.meteordog.my.fragment.IssuingFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a view of another class makes the lookup throw.
      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
      target.nodata_layout = finder.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", RelativeLayout.class);
      target.nodata_img = finder.findRequiredViewAsType(source, R.id.noData_img, "field 'nodata_img'", ImageView.class);
      target.nodata_message = finder.findRequiredViewAsType(source, R.id.noData_Message, "field 'nodata_message'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind throws, since the first call already nulled the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xRecyclerView = null;
      target.nodata_layout = null;
      target.nodata_img = null;
      target.nodata_message = null;

      this.target = null;
    }
  }
}
