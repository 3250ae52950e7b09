/*
 * Wires BarginFragment's four annotated view fields to views found in the given source through
 * ButterKnife, and clears them again on unbind. bind creates an InnerUnbinder whose constructor
 * does every lookup at once, so the fields are set before bind returns. The returned Unbinder
 * keeps the target until unbind is called.
 */
package com.pribezo.meteordog.my.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.custom.RecommandView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BarginFragment$$ViewBinder<T extends com.pribezo.meteordog.my.fragment.BarginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pribezo.meteordog.my.fragment.BarginFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
      // the quoted field name goes into that error message.
      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.barginList_xrecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
      target.nodata = finder.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
      target.noData_text = finder.findRequiredViewAsType(source, R.id.nodata_text, "field 'noData_text'", TextView.class);
      target.nodata_recommend = finder.findRequiredViewAsType(source, R.id.nodata_recommend, "field 'nodata_recommend'", RecommandView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call already set the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.xRecyclerView = null;
      target.nodata = null;
      target.noData_text = null;
      target.nodata_recommend = null;

      this.target = null;
    }
  }
}
