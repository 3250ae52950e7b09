/*
 * Binds nine views of ReleaseSuccessBuyActivity by resource id into its package-visible fields and
 * clears them again on unbind. bind creates an InnerUnbinder whose constructor does every lookup
 * at once, and the returned Unbinder is what later releases those references.
 */
package com.pribezo.meteordog.ReleaseService;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class ReleaseSuccessBuyActivity$$ViewBinder<T extends ReleaseSuccessBuyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the InnerUnbinder constructor, so binding is complete by the time
    // this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReleaseSuccessBuyActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and cast to the field's type; the quoted string names the field
      // for the Finder's error message when the id is absent or the view has another type.
      target.foot_link_tv = finder.findRequiredViewAsType(source, R.id.release_success_seedetail_tv, "field 'foot_link_tv'", TextView.class);
      target.back_iv = finder.findRequiredViewAsType(source, R.id.release_success_buy_back_iv, "field 'back_iv'", ImageView.class);
      target.head_msg_tv = finder.findRequiredViewAsType(source, R.id.release_success_resuccess_tv, "field 'head_msg_tv'", TextView.class);
      target.url_iv = finder.findRequiredViewAsType(source, R.id.release_success_resuccess_iv, "field 'url_iv'", ImageView.class);
      target.center_msg_tv = finder.findRequiredViewAsType(source, R.id.release_success_rl_tv, "field 'center_msg_tv'", TextView.class);
      target.back_main_tv = finder.findRequiredViewAsType(source, R.id.release_success_back_main_tv, "field 'back_main_tv'", TextView.class);
      target.contiue_tv = finder.findRequiredViewAsType(source, R.id.release_success_contiue_tv, "field 'contiue_tv'", TextView.class);
      target.recommend_service_layout = finder.findRequiredViewAsType(source, R.id.recommend_service_layout, "field 'recommend_service_layout'", RelativeLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.foot_link_tv = null;
      target.back_iv = null;
      target.head_msg_tv = null;
      target.url_iv = null;
      target.center_msg_tv = null;
      target.back_main_tv = null;
      target.contiue_tv = null;
      target.recommend_service_layout = null;
      target.recyclerView = null;

      // Dropping the target reference marks these bindings as cleared, so the activity is no
      // longer held by this unbinder.
      this.target = null;
    }
  }
}
