/*
 * Links the eight view fields of a DailyGoodShopViewHolder to views found by id in a source, and
 * can unlink them again. bind returns an InnerUnbinder. Its constructor looks up each view as a
 * required view of the declared type and assigns it, and its unbind sets every field back to null.
 */
package com.pribezo.meteordog.homeModule.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DailyGoodShopAdapter$DailyGoodShopViewHolder$$ViewBinder<T extends DailyGoodShopAdapter.DailyGoodShopViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DailyGoodShopAdapter.DailyGoodShopViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup throws instead of assigning null when the id is missing or the view has
      // another type. The quoted field name is used in that error message.
      target.image_service = finder.findRequiredViewAsType(source, R.id.image_service, "field 'image_service'", SimpleDraweeView.class);
      target.img_pic_movie = finder.findRequiredViewAsType(source, R.id.img_pic_movie, "field 'img_pic_movie'", ImageView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
      target.tv_into_shop = finder.findRequiredViewAsType(source, R.id.tv_into_shop, "field 'tv_into_shop'", TextView.class);
      target.tv_hello = finder.findRequiredViewAsType(source, R.id.tv_hello, "field 'tv_hello'", TextView.class);
      target.tv_focus = finder.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.image_service = null;
      target.img_pic_movie = null;
      target.recyclerView = null;
      target.tv_title = null;
      target.tv_content = null;
      target.tv_into_shop = null;
      target.tv_hello = null;
      target.tv_focus = null;

      // Clearing the reference marks the bindings as cleared and keeps the holder from being
      // retained through this object.
      this.target = null;
    }
  }
}
