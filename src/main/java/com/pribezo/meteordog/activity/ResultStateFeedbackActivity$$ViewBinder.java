/*
 * Binds the feedback screen's views into a ResultStateFeedbackActivity and later releases them.
 * bind passes everything to InnerUnbinder, whose constructor looks up each required view by id,
 * stores it in the matching activity field, and attaches click listeners that forward to
 * onViewClicked. The returned Unbinder shares those references with the activity until unbind
 * clears them.
 */
package com.pribezo.meteordog.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResultStateFeedbackActivity$$ViewBinder<T extends ResultStateFeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen eagerly in the constructor, so a required id absent from source fails
    // here, before the activity reads its fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ResultStateFeedbackActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the check-details click listener.
     */
    private View view2131755221;

    /**
     * Same role for the back image, which has no activity field of its own.
     */
    private View view2131755517;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      // The raw view is fetched and cast separately because the same instance serves both the
      // typed field and the listener that unbind must detach.
      view = finder.findRequiredView(source, R.id.layout_check_details, "field 'layoutCheckDetails' and method 'onViewClicked'");
      target.layoutCheckDetails = (LinearLayout) finder.castView(view, R.id.layout_check_details, "field 'layoutCheckDetails'");
      view2131755221 = view;
      // The debouncing listener drops rapid repeated taps, so onViewClicked is not re-entered by a
      // burst of clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textResultState = finder.findRequiredViewAsType(source, R.id.text_result_state, "field 'textResultState'", TextView.class);
      target.circleImageViewIvAvatar = finder.findRequiredViewAsType(source, R.id.circleImageView_ivAvatar, "field 'circleImageViewIvAvatar'", CircleImageView.class);
      target.tvOrderNickname = finder.findRequiredViewAsType(source, R.id.tv_order_nickname, "field 'tvOrderNickname'", TextView.class);
      target.tvOrderTitle = finder.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
      target.tvOrderPriceCount = finder.findRequiredViewAsType(source, R.id.tv_order_price_count, "field 'tvOrderPriceCount'", TextView.class);
      target.layout_person_info = finder.findRequiredViewAsType(source, R.id.layout_person_info, "field 'layout_person_info'", LinearLayout.class);
      target.recommend_service_layout = finder.findRequiredViewAsType(source, R.id.recommend_service_layout, "field 'recommend_service_layout'", RelativeLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      // Only the click handler is bound for this id; no field is set, so the view stays reachable
      // only through view2131755517.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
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
      // A second call finds target null and throws; e.g. bind, unbind, unbind fails on the third
      // step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitleText = null;
      target.layoutCheckDetails = null;
      target.textResultState = null;
      target.circleImageViewIvAvatar = null;
      target.tvOrderNickname = null;
      target.tvOrderTitle = null;
      target.tvOrderPriceCount = null;
      target.layout_person_info = null;
      target.recommend_service_layout = null;
      target.recyclerView = null;

      // Listeners are detached before the references drop because each anonymous listener captures
      // target.
      view2131755221.setOnClickListener(null);
      view2131755221 = null;
      view2131755517.setOnClickListener(null);
      view2131755517 = null;

      this.target = null;
    }
  }
}
