/*
 * Binds the views of a ForgetPasswordActivity layout to the activity's fields and sends every
 * click to its single onViewClicked handler. bind returns an InnerUnbinder whose constructor does
 * all lookups and wires the listeners. The three clickable views are kept in fields so unbind can
 * detach their listeners later. unbind works once per binding, because it clears target and a
 * second call throws.
 */
package com.pribezo.meteordog.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target and the clickable views from construction until unbind.
   */
  protected static class InnerUnbinder<T extends ForgetPasswordActivity> implements Unbinder {
    private View view2131755289;

    private View view2131755517;

    private View view2131755307;

    protected T target;

    /**
     * Each findRequired lookup throws when source has no view with that id, so the layout must
     * contain all of them. target is final here because the anonymous listeners capture it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.longinPhone = finder.findRequiredViewAsType(source, R.id.longin_phone, "field 'longinPhone'", EditText.class);
      target.messagePhone = finder.findRequiredViewAsType(source, R.id.message_phone, "field 'messagePhone'", EditText.class);
      // longin_get_message is both a field on the activity and a click target, so it is looked up
      // once as a plain View and then cast to the field type.
      view = finder.findRequiredView(source, R.id.longin_get_message, "field 'longinGetMessage' and method 'onViewClicked'");
      target.longinGetMessage = finder.castView(view, R.id.longin_get_message, "field 'longinGetMessage'");
      view2131755289 = view;
      // DebouncingOnClickListener ignores rapid repeat taps. Every listener here passes the
      // clicked view to onViewClicked, which tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.passWordLayout = finder.findRequiredViewAsType(source, R.id.password_Layout, "field 'passWordLayout'", LinearLayout.class);
      target.messageLayout = finder.findRequiredViewAsType(source, R.id.messageLayout, "field 'messageLayout'", LinearLayout.class);
      target.password = finder.findRequiredViewAsType(source, R.id.passward, "field 'password'", EditText.class);
      target.password1 = finder.findRequiredViewAsType(source, R.id.passward1, "field 'password1'", EditText.class);
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
      view2131755307 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of this method, so a second unbind ends up here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitleText = null;
      target.longinPhone = null;
      target.messagePhone = null;
      target.longinGetMessage = null;
      target.passWordLayout = null;
      target.messageLayout = null;
      target.password = null;
      target.password1 = null;

      // The listeners are removed so the views stop holding the anonymous objects that capture the
      // activity.
      view2131755289.setOnClickListener(null);
      view2131755289 = null;
      view2131755517.setOnClickListener(null);
      view2131755517 = null;
      view2131755307.setOnClickListener(null);
      view2131755307 = null;

      this.target = null;
    }
  }
}
