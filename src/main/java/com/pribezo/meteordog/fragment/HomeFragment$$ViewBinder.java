/*
 * Wires the fragment's three annotated view fields from fragment_home when bind is called, and
 * clears them again in unbind. bind creates an InnerUnbinder, and its constructor does the
 * lookups. The returned Unbinder keeps the target until unbind nulls it, so each binding can be
 * undone only once.
 */
package com.pribezo.meteordog.fragment;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.customListView.SmoothListView;

/**
 * Binds HomeFragment's annotated fields to the views of fragment_home; the fragment has no bound
 * click handlers.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups run inside the InnerUnbinder constructor, so when this returns every field is
    // set; a required view that is absent makes the lookup throw instead.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // layout_netWork_bad is HomeFragment's own field, which hides the one of BaseFragment.
      target.smoothListView = finder.findRequiredViewAsType(source, R.id.listView, "field 'smoothListView'", SmoothListView.class);
      target.layout_netWork_bad = finder.findRequiredViewAsType(source, R.id.layout_netWork_bad, "field 'layout_netWork_bad'", RelativeLayout.class);
      target.fragment_main = finder.findRequiredViewAsType(source, R.id.fragment_main, "field 'fragment_main'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, rather than quietly clearing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.smoothListView = null;
      target.layout_netWork_bad = null;
      target.fragment_main = null;

      // Dropping the reference marks this binding as spent and stops it holding on to the
      // fragment.
      this.target = null;
    }
  }
}
