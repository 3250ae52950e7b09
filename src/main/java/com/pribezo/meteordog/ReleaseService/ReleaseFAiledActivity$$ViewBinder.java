/*
 * Binds the five views of the failed-release screen into fields of the activity, looking each one
 * up by its view ID in the given source, and releases them again on unbind. Bind must run before
 * the activity reads those fields, and unbind may run only once.
 */
package com.pribezo.meteordog.ReleaseService;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class ReleaseFAiledActivity$$ViewBinder<T extends ReleaseFAiledActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReleaseFAiledActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the layout lacks the ID, or the view is not of the given
      // class, the finder fails with the quoted field name in its message.
      target.fool_link_tv = finder.findRequiredViewAsType(source, R.id.release_fail_back_tv, "field 'fool_link_tv'", TextView.class);
      target.back_iv = finder.findRequiredViewAsType(source, R.id.release_fail_back, "field 'back_iv'", ImageView.class);
      target.head_msg_tv = finder.findRequiredViewAsType(source, R.id.release_fail_refail_tv, "field 'head_msg_tv'", TextView.class);
      target.center_msg_tv = finder.findRequiredViewAsType(source, R.id.release_fail_rl_tv, "field 'center_msg_tv'", TextView.class);
      target.url_iv = finder.findRequiredViewAsType(source, R.id.release_fail_iv, "field 'url_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.fool_link_tv = null;
      target.back_iv = null;
      target.head_msg_tv = null;
      target.center_msg_tv = null;
      target.url_iv = null;

      this.target = null;
    }
  }
}
