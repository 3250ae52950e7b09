package com.pribezo.meteordog.sellServiceModule.adapter;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/** Binds the fields of SellServiceMainAdapter.HeadlerHolder to the views with their ids (no annotation processor runs). */
public class SellServiceMainAdapter$HeadlerHolder$$ViewBinder<T extends SellServiceMainAdapter.HeadlerHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    target.category_recyclerView = finder.findRequiredViewAsType(source, R.id.category_recyclerView, "field 'category_recyclerView'", RecyclerView.class);
    return Unbinder.EMPTY;
  }
}
