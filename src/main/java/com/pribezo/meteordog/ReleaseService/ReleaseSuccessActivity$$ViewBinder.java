/*
 * Binds the ten views of the successful-release screen into the activity's fields by view ID and
 * clears them all on unbind. These include the headers, the buttons, the recommendation panel and
 * its list. The fields must be set before the activity's click wiring and event handling touch
 * them, because those methods dereference the bound views.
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

public class ReleaseSuccessActivity$$ViewBinder<T extends ReleaseSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReleaseSuccessActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required. If the layout is missing any of these IDs, or holds a view of
      // another class, binding fails at once and names the field, rather than leaving a null for
      // later.
      target.foot_link_tv = finder.findRequiredViewAsType(source, R.id.release_success_seedetail_tv, "field 'foot_link_tv'", TextView.class);
      target.back_iv = finder.findRequiredViewAsType(source, R.id.release_success_back_iv, "field 'back_iv'", ImageView.class);
      target.head_msg_tv = finder.findRequiredViewAsType(source, R.id.release_success_resuccess_tv, "field 'head_msg_tv'", TextView.class);
      target.url_iv = finder.findRequiredViewAsType(source, R.id.release_success_resuccess_iv, "field 'url_iv'", ImageView.class);
      target.center_msg_tv = finder.findRequiredViewAsType(source, R.id.release_success_rl_tv, "field 'center_msg_tv'", TextView.class);
      target.back_main_tv = finder.findRequiredViewAsType(source, R.id.release_success_back_tv, "field 'back_main_tv'", TextView.class);
      target.contiue_release_tv = finder.findRequiredViewAsType(source, R.id.release_success_contiue_tv, "field 'contiue_release_tv'", TextView.class);
      target.recommend_service_layout = finder.findRequiredViewAsType(source, R.id.recommend_service_layout, "field 'recommend_service_layout'", RelativeLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.btn_identify = finder.findRequiredViewAsType(source, R.id.btn_identify, "field 'btn_identify'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind is rejected with this exception, since the first one already dropped the
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.foot_link_tv = null;
      target.back_iv = null;
      target.head_msg_tv = null;
      target.url_iv = null;
      target.center_msg_tv = null;
      target.back_main_tv = null;
      target.contiue_release_tv = null;
      target.recommend_service_layout = null;
      target.recyclerView = null;
      target.btn_identify = null;

      // Clearing the target both marks this unbinder as used and drops its reference to the
      // activity.
      this.target = null;
    }
  }
}
