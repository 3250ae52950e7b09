/*
 * Binds the fifteen views of an OrderAdapter.ViewHolder to their layout ids, and later clears
 * them. bind builds an InnerUnbinder, and that constructor does every lookup through the Finder,
 * so the holder is fully bound when bind returns. unbind nulls the same fields in the same order
 * and may run only once per binding.
 */
package com.pribezo.meteordog.my.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // No lookup happens here; the work is in the InnerUnbinder constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being bound. It is set to null by unbind, and that null marks the binding as
     * already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent from source or the view is not of the
      // given class. The quoted field name is used in that failure message.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.statu = finder.findRequiredViewAsType(source, R.id.statu, "field 'statu'", TextView.class);
      target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
      target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
      target.buyer = finder.findRequiredViewAsType(source, R.id.buyer, "field 'buyer'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
      target.rightBtn = finder.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
      target.leftBtn = finder.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
      // totalLayout is the only field bound as a RelativeLayout. Every other field is a TextView.
      target.totalLayout = finder.findRequiredViewAsType(source, R.id.totalLayout, "field 'totalLayout'", RelativeLayout.class);
      target.buyLead = finder.findRequiredViewAsType(source, R.id.buyer_lead, "field 'buyLead'", TextView.class);
      target.titleLead = finder.findRequiredViewAsType(source, R.id.title_lead, "field 'titleLead'", TextView.class);
      target.should_pay_sum = finder.findRequiredViewAsType(source, R.id.should_pay_sum, "field 'should_pay_sum'", TextView.class);
      target.should_to_pay_tv = finder.findRequiredViewAsType(source, R.id.should_to_pay_tv, "field 'should_to_pay_tv'", TextView.class);
      target.wish_tv = finder.findRequiredViewAsType(source, R.id.wish_tv, "field 'wish_tv'", TextView.class);
      target.wish_value_tv = finder.findRequiredViewAsType(source, R.id.wish_value_tv, "field 'wish_value_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.statu = null;
      target.money = null;
      target.num = null;
      target.buyer = null;
      target.time = null;
      target.rightBtn = null;
      target.leftBtn = null;
      target.totalLayout = null;
      target.buyLead = null;
      target.titleLead = null;
      target.should_pay_sum = null;
      target.should_to_pay_tv = null;
      target.wish_tv = null;
      target.wish_value_tv = null;

      // Dropping the reference last means this unbinder no longer holds the holder, and any
      // further unbind hits the check above.
      this.target = null;
    }
  }
}
