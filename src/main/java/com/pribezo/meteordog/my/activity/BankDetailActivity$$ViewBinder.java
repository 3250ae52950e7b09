/*
 * Binds a BankDetailActivity's four text views and its back-button click to views found through a
 * Finder, and clears them again. bind builds an InnerUnbinder, and its constructor fills the
 * target's fields. It also gives the back image a debouncing listener that forwards to
 * target.onClick. unbind may run only once: a second call finds target already null and throws.
 */
package com.pribezo.meteordog.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class BankDetailActivity$$ViewBinder<T extends BankDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BankDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept here so unbind can still detach the listener after the target's own fields are nulled.
     */
    private View backView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'title'", TextView.class);
      target.cardNo = finder.findRequiredViewAsType(source, R.id.CardNo, "field 'cardNo'", TextView.class);
      target.cardOrder = finder.findRequiredViewAsType(source, R.id.CardOrder, "field 'cardOrder'", TextView.class);
      target.cardAddr = finder.findRequiredViewAsType(source, R.id.CardAddr, "field 'cardAddr'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onClick'");
      backView = view;
      // The anonymous listener captures target, so the view holds a reference to the activity
      // until unbind removes this listener.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise hit a null backView.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.cardNo = null;
      target.cardOrder = null;
      target.cardAddr = null;

      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
