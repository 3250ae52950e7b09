package com.pribezo.meteordog.sellServiceModule.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * Butter Knife binder for SellServiceMainAdapter.NoDataHolder: assigns each @BindView field from the row view.
 */
public class SellServiceMainAdapter$NoDataHolder$$ViewBinder<T extends SellServiceMainAdapter.NoDataHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    target.noData_text = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noData_text'", TextView.class);
    return new Unbinder() {
      @Override
      public void unbind() {
        target.noData_text = null;
      }
    };
  }
}
