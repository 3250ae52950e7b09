package com.pribezo.meteordog.sellServiceModule.adapter;

import com.pribezo.meteordog.view.ExpandMenuView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * Butter Knife binder for SellServiceMainAdapter.SelectHolder: assigns each @BindView field from the row view.
 */
public class SellServiceMainAdapter$SelectHolder$$ViewBinder<T extends SellServiceMainAdapter.SelectHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    target.expandTabView = finder.findRequiredViewAsType(source, R.id.expandTabView, "field 'expandTabView'", ExpandMenuView.class);
    target.layout_expandMenuView = finder.findRequiredViewAsType(source, R.id.layout_expandMenuView, "field 'layout_expandMenuView'", LinearLayout.class);
    return new Unbinder() {
      @Override
      public void unbind() {
        target.expandTabView = null;
        target.layout_expandMenuView = null;
      }
    };
  }
}
