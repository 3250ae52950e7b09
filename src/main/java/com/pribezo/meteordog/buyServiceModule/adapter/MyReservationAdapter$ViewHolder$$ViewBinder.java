/*
 * Wires each view field of a MyReservationAdapter.ViewHolder to its view in the inflated row, and
 * later clears those fields. bind hands the work to an InnerUnbinder. Its constructor looks up
 * twelve views through the ButterKnife Finder by resource id and casts each one to the declared
 * type. The returned Unbinder's unbind method sets the same fields and its own target reference to
 * null. A second call to unbind throws instead of clearing the fields again.
 */
package com.pribezo.meteordog.buyServiceModule.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class MyReservationAdapter$ViewHolder$$ViewBinder<T extends MyReservationAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The source is the object the Finder searches, here the row view passed by the holder,
        // and the returned Unbinder is the only handle for clearing the bindings.
        return new InnerUnbinder<>(target, finder, source);
    }


    /**
     * Holds the target between binding and unbinding. A null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends MyReservationAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is required: if the id is absent from the source, or the view has
            // another type, the Finder reports an error naming the quoted field instead of leaving
            // it null.
            target.circleImageView_ivAvatar = finder.findRequiredViewAsType(source,
                    R.id.circleImageView_ivAvatar, "field 'circleImageView_ivAvatar'",
                    ImageView.class);


            target.tv_user_name = finder.findRequiredViewAsType(source,
                    R.id.tv_user_name, "field 'tv_user_name'",
                    TextView.class);

            // tv_user_gender is looked up as an ImageView, which matches its declared type in
            // ViewHolder despite its prefix.
            target.tv_user_gender = finder.findRequiredViewAsType(source,
                    R.id.tv_user_gender, "field 'tv_user_gender'",
                    ImageView.class);
            target.tv_user_birthday_time = finder.findRequiredViewAsType(source,
                    R.id.tv_user_birthday_time, "field 'tv_user_birthday_time'",
                    TextView.class);
            target.tv_user_liuxingzhi = finder.findRequiredViewAsType(source,
                    R.id.tv_user_liuxingzhi, "field 'tv_user_liuxingzhi'",
                    TextView.class);

            target.tv_distance = finder.findRequiredViewAsType(source,
                    R.id.tv_distance, "field 'tv_distance'",
                    TextView.class);

            target.activity_title = finder.findRequiredViewAsType(source,
                    R.id.activity_title, "field 'activity_title'",
                    TextView.class);
            target.activity_content = finder.findRequiredViewAsType(source,
                    R.id.activity_content, "field 'activity_content'",
                    TextView.class);

            target.activity_price = finder.findRequiredViewAsType(source,
                    R.id.activity_price, "field 'activity_price'",
                    TextView.class);

            target.img_click_zan = finder.findRequiredViewAsType(source,
                    R.id.img_click_zan, "field 'img_click_zan'",
                    ImageView.class);
            target.tv_click_zan_count = finder.findRequiredViewAsType(source,
                    R.id.tv_click_zan_count, "field 'tv_click_zan_count'",
                    TextView.class);
            target.tv_status = finder.findRequiredViewAsType(source,
                    R.id.tv_status, "field 'tv_status'",
                    TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end of this method, so this check turns a repeated
            // unbind into an IllegalStateException.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            target.circleImageView_ivAvatar = null;

            target.tv_user_name = null;
            target.tv_user_gender = null;
            target.tv_user_birthday_time = null;
            target.tv_user_liuxingzhi = null;
            target.tv_distance = null;

            target.activity_title = null;
            target.activity_content = null;
            target.activity_price = null;

            target.img_click_zan = null;
            target.tv_click_zan_count = null;
            target.tv_status = null;

            // Dropping the reference lets the holder be collected and arms the check above.
            this.target = null;
        }
    }
}
