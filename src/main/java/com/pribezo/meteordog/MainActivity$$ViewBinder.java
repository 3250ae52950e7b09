/*
 * Binds the main activity's view fields to views found in a source, and clears them again on
 * unbind. bind creates an InnerUnbinder. Its constructor looks up each view id and assigns the
 * result to the matching field of the target. The returned Unbinder later nulls those same fields
 * and drops its own target reference, so it works only once.
 */
package com.pribezo.meteordog;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.view.NoScrollViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is a required one. The description string passed with each id names the field,
     * so ButterKnife's error for a missing or wrongly typed view says which field failed.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.frame_layout_main = finder.findRequiredViewAsType(source, R.id.frame_layout_main, "field 'frame_layout_main'", RelativeLayout.class);
      target.ll_bottom_left = finder.findRequiredViewAsType(source, R.id.ll_bottom_left, "field 'll_bottom_left'", RadioGroup.class);
      target.rbTab1 = finder.findRequiredViewAsType(source, R.id.rb_tab1, "field 'rbTab1'", RadioButton.class);
      target.rbTab2 = finder.findRequiredViewAsType(source, R.id.rb_tab2, "field 'rbTab2'", RadioButton.class);
      target.rbTab3 = finder.findRequiredViewAsType(source, R.id.rb_tab3, "field 'rbTab3'", RadioButton.class);
      target.rbTab4 = finder.findRequiredViewAsType(source, R.id.rb_tab4, "field 'rbTab4'", RadioButton.class);
      target.rbTab5 = finder.findRequiredViewAsType(source, R.id.rb_tab5, "field 'rbTab5'", RadioButton.class);
      target.unread_msg_number = finder.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'unread_msg_number'", TextView.class);
      // The pager field is bound from the fl_content id, which does not match the field's name.
      target.mainViewPager = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'mainViewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.frame_layout_main = null;
      target.ll_bottom_left = null;
      target.rbTab1 = null;
      target.rbTab2 = null;
      target.rbTab3 = null;
      target.rbTab4 = null;
      target.rbTab5 = null;
      target.unread_msg_number = null;
      target.mainViewPager = null;

      this.target = null;
    }
  }
}
