/*
 * Binds the request-price screen's views and click handlers onto a RequestPriceActivity and
 * releases them again. bind hands the work to InnerUnbinder, whose constructor looks up each view
 * in source through the Finder and assigns it straight into the activity's package-visible fields.
 * It also attaches debounced listeners that all forward to the activity's single onViewClicked.
 * Five click views are kept in the unbinder so unbind can detach their listeners, and unbind may
 * run only once per binding, after which the activity's view fields are null.
 */
package com.pribezo.meteordog.sellServiceModule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over the activity type so a subclass of RequestPriceActivity binds with the same code;
 * the target's fields must stay non-private because they are assigned directly below.
 */
public class RequestPriceActivity$$ViewBinder<T extends com.pribezo.meteordog.sellServiceModule.activity.RequestPriceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the click-bound views between bind and unbind; the target reference is
   * cleared at the end of unbind, which marks the binding as released.
   */
  protected static class InnerUnbinder<T extends com.pribezo.meteordog.sellServiceModule.activity.RequestPriceActivity> implements Unbinder {
    protected T target;

    private View tvContactView;

    private View commonBackImgView;

    private View imgCountSubtractionView;

    private View imgCountPlusView;

    private View tvSubmitOfferPriceView;

    /**
     * Each required lookup throws, with a message built from the quoted field or method text, when
     * the layout has no view with that id, so a renamed id fails at bind time instead of leaving a
     * null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.layout_requestPrice = finder.findRequiredViewAsType(source, R.id.layout_requestPrice, "field 'layout_requestPrice'", LinearLayout.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.circleImageViewIvAvatar = finder.findRequiredViewAsType(source, R.id.circleImageView_ivAvatar, "field 'circleImageViewIvAvatar'", CircleImageView.class);
      target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
      target.tvUserGender = finder.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tvUserGender'", ImageView.class);
      target.tv_user_liuxingzhi = finder.findRequiredViewAsType(source, R.id.tv_user_liuxingzhi, "field 'tv_user_liuxingzhi'", TextView.class);
      // tv_contact is both a field and a click source, so it is fetched once as a plain View, cast
      // for the field and kept in tvContactView for listener removal in unbind.
      view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'onViewClicked'");
      target.tv_contact = (TextView) finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
      tvContactView = view;
      // The debouncing listener ignores further clicks on debounced views until the main thread
      // has run its re-enable step, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tv_detail_title = finder.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);
      target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
      target.editText_wish_price = finder.findRequiredViewAsType(source, R.id.editText_wish_price, "field 'editText_wish_price'", EditText.class);
      target.tv_wish_price_unit = finder.findRequiredViewAsType(source, R.id.tv_wish_price_unit, "field 'tv_wish_price_unit'", TextView.class);
      target.img_count = finder.findRequiredViewAsType(source, R.id.img_count, "field 'img_count'", EditText.class);
      target.tv_price_total = finder.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
      target.edit_message = finder.findRequiredViewAsType(source, R.id.edit_message, "field 'edit_message'", EditText.class);
      // These four views have no field in the activity; they are looked up only to attach the
      // shared handler, and the reference is kept just so unbind can detach it.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      commonBackImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_count_subtraction, "method 'onViewClicked'");
      imgCountSubtractionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_count_plus, "method 'onViewClicked'");
      imgCountPlusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_submit_offer_price, "method 'onViewClicked'");
      tvSubmitOfferPriceView = view;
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
      // A second unbind, or one after the target was cleared, throws rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_requestPrice = null;
      target.commonTitleText = null;
      target.circleImageViewIvAvatar = null;
      target.tvUserName = null;
      target.tvUserGender = null;
      target.tv_user_liuxingzhi = null;
      target.tv_contact = null;
      target.tv_detail_title = null;
      target.tv_price = null;
      target.editText_wish_price = null;
      target.tv_wish_price_unit = null;
      target.img_count = null;
      target.tv_price_total = null;
      target.edit_message = null;

      // Removing the listeners drops the anonymous classes' reference to target, so these views no
      // longer keep the activity reachable.
      tvContactView.setOnClickListener(null);
      tvContactView = null;
      commonBackImgView.setOnClickListener(null);
      commonBackImgView = null;
      imgCountSubtractionView.setOnClickListener(null);
      imgCountSubtractionView = null;
      imgCountPlusView.setOnClickListener(null);
      imgCountPlusView = null;
      tvSubmitOfferPriceView.setOnClickListener(null);
      tvSubmitOfferPriceView = null;

      this.target = null;
    }
  }
}
