package com.pribezo.meteordog.sellServiceModule.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * Butter Knife binder for SellServiceMainAdapter.TOPBOTTONHolder: assigns each @BindView field from the row view.
 */
public class SellServiceMainAdapter$TOPBOTTONHolder$$ViewBinder<T extends SellServiceMainAdapter.TOPBOTTONHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    target.img_nearby_toSee = finder.findRequiredViewAsType(source, R.id.img_nearby_toSee, "field 'img_nearby_toSee'", ImageView.class);
    return new Unbinder() {
      @Override
      public void unbind() {
        target.img_nearby_toSee = null;
      }
    };
  }
}
