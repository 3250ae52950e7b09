/*
 * Fills the sell-service row holder's sixteen view fields by looking each one up by id in the
 * given source, and empties them on unbind. bind only builds an InnerUnbinder, whose constructor
 * performs every lookup. That object must later be unbound exactly once.
 */
package com.pribezo.meteordog.sellServiceModule.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class SellServiceBottomNewAdapter$ViewHolder$$ViewBinder<T extends SellServiceBottomNewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The finder and source are used only during construction; the returned object keeps just the
    // holder.
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Keeps the holder so unbind can clear it; null means the bindings were already released.
   */
  protected static class InnerUnbinder<T extends SellServiceBottomNewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The avatar is bound as a plain ImageView here, unlike the recommendation row. Each lookup
      // throws, naming the field, if its id is missing or holds another view type.
      target.circleImageView_ivAvatar = finder.findRequiredViewAsType(source, R.id.circleImageView_ivAvatar, "field 'circleImageView_ivAvatar'", ImageView.class);
      target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
      target.tv_user_gender = finder.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tv_user_gender'", ImageView.class);
      target.tv_user_birthday_time = finder.findRequiredViewAsType(source, R.id.tv_user_birthday_time, "field 'tv_user_birthday_time'", TextView.class);
      target.tv_user_liuxingzhi = finder.findRequiredViewAsType(source, R.id.tv_user_liuxingzhi, "field 'tv_user_liuxingzhi'", TextView.class);
      target.tv_distance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
      target.activity_title = finder.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
      target.activity_content = finder.findRequiredViewAsType(source, R.id.activity_content, "field 'activity_content'", TextView.class);
      target.activity_price = finder.findRequiredViewAsType(source, R.id.activity_price, "field 'activity_price'", TextView.class);
      target.activity_price_unit = finder.findRequiredViewAsType(source, R.id.activity_price_unit, "field 'activity_price_unit'", TextView.class);
      // The media grid and the buy button are the views that the adapter's onBind wires to the
      // picture adapter and to the adapter's click listener.
      target.sell_service_recyclerView = finder.findRequiredViewAsType(source, R.id.sell_service_recyclerView, "field 'sell_service_recyclerView'", RecyclerView.class);
      target.relativeLayout_click_zan = finder.findRequiredViewAsType(source, R.id.relativeLayout_click_zan, "field 'relativeLayout_click_zan'", RelativeLayout.class);
      target.img_click_zan = finder.findRequiredViewAsType(source, R.id.img_click_zan, "field 'img_click_zan'", ImageView.class);
      target.tv_click_zan_count = finder.findRequiredViewAsType(source, R.id.tv_click_zan_count, "field 'tv_click_zan_count'", TextView.class);
      target.tv_service_count = finder.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tv_service_count'", TextView.class);
      target.img_buyservice = finder.findRequiredViewAsType(source, R.id.img_buyservice, "field 'img_buyservice'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is cleared, so the holder keeps no references to the
      // row's views.
      target.circleImageView_ivAvatar = null;
      target.tv_user_name = null;
      target.tv_user_gender = null;
      target.tv_user_birthday_time = null;
      target.tv_user_liuxingzhi = null;
      target.tv_distance = null;
      target.activity_title = null;
      target.activity_content = null;
      target.activity_price = null;
      target.activity_price_unit = null;
      target.sell_service_recyclerView = null;
      target.relativeLayout_click_zan = null;
      target.img_click_zan = null;
      target.tv_click_zan_count = null;
      target.tv_service_count = null;
      target.img_buyservice = null;

      // Marks the bindings as released, so any later unbind hits the check above.
      this.target = null;
    }
  }
}
