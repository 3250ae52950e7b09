/*
 * Fills the recommendation row holder's view fields by looking each one up by id in the given
 * source, and empties them again on unbind. bind does no lookups itself. It builds an
 * InnerUnbinder whose constructor performs them all, and that same object must later be unbound,
 * and only once.
 */
package com.pribezo.meteordog.sellServiceModule.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RecommendServiceAdapter$ViewHolder$$ViewBinder<T extends RecommendServiceAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Holds the bound holder so unbind can reach it; a null target marks bindings that were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends RecommendServiceAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws, naming the field, if the id is missing or the view has another type,
      // so the row layout must contain all ten ids with these view types.
      target.circleImageView_ivAvatar = finder.findRequiredViewAsType(source, R.id.circleImageView_ivAvatar, "field 'circleImageView_ivAvatar'", SimpleDraweeView.class);
      target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
      target.tv_user_gender = finder.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tv_user_gender'", ImageView.class);
      // Ids and field names differ here and below, so a layout change must keep these ids, not the
      // field names, in step with the holder's annotations.
      target.tv_distance = finder.findRequiredViewAsType(source, R.id.jvliSum_tv, "field 'tv_distance'", TextView.class);
      target.liuxingzhi = finder.findRequiredViewAsType(source, R.id.liuxingzhiSum_tv, "field 'liuxingzhi'", TextView.class);
      target.activity_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'activity_title'", TextView.class);
      target.activity_content = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'activity_content'", TextView.class);
      target.activity_price = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'activity_price'", TextView.class);
      target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here rather than nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.circleImageView_ivAvatar = null;
      target.tv_user_name = null;
      target.tv_user_gender = null;
      target.tv_distance = null;
      target.liuxingzhi = null;
      target.activity_title = null;
      target.activity_content = null;
      target.activity_price = null;
      target.tv_type = null;
      target.recyclerView = null;

      this.target = null;
    }
  }
}
