package com.pribezo.meteordog.sellServiceModule.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/** Binds the fields of SellServiceMainAdapter.TOPBOTTONHolder to the views with their ids (no annotation processor runs). */
public class SellServiceMainAdapter$TOPBOTTONHolder$$ViewBinder<T extends SellServiceMainAdapter.TOPBOTTONHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    target.img_nearby_toSee = finder.findRequiredViewAsType(source, R.id.img_nearby_toSee, "field 'img_nearby_toSee'", ImageView.class);
    return Unbinder.EMPTY;
  }
}
