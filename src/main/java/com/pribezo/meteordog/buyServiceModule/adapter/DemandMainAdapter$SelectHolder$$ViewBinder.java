/*
 * Binds DemandMainAdapter.SelectHolder's ExpandMenuView field and a LinearLayout field by id. Each
 * lookup fails if the id is absent from source or if the view has another type.
 */
package com.pribezo.meteordog.buyServiceModule.adapter;

import com.pribezo.meteordog.view.ExpandMenuView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/** Binds the fields of DemandMainAdapter.SelectHolder to the views with their ids (no annotation processor runs). */
public class DemandMainAdapter$SelectHolder$$ViewBinder<T extends DemandMainAdapter.SelectHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // expandTabView is checked against the app's own ExpandMenuView class, so the layout must use
    // that custom view under this id.
    target.expandTabView = finder.findRequiredViewAsType(source, R.id.expandTabView, "field 'expandTabView'", ExpandMenuView.class);
    target.layout_expandMenuView = finder.findRequiredViewAsType(source, R.id.layout_expandMenuView, "field 'layout_expandMenuView'", LinearLayout.class);
    return Unbinder.EMPTY;
  }
}
