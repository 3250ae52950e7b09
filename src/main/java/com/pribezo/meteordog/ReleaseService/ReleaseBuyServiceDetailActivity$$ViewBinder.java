/*
 * Wires the views of the demand-revision screen into the activity's fields and later clears them.
 * bind hands back an InnerUnbinder. Its constructor looks up each view by resource id in source,
 * casts it to the declared type, and stores it in the matching package-visible field of the
 * target. unbind later sets every one of those fields back to null. Both lists must stay in step
 * with the @BindView fields of the activity: a field added there but not here stays null, and
 * every id looked up here must exist in the layout or binding fails.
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

/**
 * Holds no state of its own. Each bind call creates a fresh InnerUnbinder, and the Unbinder it
 * returns is the only handle that can later clear that target's fields.
 */
public class ReleaseBuyServiceDetailActivity$$ViewBinder<T extends com.pribezo.meteordog.ReleaseService.ReleaseBuyServiceDetailActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the bound target until unbind. The target field doubles as the "still bound" flag,
     * because it becomes null only when unbind finishes.
     */
    protected static class InnerUnbinder<T extends com.pribezo.meteordog.ReleaseService.ReleaseBuyServiceDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The third argument only describes the field in the error raised when the id is
            // absent from source or the view is not of the given class. The first failed lookup
            // aborts the constructor, so the fields after it stay unset.
            target.title_edit = finder.findRequiredViewAsType(source, R.id.release_buy_service_title_edit, "field 'title_edit'", EditText.class);
            target.introduce_edit = finder.findRequiredViewAsType(source, R.id.release_buy_service_introduce_edit, "field 'introduce_edit'", EditText.class);
            target.location_edit = finder.findRequiredViewAsType(source, R.id.release_buy_service__location_edit, "field 'location_edit'", EditText.class);
            target.back_iv = finder.findRequiredViewAsType(source, R.id.release_buy_back_iv, "field 'back_iv'", ImageView.class);
            target.select_linearlayout = finder.findRequiredViewAsType(source, R.id.release_service_selectprice_ll, "field 'select_linearlayout'", LinearLayout.class);
            target.select_iv = finder.findRequiredViewAsType(source, R.id.release_service_selectprice_iv, "field 'select_iv'", ImageView.class);
            target.select_tv = finder.findRequiredViewAsType(source, R.id.release_service_selectprice_tv, "field 'select_tv'", TextView.class);
            target.bottom_tv = finder.findRequiredViewAsType(source, R.id.release_service_bottom_tv, "field 'bottom_tv'", TextView.class);
            target.price_edit = finder.findRequiredViewAsType(source, R.id.release_buy_service_price_edit, "field 'price_edit'", EditText.class);
            target.add_linearLayout = finder.findRequiredViewAsType(source, R.id.release_service_add_ll, "field 'add_linearLayout'", LinearLayout.class);
            target.limit_edit = finder.findRequiredViewAsType(source, R.id.release_buy_service_limit_edit, "field 'limit_edit'", EditText.class);
            // The cast must match the field's declared type, ImageView. The activity reads this
            // view's selected state as an on/off toggle.
            target.location_cb = finder.findRequiredViewAsType(source, R.id.release_service_sell_cb, "field 'location_cb'", ImageView.class);
            target.add_iv = finder.findRequiredViewAsType(source, R.id.release_service_add_iv, "field 'add_iv'", ImageView.class);
            target.average_price_tv = finder.findRequiredViewAsType(source, R.id.release_buy_service_average_price, "field 'average_price_tv'", TextView.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.ping_text_title, "field 'title_tv'", TextView.class);
            target.save_tv = finder.findRequiredViewAsType(source, R.id.release_sell_revise_save_tv, "field 'save_tv'", TextView.class);
            target.cancle_tv = finder.findRequiredViewAsType(source, R.id.release_sell_revise_cancle_tv, "field 'cancle_tv'", TextView.class);
            target.linear_revise = finder.findRequiredViewAsType(source, R.id.release_buy_revise_ll, "field 'linear_revise'", LinearLayout.class);
            target.textView_title = finder.findRequiredViewAsType(source, R.id.release_sell_title, "field 'textView_title'", TextView.class);
            target.relativeLayout__toolbar = finder.findRequiredViewAsType(source, R.id.release_buy_service_toolbar_rl, "field 'relativeLayout__toolbar'", RelativeLayout.class);
            target.linearLayout_ping_top = finder.findRequiredViewAsType(source, R.id.release_sell_ping_top, "field 'linearLayout_ping_top'", LinearLayout.class);
            // The field video_add_ll is filled from the id video_parent_fl. The layout must give
            // that id to a LinearLayout or a subclass of it, or this typed lookup fails.
            target.video_add_ll = finder.findRequiredViewAsType(source, R.id.video_parent_fl, "field 'video_add_ll'", LinearLayout.class);
            target.examine_ll = finder.findRequiredViewAsType(source, R.id.examine_layout, "field 'examine_ll'", LinearLayout.class);
            target.examine_tv = finder.findRequiredViewAsType(source, R.id.sell_examine_text, "field 'examine_tv'", TextView.class);
            target.user_xieyi_tv = finder.findRequiredViewAsType(source, R.id.user_xieyi, "field 'user_xieyi_tv'", TextView.class);
            target.location_ll = finder.findRequiredViewAsType(source, R.id.release_buy_service_location_ll, "field 'location_ll'", LinearLayout.class);
            target.address_field = finder.findRequiredViewAsType(source, R.id.address, "field 'address_field'", TextView.class);
            target.location_no_ll = finder.findRequiredViewAsType(source, R.id.release_no_address_ll, "field 'location_no_ll'", LinearLayout.class);
            target.address_no_field = finder.findRequiredViewAsType(source, R.id.address_no_tv, "field 'address_no_field'", TextView.class);
            target.unlimited_service_place_tv = finder.findRequiredViewAsType(source, R.id.unlimited_service_place_tv, "field 'unlimited_service_place_tv'", TextView.class);
            target.left_title_tv = finder.findRequiredViewAsType(source, R.id.release_title_left_tv, "field 'left_title_tv'", TextView.class);
            target.left_instroduct_left_tv = finder.findRequiredViewAsType(source, R.id.release_instroduction_left_tv, "field 'left_instroduct_left_tv'", TextView.class);
            target.service_type_tv = finder.findRequiredViewAsType(source, R.id.service_type, "field 'service_type_tv'", TextView.class);
            target.release_service_period_tv = finder.findRequiredViewAsType(source, R.id.release_service_period_tv, "field 'release_service_period_tv'", TextView.class);
            target.release_limit_tv = finder.findRequiredViewAsType(source, R.id.release_limit_tv, "field 'release_limit_tv'", TextView.class);
            target.release_way_tv = finder.findRequiredViewAsType(source, R.id.release_way_tv, "field 'release_way_tv'", TextView.class);
            target.release_price_tv = finder.findRequiredViewAsType(source, R.id.release_price_tv, "field 'release_price_tv'", TextView.class);
            target.release_buy_time_tv = finder.findRequiredViewAsType(source, R.id.release_buy_time_tv, "field 'release_buy_time_tv'", TextView.class);
            target.release_way_recycle = finder.findRequiredViewAsType(source, R.id.release_way_recycle, "field 'release_way_recycle'", RecyclerView.class);
        }

        /**
         * Nulls each field the constructor assigned, in the same order, so the activity no longer
         * holds references to its views after unbinding.
         */
        @Override public void unbind() {
            T target = this.target;
            // A second call finds target already null and throws instead of clearing again, so
            // callers must unbind at most once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_edit = null;
            target.introduce_edit = null;
            target.location_edit = null;
            target.back_iv = null;
            target.select_linearlayout = null;
            target.select_iv = null;
            target.select_tv = null;
            target.bottom_tv = null;
            target.price_edit = null;
            target.add_linearLayout = null;
            target.limit_edit = null;
            target.location_cb = null;
            target.add_iv = null;
            target.average_price_tv = null;
            target.title_tv = null;
            target.save_tv = null;
            target.cancle_tv = null;
            target.linear_revise = null;
            target.textView_title = null;
            target.relativeLayout__toolbar = null;
            target.linearLayout_ping_top = null;
            target.video_add_ll = null;
            target.examine_ll = null;
            target.examine_tv = null;
            target.user_xieyi_tv = null;
            target.location_ll = null;
            target.address_field = null;
            target.location_no_ll = null;
            target.address_no_field = null;
            target.unlimited_service_place_tv = null;
            target.left_title_tv = null;
            target.left_instroduct_left_tv = null;
            target.service_type_tv = null;
            target.release_service_period_tv = null;
            target.release_limit_tv = null;
            target.release_way_tv = null;
            target.release_price_tv = null;
            target.release_buy_time_tv = null;
            target.release_way_recycle = null;

            // Dropping the reference last marks this unbinder as spent. The null check above tests
            // exactly this on a repeat call.
            this.target = null;
        }
    }
}
