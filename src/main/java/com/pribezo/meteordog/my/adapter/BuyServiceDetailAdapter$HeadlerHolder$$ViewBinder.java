/*
 * Assigns HeadlerHolder's view fields for a row view and clears them again. bind builds an
 * InnerUnbinder, whose constructor does all the lookups on the given source. The returned
 * Unbinder's unbind sets every field it filled back to null. unbind can run only once per bind,
 * because it drops its target and throws on a second call.
 */
package com.pribezo.meteordog.my.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * Binds HeadlerHolder's fields to the views in the demand header row layout, as BuyerHolder's binder does.
 */
public class BuyServiceDetailAdapter$HeadlerHolder$$ViewBinder<T extends BuyServiceDetailAdapter.HeadlerHolder> implements ViewBinder<T> {
  /**
   * Lookups happen eagerly inside the InnerUnbinder constructor, so the fields are set by the time
   * this returns.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound holder so unbind knows which fields to clear; a null target marks the bindings
   * as released.
   */
  protected static class InnerUnbinder<T extends BuyServiceDetailAdapter.HeadlerHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent from source or the view is not of the
      // given class; the quoted field name goes into that error message.
      target.detailIcon = finder.findRequiredViewAsType(source, R.id.sell_detail_icon, "field 'detailIcon'", ImageView.class);
      target.detailTitle = finder.findRequiredViewAsType(source, R.id.sell_detail_title, "field 'detailTitle'", TextView.class);
      target.detailTitleinstruction = finder.findRequiredViewAsType(source, R.id.sell_detail_titleinstruction, "field 'detailTitleinstruction'", TextView.class);
      target.detailAlbumRecycle = finder.findRequiredViewAsType(source, R.id.sell_detail_album_recycle, "field 'detailAlbumRecycle'", RecyclerView.class);
      target.detailAlbumLead = finder.findRequiredViewAsType(source, R.id.sell_detail_album_lead, "field 'detailAlbumLead'", TextView.class);
      // Bound as a plain View, so a view of any type with this id satisfies the lookup.
      target.diciderView = finder.findRequiredViewAsType(source, R.id.sell_detail_price_divider, "field 'diciderView'", View.class);
      // RatingHolder's binder uses the same id; each binder searches only its own source view, so
      // the two do not collide.
      target.ratingBarLayout = finder.findRequiredViewAsType(source, R.id.ratingBar_layout, "field 'ratingBarLayout'", LinearLayout.class);
      target.setviceType = finder.findRequiredViewAsType(source, R.id.sell_setvice_type, "field 'setviceType'", TextView.class);
      target.setvicePublish = finder.findRequiredViewAsType(source, R.id.sell_setvice_publish, "field 'setvicePublish'", TextView.class);
      target.publishTime = finder.findRequiredViewAsType(source, R.id.sell_setvice_publish_time, "field 'publishTime'", TextView.class);
      target.setviceExpiration = finder.findRequiredViewAsType(source, R.id.sell_setvice_expiration, "field 'setviceExpiration'", TextView.class);
      target.setviceExpiration1 = finder.findRequiredViewAsType(source, R.id.sell_setvice_expiration1, "field 'setviceExpiration1'", TextView.class);
      target.setviceRequest = finder.findRequiredViewAsType(source, R.id.sell_setvice_request, "field 'setviceRequest'", TextView.class);
      target.setviceCategory = finder.findRequiredViewAsType(source, R.id.sell_setvice_category, "field 'setviceCategory'", TextView.class);
      target.setviceAreainstruction = finder.findRequiredViewAsType(source, R.id.sell_setvice_areainstruction, "field 'setviceAreainstruction'", TextView.class);
      target.setviceAreainstruction1 = finder.findRequiredViewAsType(source, R.id.sell_setvice_areainstruction1, "field 'setviceAreainstruction1'", TextView.class);
      target.setvicePrice = finder.findRequiredViewAsType(source, R.id.sell_setvice_price, "field 'setvicePrice'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after the holder was released, fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing all 17 fields drops the holder's references to the row's views.
      target.detailIcon = null;
      target.detailTitle = null;
      target.detailTitleinstruction = null;
      target.detailAlbumRecycle = null;
      target.detailAlbumLead = null;
      target.diciderView = null;
      target.ratingBarLayout = null;
      target.setviceType = null;
      target.setvicePublish = null;
      target.publishTime = null;
      target.setviceExpiration = null;
      target.setviceExpiration1 = null;
      target.setviceRequest = null;
      target.setviceCategory = null;
      target.setviceAreainstruction = null;
      target.setviceAreainstruction1 = null;
      target.setvicePrice = null;

      // Cleared last, which arms the check above for any repeated call.
      this.target = null;
    }
  }
}
