/*
 * Binds the order-confirmation screen's views into the activity's package-visible fields, and
 * wires seven clickable views to the activity's single onViewClicked handler. bind creates an
 * InnerUnbinder, and its constructor does every lookup at once through the Finder against the
 * given source. Each lookup passes a description string that names the field or method for the
 * Finder's error when a view is missing or has the wrong type. The unbinder keeps its own
 * references to the clicked views, so unbind can detach their listeners after the target's fields
 * are cleared. unbind works once per bind; a second call finds target null and throws.
 */
package com.pribezo.meteordog.sellServiceModule.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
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

/**
 * ButterKnife ViewBinder for OrderConfirmationActivity and its subclasses. bind returns the
 * Unbinder that the caller must keep if it wants to release the views later.
 */
public class OrderConfirmationActivity$$ViewBinder<T extends OrderConfirmationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens eagerly inside the constructor, so a required view missing from the
    // layout fails at bind time rather than at first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus one View per click binding; those Views are needed again only to
   * remove their listeners in unbind.
   */
  protected static class InnerUnbinder<T extends OrderConfirmationActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its already-cleared
     * marker.
     */
    protected T target;

    /**
     * Each viewXxx field references the clicked View independently of the target's field, so its
     * listener can still be removed once the target field is nulled.
     */
    private View viewCommonRightImageView;

    private View viewCommonRightTextView;

    private View viewImgCountSubtraction;

    private View viewImgCountPlus;

    private View viewRelativeLayoutRedEnvelope;

    private View viewLayoutCommitOrder;

    private View viewCommonBackImg;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Plain field bindings: findRequiredViewAsType looks the id up and casts it to the given
      // class, so a layout view whose class differs from the declared type fails here.
      target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'nestedScrollView'", NestedScrollView.class);
      target.layout_order_confirmation = finder.findRequiredViewAsType(source, R.id.layout_order_confirmation, "field 'layout_order_confirmation'", RelativeLayout.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      View view;
      // Click bindings look the raw view up first and then cast it for the field, so one View
      // object serves both the field and the listener.
      view = finder.findRequiredView(source, R.id.common_right_imageView, "field 'commonRightImageView' and method 'onViewClicked'");
      target.commonRightImageView = (ImageView) finder.castView(view, R.id.common_right_imageView, "field 'commonRightImageView'");
      viewCommonRightImageView = view;
      // DebouncingOnClickListener passes clicks on to the activity's shared handler, which tells
      // the seven views apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.common_right_textView, "field 'commonRightTextView' and method 'onViewClicked'");
      target.commonRightTextView = (ImageView) finder.castView(view, R.id.common_right_textView, "field 'commonRightTextView'");
      viewCommonRightTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.circleImageView_ivAvatar = finder.findRequiredViewAsType(source, R.id.circleImageView_ivAvatar, "field 'circleImageView_ivAvatar'", CircleImageView.class);
      target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
      target.tv_user_gender = finder.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tv_user_gender'", ImageView.class);
      target.tv_user_age = finder.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tv_user_age'", TextView.class);
      target.tv_user_liuxingzhi = finder.findRequiredViewAsType(source, R.id.tv_user_liuxingzhi, "field 'tv_user_liuxingzhi'", TextView.class);
      target.tv_user_service_title = finder.findRequiredViewAsType(source, R.id.tv_user_service_title, "field 'tv_user_service_title'", TextView.class);
      target.layout_service_time = finder.findRequiredViewAsType(source, R.id.layout_service_time, "field 'layout_service_time'", LinearLayout.class);
      target.tv_service_time = finder.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
      target.layout_service_time_rl = finder.findRequiredViewAsType(source, R.id.layout_service_time_rl, "field 'layout_service_time_rl'", RelativeLayout.class);
      target.text_service = finder.findRequiredViewAsType(source, R.id.text_service, "field 'text_service'", TextView.class);
      target.text_more = finder.findRequiredViewAsType(source, R.id.text_more, "field 'text_more'", TextView.class);
      target.tv_service_desc = finder.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tv_service_desc'", TextView.class);
      view = finder.findRequiredView(source, R.id.img_count_subtraction, "field 'img_count_subtraction' and method 'onViewClicked'");
      target.img_count_subtraction = (ImageView) finder.castView(view, R.id.img_count_subtraction, "field 'img_count_subtraction'");
      viewImgCountSubtraction = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.img_count = finder.findRequiredViewAsType(source, R.id.img_count, "field 'img_count'", EditText.class);
      view = finder.findRequiredView(source, R.id.img_count_plus, "field 'img_count_plus' and method 'onViewClicked'");
      target.img_count_plus = (ImageView) finder.castView(view, R.id.img_count_plus, "field 'img_count_plus'");
      viewImgCountPlus = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
      target.tv_price_total = finder.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
      target.tv_service_totalPrice = finder.findRequiredViewAsType(source, R.id.tv_service_totalPrice, "field 'tv_service_totalPrice'", TextView.class);
      target.tv_order_mode = finder.findRequiredViewAsType(source, R.id.tv_order_mode, "field 'tv_order_mode'", TextView.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_red_envelope, "field 'relativeLayout_red_envelope' and method 'onViewClicked'");
      target.relativeLayout_red_envelope = (RelativeLayout) finder.castView(view, R.id.relativeLayout_red_envelope, "field 'relativeLayout_red_envelope'");
      viewRelativeLayoutRedEnvelope = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tv_red_envelope = finder.findRequiredViewAsType(source, R.id.tv_red_envelope, "field 'tv_red_envelope'", TextView.class);
      target.image_right = finder.findRequiredViewAsType(source, R.id.image_right, "field 'image_right'", ImageView.class);
      target.edit_message = finder.findRequiredViewAsType(source, R.id.edit_message, "field 'edit_message'", EditText.class);
      view = finder.findRequiredView(source, R.id.layout_commit_order, "field 'layout_commit_order' and method 'onViewClicked'");
      target.layout_commit_order = (LinearLayout) finder.castView(view, R.id.layout_commit_order, "field 'layout_commit_order'");
      viewLayoutCommitOrder = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.relativeLayout_dingjin = finder.findRequiredViewAsType(source, R.id.relativeLayout_dingjin, "field 'relativeLayout_dingjin'", RelativeLayout.class);
      target.tv_price_dingjin = finder.findRequiredViewAsType(source, R.id.tv_price_dingjin, "field 'tv_price_dingjin'", TextView.class);
      target.relativeLayout_count = finder.findRequiredViewAsType(source, R.id.relativeLayout_count, "field 'relativeLayout_count'", RelativeLayout.class);
      // The back button is bound only for its click; the activity has no field for it, so the
      // description names just the method, and only the unbinder holds its reference.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      viewCommonBackImg = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Reads the field once into a local so that the null check and all the clearing below act on
      // the same reference.
      T target = this.target;
      // Reached on a second unbind, or on any unbind after this object has already released its
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every bound field is set back to null, so the activity stops referencing the views; code
      // that touches them after unbind sees null.
      target.nestedScrollView = null;
      target.layout_order_confirmation = null;
      target.commonTitleText = null;
      target.commonRightImageView = null;
      target.commonRightTextView = null;
      target.circleImageView_ivAvatar = null;
      target.tv_user_name = null;
      target.tv_user_gender = null;
      target.tv_user_age = null;
      target.tv_user_liuxingzhi = null;
      target.tv_user_service_title = null;
      target.layout_service_time = null;
      target.tv_service_time = null;
      target.layout_service_time_rl = null;
      target.text_service = null;
      target.text_more = null;
      target.tv_service_desc = null;
      target.img_count_subtraction = null;
      target.img_count = null;
      target.img_count_plus = null;
      target.tv_price = null;
      target.tv_price_total = null;
      target.tv_service_totalPrice = null;
      target.tv_order_mode = null;
      target.relativeLayout_red_envelope = null;
      target.tv_red_envelope = null;
      target.image_right = null;
      target.edit_message = null;
      target.layout_commit_order = null;
      target.relativeLayout_dingjin = null;
      target.tv_price_dingjin = null;
      target.relativeLayout_count = null;

      // Listeners are removed through the unbinder's own references, because the target fields
      // were just cleared and the back button never had a field.
      viewCommonRightImageView.setOnClickListener(null);
      viewCommonRightImageView = null;
      viewCommonRightTextView.setOnClickListener(null);
      viewCommonRightTextView = null;
      viewImgCountSubtraction.setOnClickListener(null);
      viewImgCountSubtraction = null;
      viewImgCountPlus.setOnClickListener(null);
      viewImgCountPlus = null;
      viewRelativeLayoutRedEnvelope.setOnClickListener(null);
      viewRelativeLayoutRedEnvelope = null;
      viewLayoutCommitOrder.setOnClickListener(null);
      viewLayoutCommitOrder = null;
      viewCommonBackImg.setOnClickListener(null);
      viewCommonBackImg = null;

      // Marks this unbinder as spent, so that the state check at the top of unbind throws if it is
      // called again.
      this.target = null;
    }
  }
}
