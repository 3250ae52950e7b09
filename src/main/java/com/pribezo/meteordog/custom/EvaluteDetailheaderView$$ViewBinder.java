/*
 * Connects EvaluteDetailheaderView's view fields to the views of an inflated layout and later
 * clears them again. bind hands the work to InnerUnbinder, whose constructor looks up each ID in
 * source with findRequiredViewAsType and stores the result on the target. That lookup fails when a
 * view is missing or of the wrong type. The returned Unbinder keeps the target until unbind is
 * called, so bind must run before any of the fields are used.
 */
package com.pribezo.meteordog.custom;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.my.view.floatlayout.TagFlowLayout;

public class EvaluteDetailheaderView$$ViewBinder<T extends EvaluteDetailheaderView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EvaluteDetailheaderView> implements Unbinder {
    /**
     * Held only between bind and unbind; a null value marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup uses the same source that ButterKnife.bind passed in, here the inflated header
      // layout.
      target.flowLayout = finder.findRequiredViewAsType(source, R.id.float_layout, "field 'flowLayout'", TagFlowLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title, "field 'title_tv'", TextView.class);
      target.price_tv = finder.findRequiredViewAsType(source, R.id.price, "field 'price_tv'", TextView.class);
      target.avator_iv = finder.findRequiredViewAsType(source, R.id.avator_iv, "field 'avator_iv'", ImageView.class);
      target.evalute_content_tv = finder.findRequiredViewAsType(source, R.id.evalute_content, "field 'evalute_content_tv'", TextView.class);
      target.evalute_value_tv = finder.findRequiredViewAsType(source, R.id.evalute_value, "field 'evalute_value_tv'", TextView.class);
      target.evalute_date = finder.findRequiredViewAsType(source, R.id.evalute_date, "field 'evalute_date'", TextView.class);
      target.evalute_btn_tv = finder.findRequiredViewAsType(source, R.id.evalute_btn_tv, "field 'evalute_btn_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call throws here instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flowLayout = null;
      target.title_tv = null;
      target.price_tv = null;
      target.avator_iv = null;
      target.evalute_content_tv = null;
      target.evalute_value_tv = null;
      target.evalute_date = null;
      target.evalute_btn_tv = null;

      this.target = null;
    }
  }
}
