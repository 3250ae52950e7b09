/*
 * Binds the views of ResultDetailActivity's layout to its fields, wires five clickable views to
 * its single onViewClicked handler, and later undoes both. bind returns an InnerUnbinder whose
 * constructor looks up each view by id through the Finder and assigns it to the target; unbind
 * clears every field and detaches the listeners. The unbinder keeps its own references to the five
 * clicked views so it can still reach them after the target's fields are nulled. Its target field
 * also records whether unbinding has happened, so unbind can run only once.
 */
package com.pribezo.meteordog.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View lookup goes through the Finder passed in, so the binder itself does not depend on what kind
 * of object the source is.
 */
public class ResultDetailActivity$$ViewBinder<T extends com.pribezo.meteordog.activity.ResultDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding work happens in the InnerUnbinder constructor, and the returned object is the
    // only handle for releasing it.
    return new ResultDetailActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Lives between bind and unbind, holding the target and the clicked views; a null target means
   * the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends com.pribezo.meteordog.activity.ResultDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.textView_copy because unbind nulls that field before it removes this
     * view's listener.
     */
    private View textViewCopyView;

    private View tvOrderContactView;

    private View tvOrderConfirmCompletedView;

    private View tvOrderRefundView;

    /**
     * The back image has no field on the target, so this is the only reference to it that the
     * binder keeps.
     */
    private View commonBackImgView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each view that needs both a field and a listener: it is found once, cast into
      // the field, then given the listener.
      View view;
      // findRequiredViewAsType fails if the id is missing from the source or the view is not of
      // the given class, and the quoted text names the field in that error.
      target.layout_result_detail = finder.findRequiredViewAsType(source, R.id.layout_result_detail, "field 'layout_result_detail'", RelativeLayout.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      view = finder.findRequiredView(source, R.id.textView_copy, "field 'textView_copy' and method 'onViewClicked'");
      target.textView_copy = finder.castView(view, R.id.textView_copy, "field 'textView_copy'");
      textViewCopyView = view;
      // Every listener forwards to the one onViewClicked, which tells the views apart by id; the
      // debouncing base class drops further clicks on any debounced view until the main thread
      // re-enables them.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.commonRightImageView = finder.findRequiredViewAsType(source, R.id.common_right_imageView, "field 'commonRightImageView'", ImageView.class);
      target.commonRightTextView = finder.findRequiredViewAsType(source, R.id.common_right_textView, "field 'commonRightTextView'", ImageView.class);
      target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
      target.tvOrderStatusDetail = finder.findRequiredViewAsType(source, R.id.tv_order_status_detail, "field 'tvOrderStatusDetail'", TextView.class);
      target.tvOrderTitle = finder.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
      target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
      target.tvOrderCount = finder.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
      target.imgOrderIvAvatar = finder.findRequiredViewAsType(source, R.id.img_order_ivAvatar, "field 'imgOrderIvAvatar'", CircleImageView.class);
      target.tvOrderNickname = finder.findRequiredViewAsType(source, R.id.tv_order_nickname, "field 'tvOrderNickname'", TextView.class);
      target.tvOrderSex = finder.findRequiredViewAsType(source, R.id.tv_order_sex, "field 'tvOrderSex'", ImageView.class);
      target.tvOrderAge = finder.findRequiredViewAsType(source, R.id.tv_order_age, "field 'tvOrderAge'", TextView.class);
      target.tvOrderLiuxingzhi = finder.findRequiredViewAsType(source, R.id.tv_order_liuxingzhi, "field 'tvOrderLiuxingzhi'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_order_contact, "field 'tvOrderContact' and method 'onViewClicked'");
      target.tvOrderContact = finder.castView(view, R.id.tv_order_contact, "field 'tvOrderContact'");
      tvOrderContactView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
      target.tvOrderPalceTime = finder.findRequiredViewAsType(source, R.id.tv_order_palceTime, "field 'tvOrderPalceTime'", TextView.class);
      target.tvOrderPlaceMode = finder.findRequiredViewAsType(source, R.id.tv_order_placeMode, "field 'tvOrderPlaceMode'", TextView.class);
      target.tvOrderPayTime = finder.findRequiredViewAsType(source, R.id.tv_order_payTime, "field 'tvOrderPayTime'", TextView.class);
      target.tvOrderSellPrice = finder.findRequiredViewAsType(source, R.id.tv_order_sellPrice, "field 'tvOrderSellPrice'", TextView.class);
      target.tvOrderAmountPrice = finder.findRequiredViewAsType(source, R.id.tv_order_amountPrice, "field 'tvOrderAmountPrice'", TextView.class);
      target.tvOrderBuyerMessage = finder.findRequiredViewAsType(source, R.id.tv_order_buyerMessage, "field 'tvOrderBuyerMessage'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_order_confirmCompleted, "field 'tvOrderConfirmCompleted' and method 'onViewClicked'");
      target.tvOrderConfirmCompleted = finder.castView(view, R.id.tv_order_confirmCompleted, "field 'tvOrderConfirmCompleted'");
      tvOrderConfirmCompletedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_order_refund, "field 'tvOrderRefund' and method 'onViewClicked'");
      target.tvOrderRefund = finder.castView(view, R.id.tv_order_refund, "field 'tvOrderRefund'");
      tvOrderRefundView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Only a listener is attached here, which is why the description mentions just the method
      // and no field.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      commonBackImgView = view;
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
      // target is set to null at the end of unbind, so a second call reaches this line and throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields drops the activity's references to the bound views.
      target.layout_result_detail = null;
      target.commonTitleText = null;
      target.textView_copy = null;
      target.commonRightImageView = null;
      target.commonRightTextView = null;
      target.tvOrderStatus = null;
      target.tvOrderStatusDetail = null;
      target.tvOrderTitle = null;
      target.tvOrderPrice = null;
      target.tvOrderCount = null;
      target.imgOrderIvAvatar = null;
      target.tvOrderNickname = null;
      target.tvOrderSex = null;
      target.tvOrderAge = null;
      target.tvOrderLiuxingzhi = null;
      target.tvOrderContact = null;
      target.tvOrderNumber = null;
      target.tvOrderPalceTime = null;
      target.tvOrderPlaceMode = null;
      target.tvOrderPayTime = null;
      target.tvOrderSellPrice = null;
      target.tvOrderAmountPrice = null;
      target.tvOrderBuyerMessage = null;
      target.tvOrderConfirmCompleted = null;
      target.tvOrderRefund = null;

      // Listeners are removed through the binder's own references because each anonymous listener
      // captures target and would otherwise keep the activity reachable from these views.
      textViewCopyView.setOnClickListener(null);
      textViewCopyView = null;
      tvOrderContactView.setOnClickListener(null);
      tvOrderContactView = null;
      tvOrderConfirmCompletedView.setOnClickListener(null);
      tvOrderConfirmCompletedView = null;
      tvOrderRefundView.setOnClickListener(null);
      tvOrderRefundView = null;
      commonBackImgView.setOnClickListener(null);
      commonBackImgView = null;

      // Marks this unbinder as used, which triggers the check at the top of unbind on any later
      // call.
      this.target = null;
    }
  }
}
