package com.pribezo.meteordog.sellServiceModule.adapter;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * Butter Knife binder for SellServiceMainAdapter.HeadlerHolder: assigns each @BindView field from the row view.
 */
public class SellServiceMainAdapter$HeadlerHolder$$ViewBinder<T extends SellServiceMainAdapter.HeadlerHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    target.category_recyclerView = finder.findRequiredViewAsType(source, R.id.category_recyclerView, "field 'category_recyclerView'", RecyclerView.class);
    return new Unbinder() {
      @Override
      public void unbind() {
        target.category_recyclerView = null;
      }
    };
  }
}
