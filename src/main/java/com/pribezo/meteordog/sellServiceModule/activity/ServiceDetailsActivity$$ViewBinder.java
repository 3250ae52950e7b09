/*
 * Connects a ServiceDetailsActivity to the views of its layout and later undoes that connection.
 * bind only creates an InnerUnbinder, and its constructor does all the work: it looks up each view
 * by resource id in source, casts the view to the field's type and stores it on the activity.
 * Eight of the views also get a debounced click listener, and all of those listeners forward to
 * the single method target.onViewClicked. unbind must run after the constructor has finished, and
 * only once: it clears each activity field, detaches the eight listeners and then drops the
 * target, so a second call throws.
 */
package com.pribezo.meteordog.sellServiceModule.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over ServiceDetailsActivity and its subclasses. The activity fields are read and
 * assigned directly, so the activity must not declare them private; they must stay visible to this
 * package.
 */
public class ServiceDetailsActivity$$ViewBinder<T extends ServiceDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen inside this constructor. If one required view is missing, the exception
    // leaves the activity with only the fields assigned before that point.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the eight views that carry click listeners, which is all the state unbind
   * needs to reverse the constructor.
   */
  protected static class InnerUnbinder<T extends ServiceDetailsActivity> implements Unbinder {
    /**
     * Set in the constructor and reset to null by unbind. A null value is how unbind detects a
     * second call.
     */
    protected T target;

    /**
     * Each Clickable field keeps a view whose listener must be removed in unbind. Keeping them
     * here, apart from the activity fields, lets unbind clear those fields first. It also covers
     * the back image, which has no activity field.
     */
    private View commonRightImageViewClickable;

    private View commonRightTextViewClickable;

    private View layoutDetailAskPriceClickable;

    private View imageviewAttentionClickable;

    private View imageviewClickZanClickable;

    private View layoutConsultingClickable;

    private View imgBuyServiceClickable;

    /**
     * The only clickable view that is not also stored on the activity, so this field is the sole
     * reference unbind has to it.
     */
    private View commonBackImgClickable;

    /**
     * source is the object the views are searched in, and it is passed unchanged to every Finder
     * call. The order of the lookups matters only because a missing id stops the constructor at
     * that lookup.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception whose message includes the quoted description
      // when the id is missing or the view is not of the given class. A layout that drops or
      // retypes a view therefore fails here, not later with a null field.
      target.activity_service_details_layout = finder.findRequiredViewAsType(source, R.id.activity_service_details_layout, "field 'activity_service_details_layout'", LinearLayout.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      // Reused for each clickable view: the view is looked up once, then cast into the activity
      // field and kept for listener removal.
      View view;
      // The description names both the field and onViewClicked because this one view serves both
      // purposes.
      view = finder.findRequiredView(source, R.id.common_right_imageView, "field 'commonRightImageView' and method 'onViewClicked'");
      // castView takes its result type from the activity field being assigned, so a layout view of
      // another class fails here with the quoted description.
      target.commonRightImageView = finder.castView(view, R.id.common_right_imageView, "field 'commonRightImageView'");
      // Kept so unbind can still detach this listener after target.commonRightImageView has been
      // set to null.
      commonRightImageViewClickable = view;
      // DebouncingOnClickListener ignores a click while a flag shared by all such listeners is
      // off. Each accepted click turns the flag off and posts a runnable to the view that turns it
      // back on, so two taps before that runnable runs reach onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The listener captures the final target parameter, so the view keeps the activity
          // reachable until unbind removes the listener. All eight listeners call this one method,
          // which can tell them apart only by the view p0 it receives, for example by its id.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.common_right_textView, "field 'commonRightTextView' and method 'onViewClicked'");
      target.commonRightTextView = finder.castView(view, R.id.common_right_textView, "field 'commonRightTextView'");
      commonRightTextViewClickable = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The avatar is typed as CircleImageView, a library subclass of ImageView, so the layout
      // must use that class for this id or the cast check fails.
      target.circleImageViewIvAvatar = finder.findRequiredViewAsType(source, R.id.circleImageView_ivAvatar, "field 'circleImageViewIvAvatar'", CircleImageView.class);
      target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
      target.tvUserGender = finder.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tvUserGender'", ImageView.class);
      target.tvUserAge = finder.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
      target.tv_user_liuxingzhi = finder.findRequiredViewAsType(source, R.id.tv_user_liuxingzhi, "field 'tv_user_liuxingzhi'", TextView.class);
      target.tv_distance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
      target.layout_certification = finder.findRequiredViewAsType(source, R.id.layout_certification, "field 'layout_certification'", LinearLayout.class);
      target.imgIsBusinessAuth = finder.findRequiredViewAsType(source, R.id.img_is_business_auth, "field 'imgIsBusinessAuth'", ImageView.class);
      target.imgIsPhoneAuth = finder.findRequiredViewAsType(source, R.id.img_is_phone_auth, "field 'imgIsPhoneAuth'", ImageView.class);
      target.imgIsQqAuth = finder.findRequiredViewAsType(source, R.id.img_is_qq_auth, "field 'imgIsQqAuth'", ImageView.class);
      target.imgIsRealnameAuth = finder.findRequiredViewAsType(source, R.id.img_is_realname_auth, "field 'imgIsRealnameAuth'", ImageView.class);
      target.imgIsSinaAuth = finder.findRequiredViewAsType(source, R.id.img_is_sina_auth, "field 'imgIsSinaAuth'", ImageView.class);
      target.imgIsWechatAuth = finder.findRequiredViewAsType(source, R.id.img_is_wechat_auth, "field 'imgIsWechatAuth'", ImageView.class);
      target.tv_detail_title = finder.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);
      target.tv_detail_price = finder.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tv_detail_price'", TextView.class);
      view = finder.findRequiredView(source, R.id.layout_detail_ask_price, "field 'layout_detail_ask_price' and method 'onViewClicked'");
      target.layout_detail_ask_price = finder.castView(view, R.id.layout_detail_ask_price, "field 'layout_detail_ask_price'");
      layoutDetailAskPriceClickable = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.view_security_count = finder.findRequiredViewAsType(source, R.id.view_security_count, "field 'view_security_count'", RelativeLayout.class);
      target.imageView_bao = finder.findRequiredViewAsType(source, R.id.imageView_bao, "field 'imageView_bao'", ImageView.class);
      target.tv_security = finder.findRequiredViewAsType(source, R.id.tv_security, "field 'tv_security'", TextView.class);
      target.tv_detail_service_count = finder.findRequiredViewAsType(source, R.id.tv_detail_service_count, "field 'tv_detail_service_count'", TextView.class);
      target.tv_detail_service_category = finder.findRequiredViewAsType(source, R.id.tv_detail_service_category, "field 'tv_detail_service_category'", TextView.class);
      target.tv_detail_release_time = finder.findRequiredViewAsType(source, R.id.tv_detail_release_time, "field 'tv_detail_release_time'", TextView.class);
      target.tv_detail_service_time = finder.findRequiredViewAsType(source, R.id.tv_detail_service_time, "field 'tv_detail_service_time'", TextView.class);
      target.layout_service_time_rl = finder.findRequiredViewAsType(source, R.id.layout_service_time_rl, "field 'layout_service_time_rl'", RelativeLayout.class);
      target.text_service = finder.findRequiredViewAsType(source, R.id.text_service, "field 'text_service'", TextView.class);
      target.text_more = finder.findRequiredViewAsType(source, R.id.text_more, "field 'text_more'", TextView.class);
      target.tv_detail_service_limit = finder.findRequiredViewAsType(source, R.id.tv_detail_service_limit, "field 'tv_detail_service_limit'", TextView.class);
      target.tv_detail_service_mode = finder.findRequiredViewAsType(source, R.id.tv_detail_service_mode, "field 'tv_detail_service_mode'", TextView.class);
      target.layout_area = finder.findRequiredViewAsType(source, R.id.layout_area, "field 'layout_area'", LinearLayout.class);
      target.tv_area = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
      target.tv_service_Area = finder.findRequiredViewAsType(source, R.id.tv_service_Area, "field 'tv_service_Area'", TextView.class);
      target.tv_detail_service_introduce = finder.findRequiredViewAsType(source, R.id.tv_detail_service_introduce, "field 'tv_detail_service_introduce'", TextView.class);
      target.layout_comprehensive_score = finder.findRequiredViewAsType(source, R.id.layout_comprehensive_score, "field 'layout_comprehensive_score'", LinearLayout.class);
      target.ratingBar1 = finder.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", RatingBar.class);
      // The id here is rating1 while the field is tvRating1. The quoted description uses the field
      // name, so an error message points to the activity field, not to the id.
      target.tvRating1 = finder.findRequiredViewAsType(source, R.id.rating1, "field 'tvRating1'", TextView.class);
      // RecyclerView fields are bound like plain views; no adapter or layout manager is set here.
      target.comprehensive_score_recyclerView = finder.findRequiredViewAsType(source, R.id.comprehensive_score_recyclerView, "field 'comprehensive_score_recyclerView'", RecyclerView.class);
      target.layout_attention = finder.findRequiredViewAsType(source, R.id.layout_attention, "field 'layout_attention'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.imageview_attention, "field 'imageviewAttention' and method 'onViewClicked'");
      target.imageviewAttention = finder.castView(view, R.id.imageview_attention, "field 'imageviewAttention'");
      imageviewAttentionClickable = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imageview_click_zan, "field 'imageviewClickZan' and method 'onViewClicked'");
      target.imageviewClickZan = finder.castView(view, R.id.imageview_click_zan, "field 'imageviewClickZan'");
      imageviewClickZanClickable = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_consulting, "field 'layoutConsulting' and method 'onViewClicked'");
      target.layoutConsulting = finder.castView(view, R.id.layout_consulting, "field 'layoutConsulting'");
      layoutConsultingClickable = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_buy_service, "field 'imgBuyService' and method 'onViewClicked'");
      target.imgBuyService = finder.castView(view, R.id.img_buy_service, "field 'imgBuyService'");
      imgBuyServiceClickable = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.layout_detail_service_time = finder.findRequiredViewAsType(source, R.id.layout_detail_service_time, "field 'layout_detail_service_time'", LinearLayout.class);
      target.layout_detail_service_limit = finder.findRequiredViewAsType(source, R.id.layout_detail_service_limit, "field 'layout_detail_service_limit'", LinearLayout.class);
      target.layout_detail_service_mode = finder.findRequiredViewAsType(source, R.id.layout_detail_service_mode, "field 'layout_detail_service_mode'", LinearLayout.class);
      target.layout_detail_demand_validity_period = finder.findRequiredViewAsType(source, R.id.layout_detail_demand_validity_period, "field 'layout_detail_demand_validity_period'", LinearLayout.class);
      target.tv_detail_demand_validity_period = finder.findRequiredViewAsType(source, R.id.tv_detail_demand_validity_period, "field 'tv_detail_demand_validity_period'", TextView.class);
      target.layout_detail_demand_askfor = finder.findRequiredViewAsType(source, R.id.layout_detail_demand_askfor, "field 'layout_detail_demand_askfor'", LinearLayout.class);
      target.tv_detail_demand_askfor = finder.findRequiredViewAsType(source, R.id.tv_detail_demand_askfor, "field 'tv_detail_demand_askfor'", TextView.class);
      target.layout_service_photo = finder.findRequiredViewAsType(source, R.id.layout_service_photo, "field 'layout_service_photo'", LinearLayout.class);
      target.tv_photoAlbum = finder.findRequiredViewAsType(source, R.id.tv_photoAlbum, "field 'tv_photoAlbum'", TextView.class);
      target.service_photo_recyclerView = finder.findRequiredViewAsType(source, R.id.service_photo_recyclerView, "field 'service_photo_recyclerView'", RecyclerView.class);
      target.layout_appraise = finder.findRequiredViewAsType(source, R.id.layout_appraise, "field 'layout_appraise'", LinearLayout.class);
      target.tv_appraise_count = finder.findRequiredViewAsType(source, R.id.tv_appraise_count, "field 'tv_appraise_count'", TextView.class);
      target.appraise_recyclerView = finder.findRequiredViewAsType(source, R.id.appraise_recyclerView, "field 'appraise_recyclerView'", RecyclerView.class);
      target.layout_have_data = finder.findRequiredViewAsType(source, R.id.layout_have_data, "field 'layout_have_data'", LinearLayout.class);
      target.layout_xiajia = finder.findRequiredViewAsType(source, R.id.layout_xiajia, "field 'layout_xiajia'", RelativeLayout.class);
      // Uses findRequiredView without castView because the back image is needed only for its click
      // and is never assigned to the activity.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      // Without this field, unbind would have no way to reach this view and detach its listener.
      commonBackImgClickable = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Must follow a completed constructor; if the constructor threw, no unbinder was returned to
     * call this on.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second call. The first call ends by nulling this.target, so without this
      // check a repeat would instead fail with a NullPointerException on the already-nulled
      // Clickable fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears every activity field the constructor set, so the activity stops referencing these
      // views. The back image has no entry because it was never assigned.
      target.activity_service_details_layout = null;
      target.commonTitleText = null;
      target.commonRightImageView = null;
      target.commonRightTextView = null;
      target.circleImageViewIvAvatar = null;
      target.tvUserName = null;
      target.tvUserGender = null;
      target.tvUserAge = null;
      target.tv_user_liuxingzhi = null;
      target.tv_distance = null;
      target.layout_certification = null;
      target.imgIsBusinessAuth = null;
      target.imgIsPhoneAuth = null;
      target.imgIsQqAuth = null;
      target.imgIsRealnameAuth = null;
      target.imgIsSinaAuth = null;
      target.imgIsWechatAuth = null;
      target.tv_detail_title = null;
      target.tv_detail_price = null;
      target.layout_detail_ask_price = null;
      target.view_security_count = null;
      target.imageView_bao = null;
      target.tv_security = null;
      target.tv_detail_service_count = null;
      target.tv_detail_service_category = null;
      target.tv_detail_release_time = null;
      target.tv_detail_service_time = null;
      target.layout_service_time_rl = null;
      target.text_service = null;
      target.text_more = null;
      target.tv_detail_service_limit = null;
      target.tv_detail_service_mode = null;
      target.layout_area = null;
      target.tv_area = null;
      target.tv_service_Area = null;
      target.tv_detail_service_introduce = null;
      target.layout_comprehensive_score = null;
      target.ratingBar1 = null;
      target.tvRating1 = null;
      target.comprehensive_score_recyclerView = null;
      target.layout_attention = null;
      target.imageviewAttention = null;
      target.imageviewClickZan = null;
      target.layoutConsulting = null;
      target.imgBuyService = null;
      target.layout_detail_service_time = null;
      target.layout_detail_service_limit = null;
      target.layout_detail_service_mode = null;
      target.layout_detail_demand_validity_period = null;
      target.tv_detail_demand_validity_period = null;
      target.layout_detail_demand_askfor = null;
      target.tv_detail_demand_askfor = null;
      target.layout_service_photo = null;
      target.tv_photoAlbum = null;
      target.service_photo_recyclerView = null;
      target.layout_appraise = null;
      target.tv_appraise_count = null;
      target.appraise_recyclerView = null;
      target.layout_have_data = null;
      target.layout_xiajia = null;

      // Each listener captured the target, so a listener left attached would keep the activity
      // reachable from its view. Each listener is detached before the reference to its view is
      // dropped.
      commonRightImageViewClickable.setOnClickListener(null);
      commonRightImageViewClickable = null;
      commonRightTextViewClickable.setOnClickListener(null);
      commonRightTextViewClickable = null;
      layoutDetailAskPriceClickable.setOnClickListener(null);
      layoutDetailAskPriceClickable = null;
      imageviewAttentionClickable.setOnClickListener(null);
      imageviewAttentionClickable = null;
      imageviewClickZanClickable.setOnClickListener(null);
      imageviewClickZanClickable = null;
      layoutConsultingClickable.setOnClickListener(null);
      layoutConsultingClickable = null;
      imgBuyServiceClickable.setOnClickListener(null);
      imgBuyServiceClickable = null;
      // The back image is detached through its Clickable field alone, since no activity field ever
      // pointed to it.
      commonBackImgClickable.setOnClickListener(null);
      commonBackImgClickable = null;

      // Done last, so this unbinder counts as used only after all clearing has finished.
      this.target = null;
    }
  }
}
