/*
 * Generated ButterKnife binder that fills BuyMainAdapter.ViewHolder fields with views found by
 * resource id in a row layout. bind hands the holder to an InnerUnbinder, and that constructor
 * performs every lookup. Each lookup is required and typed, so a missing id or a view of the wrong
 * class fails while the holder is being built. unbind later clears the same fields and the stored
 * holder. A second unbind throws, so each binding can be released only once.
 */
package com.pribezo.meteordog.BuyserviceModeleNew;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * ViewBinder implementation that ButterKnife selects for the holder type. bind keeps no state of
 * its own; each call creates a separate unbinder.
 */
public class BuyMainAdapter$ViewHolder$$ViewBinder<T extends BuyMainAdapter.ViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound holder so unbind can reach the same fields. The holder is null after unbind,
   * which marks the binding as released.
   */
  protected static class InnerUnbinder<T extends BuyMainAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Lookup order follows the field order of the holder. If one lookup fails, the fields after it
     * are left unassigned.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.imge_head_photo = finder.findRequiredViewAsType(source, R.id.imge_head_photo, "field 'imge_head_photo'", ImageView.class);
      target.layout_into_shop = finder.findRequiredViewAsType(source, R.id.layout_into_shop, "field 'layout_into_shop'", LinearLayout.class);
      target.layout_into_hello = finder.findRequiredViewAsType(source, R.id.layout_into_hello, "field 'layout_into_hello'", LinearLayout.class);
      target.layout_into_focus = finder.findRequiredViewAsType(source, R.id.layout_into_focus, "field 'layout_into_focus'", LinearLayout.class);
      target.text_nickName = finder.findRequiredViewAsType(source, R.id.text_nickName, "field 'text_nickName'", TextView.class);
      target.imageView_sex = finder.findRequiredViewAsType(source, R.id.imageView_sex, "field 'imageView_sex'", ImageView.class);
      target.btn_buyService = finder.findRequiredViewAsType(source, R.id.btn_buyService, "field 'btn_buyService'", LinearLayout.class);
      target.tv_sellOrbuy = finder.findRequiredViewAsType(source, R.id.tv_sellOrbuy, "field 'tv_sellOrbuy'", TextView.class);
      target.text_liuxingzhi = finder.findRequiredViewAsType(source, R.id.text_liuxingzhi, "field 'text_liuxingzhi'", TextView.class);
      target.text_distance = finder.findRequiredViewAsType(source, R.id.text_distance, "field 'text_distance'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.text_text_content = finder.findRequiredViewAsType(source, R.id.text_text_content, "field 'text_text_content'", TextView.class);
      target.text_content = finder.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_service_count = finder.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tv_service_count'", TextView.class);
      target.tv_service_price = finder.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tv_service_price'", TextView.class);
      // The holder field itemView is taken from the id demand_linear_itemview, not from an id of
      // the same name. This is the row's root layout, which the adapter makes clickable.
      target.itemView = finder.findRequiredViewAsType(source, R.id.demand_linear_itemview, "field 'itemView'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run. That is why repeated calls throw instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imge_head_photo = null;
      target.layout_into_shop = null;
      target.layout_into_hello = null;
      target.layout_into_focus = null;
      target.text_nickName = null;
      target.imageView_sex = null;
      target.btn_buyService = null;
      target.tv_sellOrbuy = null;
      target.text_liuxingzhi = null;
      target.text_distance = null;
      target.recyclerView = null;
      target.text_text_content = null;
      target.text_content = null;
      target.tv_title = null;
      target.tv_service_count = null;
      target.tv_service_price = null;
      target.itemView = null;

      // Dropping the reference after the fields are cleared releases the holder and arms the
      // repeat-call check above.
      this.target = null;
    }
  }
}
