package com.pribezo.meteordog.sellServiceModule.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/** Binds the fields of SellServiceMainAdapter.NoDataHolder to the views with their ids (no annotation processor runs). */
public class SellServiceMainAdapter$NoDataHolder$$ViewBinder<T extends SellServiceMainAdapter.NoDataHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    target.noData_text = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noData_text'", TextView.class);
    return Unbinder.EMPTY;
  }
}
