/*
 * Fills RatingHolder's four view fields from a row view when bound and nulls them on unbind. The
 * InnerUnbinder constructor performs the required lookups, so a missing or mistyped view fails at
 * bind time rather than when the holder uses it. Its unbind works once and then throws.
 */
package com.pribezo.meteordog.my.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * Binds RatingHolder's fields to the views in the rating row layout, as BuyerHolder's binder does.
 */
public class BuyServiceDetailAdapter$RatingHolder$$ViewBinder<T extends BuyServiceDetailAdapter.RatingHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BuyServiceDetailAdapter.RatingHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Same id as the header binder's ratingBarLayout, looked up here only within this row's
      // source.
      target.ratingBarLayout = finder.findRequiredViewAsType(source, R.id.ratingBar_layout, "field 'ratingBarLayout'", LinearLayout.class);
      target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
      target.ratingBar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
      target.detailBottomRecycle = finder.findRequiredViewAsType(source, R.id.sell_detail_bottom_recycle, "field 'detailBottomRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Thrown when unbind is called again after the target was released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ratingBarLayout = null;
      target.score = null;
      target.ratingBar = null;
      target.detailBottomRecycle = null;

      // Releases the holder so a later unbind hits the check above.
      this.target = null;
    }
  }
}
