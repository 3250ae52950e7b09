/*
 * Binds EvaluateActivity's annotated view fields to views looked up by id in the given source, and
 * wires the back image and the submit button to the activity's onViewClicked. bind only creates an
 * InnerUnbinder, whose constructor does every lookup. The unbinder keeps the target and the two
 * clicked views so that unbind can clear them later. Each lookup is a required one, so a missing
 * id or a view of another type is reported through Finder, using the field or method name given in
 * the description string.
 */
package com.pribezo.meteordog.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class EvaluateActivity$$ViewBinder<T extends com.pribezo.meteordog.my.activity.EvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.pribezo.meteordog.my.activity.EvaluateActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back image view so that unbind can detach its click listener.
     */
    private View view2131755517;

    /**
     * Holds the submit view for the same reason.
     */
    private View view2131755307;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.activity_evaluate_layout = finder.findRequiredViewAsType(source, R.id.activity_evaluate_layout, "field 'activity_evaluate_layout'", RelativeLayout.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.value = finder.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
      target.ratingBar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
      target.attitude = finder.findRequiredViewAsType(source, R.id.attitude, "field 'attitude'", TextView.class);
      target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
      target.editext = finder.findRequiredViewAsType(source, R.id.editext, "field 'editext'", EditText.class);
      target.start_remind = finder.findRequiredViewAsType(source, R.id.start_remind, "field 'start_remind'", TextView.class);
      target.evalute_title = finder.findRequiredViewAsType(source, R.id.evalute_title, "field 'evalute_title'", TextView.class);
      // Both clickable views call the same onViewClicked, and the activity tells them apart by
      // view id.
      View view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
      // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a
      // fast double tap on submit is not expected to send twice.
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
      // A second call throws here, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.activity_evaluate_layout = null;
      target.commonTitleText = null;
      target.value = null;
      target.ratingBar = null;
      target.attitude = null;
      target.recycle = null;
      target.editext = null;
      target.start_remind = null;
      target.evalute_title = null;

      // The listeners are removed before the references are dropped, so the views no longer keep
      // anonymous listeners that capture the activity.
      view2131755517.setOnClickListener(null);
      view2131755517 = null;
      view2131755307.setOnClickListener(null);
      view2131755307 = null;

      this.target = null;
    }
  }
}
