/*
 * Binds the views of PlaceOrderResultsActivity by id and wires three clickable views to its
 * onViewClicked, then clears them on unbind. bind creates an InnerUnbinder whose constructor does
 * every lookup against the given source, so each required view must exist in the layout or the
 * finder fails with the quoted field description. The clickable views are kept in fields so unbind
 * can detach their listeners. unbind nulls every bound field on the target and can run only once.
 */
package com.pribezo.meteordog.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlaceOrderResultsActivity$$ViewBinder<T extends PlaceOrderResultsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each bind returns a new unbinder holding the target; the caller keeps it and calls unbind
    // when the views go away.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PlaceOrderResultsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener; the three view fields hold
     * layout_check_details, btn_identify and common_back_img, in that order.
     */
    private View view2131755221;

    private View view2131755617;

    private View view2131755517;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused as a scratch variable for each clickable lookup.
      View view;
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      view = finder.findRequiredView(source, R.id.layout_check_details, "field 'layoutCheckDetails' and method 'onViewClicked'");
      target.layoutCheckDetails = finder.castView(view, R.id.layout_check_details, "field 'layoutCheckDetails'");
      view2131755221 = view;
      // The debouncing listener drops rapid repeated clicks, and all three listeners end in the
      // same onViewClicked, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tv_check_details = finder.findRequiredViewAsType(source, R.id.tv_check_details, "field 'tv_check_details'", TextView.class);
      target.image_result_status = finder.findRequiredViewAsType(source, R.id.image_result_status, "field 'image_result_status'", ImageView.class);
      target.circleImageView_ivAvatar = finder.findRequiredViewAsType(source, R.id.circleImageView_ivAvatar, "field 'circleImageView_ivAvatar'", CircleImageView.class);
      target.tv_order_nickname = finder.findRequiredViewAsType(source, R.id.tv_order_nickname, "field 'tv_order_nickname'", TextView.class);
      target.tv_order_title = finder.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tv_order_title'", TextView.class);
      target.tv_order_price_count = finder.findRequiredViewAsType(source, R.id.tv_order_price_count, "field 'tv_order_price_count'", TextView.class);
      target.text_result_state = finder.findRequiredViewAsType(source, R.id.text_result_state, "field 'text_result_state'", TextView.class);
      target.text_result_state_describe = finder.findRequiredViewAsType(source, R.id.text_result_state_describe, "field 'text_result_state_describe'", TextView.class);
      target.recommend_service_layout = finder.findRequiredViewAsType(source, R.id.recommend_service_layout, "field 'recommend_service_layout'", RelativeLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_identify, "field 'btn_identify' and method 'onViewClicked'");
      target.btn_identify = finder.castView(view, R.id.btn_identify, "field 'btn_identify'");
      view2131755617 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // common_back_img has no field on the target; it is looked up only to attach the click
      // handler.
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
      // A second unbind throws because target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitleText = null;
      target.layoutCheckDetails = null;
      target.tv_check_details = null;
      target.image_result_status = null;
      target.circleImageView_ivAvatar = null;
      target.tv_order_nickname = null;
      target.tv_order_title = null;
      target.tv_order_price_count = null;
      target.text_result_state = null;
      target.text_result_state_describe = null;
      target.recommend_service_layout = null;
      target.recyclerView = null;
      target.btn_identify = null;

      // Listeners are removed before the references are dropped so the views no longer call back
      // into the activity.
      view2131755221.setOnClickListener(null);
      view2131755221 = null;
      view2131755617.setOnClickListener(null);
      view2131755617 = null;
      view2131755517.setOnClickListener(null);
      view2131755517 = null;

      this.target = null;
    }
  }
}
