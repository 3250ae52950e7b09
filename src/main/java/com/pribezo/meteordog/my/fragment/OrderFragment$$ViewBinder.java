/*
 * Binds six view fields of an OrderFragment from a layout source, and clears them again. bind
 * hands the work to InnerUnbinder. Its constructor looks up each view by id through the Finder and
 * stores it in the target's field, and its unbind nulls the same fields. The returned Unbinder can
 * be unbound once; a second call throws.
 */
package com.pribezo.meteordog.my.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.custom.RecommandView;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

public class OrderFragment$$ViewBinder<T extends com.pribezo.meteordog.my.fragment.OrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pribezo.meteordog.my.fragment.OrderFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType needs a view with this id of the given class, and the quoted text
      // names the field in the error raised when it is missing.
      target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
      // Ids and field names do not match one to one here: noDataLayout comes from recommend_data
      // and noDataText from noData_recommend_text.
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.recommend_data, "field 'noDataLayout'", LinearLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.noData_recommend_text, "field 'noDataText'", TextView.class);
      target.totalLayout = finder.findRequiredViewAsType(source, R.id.totalLayout, "field 'totalLayout'", RelativeLayout.class);
      target.recommandView = finder.findRequiredViewAsType(source, R.id.recommendview, "field 'recommandView'", RecommandView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of the first call, so a repeated unbind fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recycle = null;
      target.swipe = null;
      target.noDataLayout = null;
      target.noDataText = null;
      target.totalLayout = null;
      target.recommandView = null;

      // Dropping the reference lets the fragment be collected even while this Unbinder is still
      // held.
      this.target = null;
    }
  }
}
