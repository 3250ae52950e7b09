/*
 * Fills the twelve view fields of a SellServiceAdapter row holder from the row's view tree, and
 * clears them again. bind creates an InnerUnbinder whose constructor looks up each field's view by
 * resource id and casts it to the declared type. unbind then nulls the same fields and drops its
 * own target reference, so calling unbind a second time throws.
 */
package com.pribezo.meteordog.my.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class SellServiceAdapter$ViewHolder$$ViewBinder<T extends SellServiceAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SellServiceAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view has another type. The
      // quoted field name is only used to label that failure.
      target.sellTitle = finder.findRequiredViewAsType(source, R.id.sell_title, "field 'sellTitle'", TextView.class);
      target.sellStatus = finder.findRequiredViewAsType(source, R.id.sell_status, "field 'sellStatus'", TextView.class);
      target.sellAuditingText = finder.findRequiredViewAsType(source, R.id.sell_auditing_text, "field 'sellAuditingText'", TextView.class);
      target.sellAuditingLayout = finder.findRequiredViewAsType(source, R.id.sell_auditing_layout, "field 'sellAuditingLayout'", LinearLayout.class);
      target.sellServicePrice = finder.findRequiredViewAsType(source, R.id.sell_service_price, "field 'sellServicePrice'", TextView.class);
      target.sellServiceTime = finder.findRequiredViewAsType(source, R.id.sell_service_time, "field 'sellServiceTime'", TextView.class);
      target.sellServiceDetail = finder.findRequiredViewAsType(source, R.id.sell_service_detail, "field 'sellServiceDetail'", TextView.class);
      target.sellLeft = finder.findRequiredViewAsType(source, R.id.sell_left, "field 'sellLeft'", TextView.class);
      target.sellCenter = finder.findRequiredViewAsType(source, R.id.sell_center, "field 'sellCenter'", TextView.class);
      target.sellRight = finder.findRequiredViewAsType(source, R.id.sell_right, "field 'sellRight'", TextView.class);
      target.sell_service_guoqi_tv = finder.findRequiredViewAsType(source, R.id.sell_service_guoqi, "field 'sell_service_guoqi_tv'", TextView.class);
      target.time_ll = finder.findRequiredViewAsType(source, R.id.time_ll, "field 'time_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is set to null at the end, this check turns a second unbind into an
      // IllegalStateException instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears every field set in the constructor so the holder no longer references the row's
      // views.
      target.sellTitle = null;
      target.sellStatus = null;
      target.sellAuditingText = null;
      target.sellAuditingLayout = null;
      target.sellServicePrice = null;
      target.sellServiceTime = null;
      target.sellServiceDetail = null;
      target.sellLeft = null;
      target.sellCenter = null;
      target.sellRight = null;
      target.sell_service_guoqi_tv = null;
      target.time_ll = null;

      this.target = null;
    }
  }
}
