/*
 * Connects each view field of an adapter row holder to the view with the same id in the given
 * source, and later clears those fields again. bind passes the holder, finder and source to an
 * InnerUnbinder whose constructor performs every lookup. unbind sets all nineteen fields back to
 * null and then drops its own reference to the holder, so it can run only once per binding.
 */
package com.pribezo.meteordog.homeModule.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UniversalAdapter$UniversalViewHolder$$ViewBinder<T extends UniversalAdapter.UniversalViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the unbinder's constructor, so every field is set before bind
    // returns; the returned object is the only handle for undoing this binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UniversalAdapter.UniversalViewHolder> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterward marks the bindings as
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes the view id, a field description used in error text and the expected
      // class. A missing id or a view of another class makes the lookup fail, so the row layout
      // must hold all nineteen views.
      target.recy_item_im = finder.findRequiredViewAsType(source, R.id.recy_item_im, "field 'recy_item_im'", SimpleDraweeView.class);
      target.image_video = finder.findRequiredViewAsType(source, R.id.image_video, "field 'image_video'", ImageView.class);
      target.tv_into_shop = finder.findRequiredViewAsType(source, R.id.tv_into_shop, "field 'tv_into_shop'", TextView.class);
      target.tv_into_hello = finder.findRequiredViewAsType(source, R.id.tv_into_hello, "field 'tv_into_hello'", TextView.class);
      target.tv_into_focus = finder.findRequiredViewAsType(source, R.id.tv_into_focus, "field 'tv_into_focus'", TextView.class);
      target.btn_moreService = finder.findRequiredViewAsType(source, R.id.btn_moreService, "field 'btn_moreService'", LinearLayout.class);
      target.imageView_service_1 = finder.findRequiredViewAsType(source, R.id.imageView_service_1, "field 'imageView_service_1'", SimpleDraweeView.class);
      target.tv_service_title_1 = finder.findRequiredViewAsType(source, R.id.tv_service_title_1, "field 'tv_service_title_1'", TextView.class);
      target.tv_service_price_1 = finder.findRequiredViewAsType(source, R.id.tv_service_price_1, "field 'tv_service_price_1'", TextView.class);
      target.imageView_service_2 = finder.findRequiredViewAsType(source, R.id.imageView_service_2, "field 'imageView_service_2'", SimpleDraweeView.class);
      target.tv_service_title_2 = finder.findRequiredViewAsType(source, R.id.tv_service_title_2, "field 'tv_service_title_2'", TextView.class);
      target.tv_service_price_2 = finder.findRequiredViewAsType(source, R.id.tv_service_price_2, "field 'tv_service_price_2'", TextView.class);
      target.btn_moreDemand = finder.findRequiredViewAsType(source, R.id.btn_moreDemand, "field 'btn_moreDemand'", LinearLayout.class);
      target.imageView_demand_1 = finder.findRequiredViewAsType(source, R.id.imageView_demand_1, "field 'imageView_demand_1'", SimpleDraweeView.class);
      target.tv_demand_title_1 = finder.findRequiredViewAsType(source, R.id.tv_demand_title_1, "field 'tv_demand_title_1'", TextView.class);
      target.tv_demand_price_1 = finder.findRequiredViewAsType(source, R.id.tv_demand_price_1, "field 'tv_demand_price_1'", TextView.class);
      target.imageView_demand_2 = finder.findRequiredViewAsType(source, R.id.imageView_demand_2, "field 'imageView_demand_2'", SimpleDraweeView.class);
      target.tv_demand_title_2 = finder.findRequiredViewAsType(source, R.id.tv_demand_title_2, "field 'tv_demand_title_2'", TextView.class);
      target.tv_demand_price_2 = finder.findRequiredViewAsType(source, R.id.tv_demand_price_2, "field 'tv_demand_price_2'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the field null and throws instead of clearing the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recy_item_im = null;
      target.image_video = null;
      target.tv_into_shop = null;
      target.tv_into_hello = null;
      target.tv_into_focus = null;
      target.btn_moreService = null;
      target.imageView_service_1 = null;
      target.tv_service_title_1 = null;
      target.tv_service_price_1 = null;
      target.imageView_service_2 = null;
      target.tv_service_title_2 = null;
      target.tv_service_price_2 = null;
      target.btn_moreDemand = null;
      target.imageView_demand_1 = null;
      target.tv_demand_title_1 = null;
      target.tv_demand_price_1 = null;
      target.imageView_demand_2 = null;
      target.tv_demand_title_2 = null;
      target.tv_demand_price_2 = null;

      // Reset only after the holder's fields are nulled; this is what lets the check above reject
      // a repeated call.
      this.target = null;
    }
  }
}
