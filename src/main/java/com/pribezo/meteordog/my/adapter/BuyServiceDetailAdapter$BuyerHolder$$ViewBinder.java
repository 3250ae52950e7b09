/*
 * Binds the eight view fields of a buyer-row holder to views looked up by id, and later clears
 * them. bind creates an InnerUnbinder, and its constructor does all of the lookups through the
 * Finder straight away. unbind nulls the same fields and drops the target, so each unbinder can be
 * unbound only once.
 */
package com.pribezo.meteordog.my.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class BuyServiceDetailAdapter$BuyerHolder$$ViewBinder<T extends BuyServiceDetailAdapter.BuyerHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder keeps the target; the fields are already assigned by the time this
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BuyServiceDetailAdapter.BuyerHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required, so a missing id fails here rather than leaving a null field; the
      // quoted field name labels that failure.
      target.buyNum = finder.findRequiredViewAsType(source, R.id.buy_num, "field 'buyNum'", TextView.class);
      target.personalInfoImg = finder.findRequiredViewAsType(source, R.id.personal_info_img, "field 'personalInfoImg'", ImageView.class);
      target.personalInfoImgNickName = finder.findRequiredViewAsType(source, R.id.personal_info_img_nickName, "field 'personalInfoImgNickName'", TextView.class);
      target.personalInfoImgGender = finder.findRequiredViewAsType(source, R.id.personal_info_img_gender, "field 'personalInfoImgGender'", ImageView.class);
      target.personalInfoImgAge = finder.findRequiredViewAsType(source, R.id.personal_info_img_age, "field 'personalInfoImgAge'", TextView.class);
      target.personalInfoImgStarValue = finder.findRequiredViewAsType(source, R.id.personal_info_img_star_value, "field 'personalInfoImgStarValue'", TextView.class);
      target.sendMessage = finder.findRequiredViewAsType(source, R.id.send_message, "field 'sendMessage'", TextView.class);
      target.selectHim = finder.findRequiredViewAsType(source, R.id.select_him, "field 'selectHim'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.buyNum = null;
      target.personalInfoImg = null;
      target.personalInfoImgNickName = null;
      target.personalInfoImgGender = null;
      target.personalInfoImgAge = null;
      target.personalInfoImgStarValue = null;
      target.sendMessage = null;
      target.selectHim = null;

      // Clearing the target last is what makes the guard above trip on the next call.
      this.target = null;
    }
  }
}
