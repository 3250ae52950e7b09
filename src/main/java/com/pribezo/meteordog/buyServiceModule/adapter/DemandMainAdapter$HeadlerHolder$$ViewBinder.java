/*
 * Assigns the three view fields of DemandMainAdapter.HeadlerHolder from views found by id under
 * source, failing on the first id that is absent or of the wrong type.
 */
package com.pribezo.meteordog.buyServiceModule.adapter;

import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/** Binds the fields of DemandMainAdapter.HeadlerHolder to the views with their ids (no annotation processor runs). */
public class DemandMainAdapter$HeadlerHolder$$ViewBinder<T extends DemandMainAdapter.HeadlerHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    target.category_recyclerView = finder.findRequiredViewAsType(source, R.id.category_recyclerView, "field 'category_recyclerView'", RecyclerView.class);
    target.img_my_appointment = finder.findRequiredViewAsType(source, R.id.img_my_appointment, "field 'img_my_appointment'", ImageView.class);
    target.img_nearby_toSee = finder.findRequiredViewAsType(source, R.id.img_nearby_toSee, "field 'img_nearby_toSee'", ImageView.class);
    // No unbinding is set up: Unbinder.EMPTY leaves these fields pointing at their views.
    return Unbinder.EMPTY;
  }
}
