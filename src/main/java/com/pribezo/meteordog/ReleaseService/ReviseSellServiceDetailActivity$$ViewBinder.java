/*
 * Lets ReviseSellServiceDetailActivity use its layout views through plain fields, and clears those
 * fields again later. bind creates an InnerUnbinder. Its constructor looks up each view by
 * resource id through the Finder and assigns it to the matching field on the target. unbind nulls
 * the same fields and drops the target. The fields are only usable between those two calls, and
 * unbind works once: a second call throws because the stored target is already null.
 */
package com.pribezo.meteordog.ReleaseService;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.custom.CustomReleaseTimeView;

// Generated code from Butter Knife. Do not modify!
public class ReviseSellServiceDetailActivity$$ViewBinder<T extends ReviseSellServiceDetailActivity> implements ViewBinder<T> {
  /**
   * Every view is looked up inside the InnerUnbinder constructor, so the Unbinder returned here
   * already holds a fully filled target. source is the object the Finder resolves views from.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target so unbind can clear the same fields later. A null target also marks bindings
   * that were already cleared.
   */
  protected static class InnerUnbinder<T extends ReviseSellServiceDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup goes through a required-view call, which fails instead of returning null when
     * the id is missing or the view has the wrong type. The quoted field name is used in that
     * failure message. After construction every listed field is therefore non-null. Adding a
     * binding means adding a line here and a matching null assignment in unbind.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_edit = finder.findRequiredViewAsType(source, R.id.release_buy_service_title_edit, "field 'title_edit'", EditText.class);
      target.introduce_edit = finder.findRequiredViewAsType(source, R.id.release_buy_service_introduce_edit, "field 'introduce_edit'", EditText.class);
      target.limit_edit = finder.findRequiredViewAsType(source, R.id.release_buy_service_limit_edit, "field 'limit_edit'", EditText.class);
      target.price_edit = finder.findRequiredViewAsType(source, R.id.release_buy_service_price_edit, "field 'price_edit'", EditText.class);
      target.ding_edit = finder.findRequiredViewAsType(source, R.id.release_buy_service_ding_edit, "field 'ding_edit'", EditText.class);
      target.location_edit = finder.findRequiredViewAsType(source, R.id.release_buy_service__location_edit, "field 'location_edit'", EditText.class);
      target.location_cb = finder.findRequiredViewAsType(source, R.id.release_service_sell_cb, "field 'location_cb'", ImageView.class);
      target.select_time_tv = finder.findRequiredViewAsType(source, R.id.release_service_time_tv, "field 'select_time_tv'", TextView.class);
      target.releasetimeview_ll = finder.findRequiredViewAsType(source, R.id.releasetimeview_ll, "field 'releasetimeview_ll'", LinearLayout.class);
      target.customReleaseTimeView = finder.findRequiredViewAsType(source, R.id.releasetimeview, "field 'customReleaseTimeView'", CustomReleaseTimeView.class);
      target.back_iv = finder.findRequiredViewAsType(source, R.id.release_buy_back_iv, "field 'back_iv'", ImageView.class);
      target.select_linearlayout = finder.findRequiredViewAsType(source, R.id.release_service_selectprice_ll, "field 'select_linearlayout'", LinearLayout.class);
      target.select_iv = finder.findRequiredViewAsType(source, R.id.release_service_selectprice_iv, "field 'select_iv'", ImageView.class);
      target.select_tv = finder.findRequiredViewAsType(source, R.id.release_service_selectprice_tv, "field 'select_tv'", TextView.class);
      target.bottom_tv = finder.findRequiredViewAsType(source, R.id.release_service_bottom_tv, "field 'bottom_tv'", TextView.class);
      target.add_linearLayout = finder.findRequiredViewAsType(source, R.id.release_service_add_ll, "field 'add_linearLayout'", LinearLayout.class);
      target.add_iv = finder.findRequiredViewAsType(source, R.id.release_service_add_iv, "field 'add_iv'", ImageView.class);
      target.average_price_tv = finder.findRequiredViewAsType(source, R.id.release_buy_service_average_price, "field 'average_price_tv'", TextView.class);
      target.deposit_average_price_tv = finder.findRequiredViewAsType(source, R.id.rlease_sell_service_deposit_average_price_tv, "field 'deposit_average_price_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.ping_text_title, "field 'title_tv'", TextView.class);
      target.toolbar_title_tv = finder.findRequiredViewAsType(source, R.id.release_sell_title, "field 'toolbar_title_tv'", TextView.class);
      target.linear_revise = finder.findRequiredViewAsType(source, R.id.release_sell_revise_ll, "field 'linear_revise'", LinearLayout.class);
      target.revise_cancle_tv = finder.findRequiredViewAsType(source, R.id.release_sell_revise_cancle_tv, "field 'revise_cancle_tv'", TextView.class);
      target.revise_save_tv = finder.findRequiredViewAsType(source, R.id.release_sell_revise_save_tv, "field 'revise_save_tv'", TextView.class);
      target.relativeLayout__toolbar = finder.findRequiredViewAsType(source, R.id.release_buy_service_toolbar_rl, "field 'relativeLayout__toolbar'", RelativeLayout.class);
      target.pin_linear = finder.findRequiredViewAsType(source, R.id.release_sell_ping_top, "field 'pin_linear'", LinearLayout.class);
      target.video_add_ll = finder.findRequiredViewAsType(source, R.id.video_parent_fl, "field 'video_add_ll'", LinearLayout.class);
      target.examine_ll = finder.findRequiredViewAsType(source, R.id.examine_layout, "field 'examine_ll'", LinearLayout.class);
      target.examine_tv = finder.findRequiredViewAsType(source, R.id.sell_examine_text, "field 'examine_tv'", TextView.class);
      target.service_type_tv = finder.findRequiredViewAsType(source, R.id.service_type, "field 'service_type_tv'", TextView.class);
      target.user_xieyi_tv = finder.findRequiredViewAsType(source, R.id.user_xieyi, "field 'user_xieyi_tv'", TextView.class);
      target.location_ll = finder.findRequiredViewAsType(source, R.id.release_buy_service_location_ll, "field 'location_ll'", LinearLayout.class);
      target.address_field = finder.findRequiredViewAsType(source, R.id.address, "field 'address_field'", TextView.class);
      target.location_no_ll = finder.findRequiredViewAsType(source, R.id.release_no_address_ll, "field 'location_no_ll'", LinearLayout.class);
      target.address_no_field = finder.findRequiredViewAsType(source, R.id.address_no_tv, "field 'address_no_field'", TextView.class);
      target.ding_linear = finder.findRequiredViewAsType(source, R.id.release_buy_service_ding_include, "field 'ding_linear'", LinearLayout.class);
      // This binding has no type argument because the target field is declared as a plain View, so
      // no cast is needed.
      target.view = finder.findRequiredView(source, R.id.ding_view_line, "field 'view'");
      target.release_way_recycle = finder.findRequiredViewAsType(source, R.id.release_way_recycle, "field 'release_way_recycle'", RecyclerView.class);
      target.deposit_ll = finder.findRequiredViewAsType(source, R.id.release_service_deposit_ll, "field 'deposit_ll'", LinearLayout.class);
      target.release_service_deposit_iv = finder.findRequiredViewAsType(source, R.id.release_service_deposit_iv, "field 'release_service_deposit_iv'", ImageView.class);
    }

    /**
     * The first call sets target to null at the end, so a second call fails here with
     * IllegalStateException instead of clearing an activity that was already released.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each bound field drops the activity's references to its views. The list mirrors
      // the constructor's assignments one for one, so a field added there must also be cleared
      // here.
      target.title_edit = null;
      target.introduce_edit = null;
      target.limit_edit = null;
      target.price_edit = null;
      target.ding_edit = null;
      target.location_edit = null;
      target.location_cb = null;
      target.select_time_tv = null;
      target.releasetimeview_ll = null;
      target.customReleaseTimeView = null;
      target.back_iv = null;
      target.select_linearlayout = null;
      target.select_iv = null;
      target.select_tv = null;
      target.bottom_tv = null;
      target.add_linearLayout = null;
      target.add_iv = null;
      target.average_price_tv = null;
      target.deposit_average_price_tv = null;
      target.title_tv = null;
      target.toolbar_title_tv = null;
      target.linear_revise = null;
      target.revise_cancle_tv = null;
      target.revise_save_tv = null;
      target.relativeLayout__toolbar = null;
      target.pin_linear = null;
      target.video_add_ll = null;
      target.examine_ll = null;
      target.examine_tv = null;
      target.service_type_tv = null;
      target.user_xieyi_tv = null;
      target.location_ll = null;
      target.address_field = null;
      target.location_no_ll = null;
      target.address_no_field = null;
      target.ding_linear = null;
      target.view = null;
      target.release_way_recycle = null;
      target.deposit_ll = null;
      target.release_service_deposit_iv = null;

      // Clearing the target last is what makes a repeated unbind reach the exception above.
      this.target = null;
    }
  }
}
