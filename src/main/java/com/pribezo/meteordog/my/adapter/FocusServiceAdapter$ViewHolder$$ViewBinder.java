/*
 * Connects the twelve view fields of FocusServiceAdapter.ViewHolder to views in a row by id, and
 * later clears them. bind returns an InnerUnbinder whose constructor does every lookup at once;
 * unbind nulls each field and drops the holder.
 */
package com.pribezo.meteordog.my.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class FocusServiceAdapter$ViewHolder$$ViewBinder<T extends FocusServiceAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Keeps a reference to the holder only until unbind, which makes a second unbind detectable.
   */
  protected static class InnerUnbinder<T extends FocusServiceAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the view to exist and have the given type; the quoted field name
      // appears only in the error raised when it does not.
      target.focusSelect = finder.findRequiredViewAsType(source, R.id.focus_select, "field 'focusSelect'", ImageView.class);
      target.focusIcon = finder.findRequiredViewAsType(source, R.id.focus_icon, "field 'focusIcon'", ImageView.class);
      target.focusNickName = finder.findRequiredViewAsType(source, R.id.focus_nickName, "field 'focusNickName'", TextView.class);
      target.focusGender = finder.findRequiredViewAsType(source, R.id.focus_gender, "field 'focusGender'", ImageView.class);
      target.focusAge = finder.findRequiredViewAsType(source, R.id.focus_age, "field 'focusAge'", TextView.class);
      target.focusStarValue = finder.findRequiredViewAsType(source, R.id.focus_star_value, "field 'focusStarValue'", TextView.class);
      target.focusType = finder.findRequiredViewAsType(source, R.id.focus_type, "field 'focusType'", TextView.class);
      target.focusLacation = finder.findRequiredViewAsType(source, R.id.focus_lacation, "field 'focusLacation'", TextView.class);
      target.focusServiceType = finder.findRequiredViewAsType(source, R.id.focus_service_type, "field 'focusServiceType'", TextView.class);
      target.focusServicePrice = finder.findRequiredViewAsType(source, R.id.focus_service_price, "field 'focusServicePrice'", TextView.class);
      target.focusServiceLayout = finder.findRequiredViewAsType(source, R.id.focus_service_layout, "field 'focusServiceLayout'", RelativeLayout.class);
      // The lable field is filled from the focus_service_lable id.
      target.lable = finder.findRequiredViewAsType(source, R.id.focus_service_lable, "field 'lable'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the target reference is nulled at the end of the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.focusSelect = null;
      target.focusIcon = null;
      target.focusNickName = null;
      target.focusGender = null;
      target.focusAge = null;
      target.focusStarValue = null;
      target.focusType = null;
      target.focusLacation = null;
      target.focusServiceType = null;
      target.focusServicePrice = null;
      target.focusServiceLayout = null;
      target.lable = null;

      this.target = null;
    }
  }
}
