/*
 * Binds the nineteen views used by the time-interval screen into the matching package-visible
 * fields of SelectTimeIntervalActivity, and clears them again on unbind. bind does no lookups
 * itself. It creates an InnerUnbinder whose constructor finds every view in the source through
 * ButterKnife's Finder and stores it on the target. The returned Unbinder keeps the activity until
 * unbind is called, and unbind may be called only once.
 */
package com.pribezo.meteordog.ReleaseService;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.codbking.widget.view.WheelView;
import com.pribezo.meteordog.R;
import com.necer.ncalendar.calendar.MonthCalendar;

public class SelectTimeIntervalActivity$$ViewBinder<T extends SelectTimeIntervalActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// All lookups run inside the InnerUnbinder constructor, so a view missing from the layout
		// fails here at bind time rather than on first use.
		return new InnerUnbinder<>(target, finder, source);
	}

	/**
	 * Holds the bound activity between bind and unbind; a null target means unbind has already
	 * run.
	 */
	protected static class InnerUnbinder<T extends SelectTimeIntervalActivity> implements Unbinder {
		protected T target;

		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			// findRequiredViewAsType fails if the id is absent or the view has another type, and
			// its error names the field given in the description string.
			target.back_img = finder.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
			// Layout ids and field names differ here and below (selecttime_left_iv to left_iv, pre
			// to pre_iv, hour_from_wheel to hour_form). Renaming either side means changing this
			// file and the @BindView annotation together.
			target.left_iv = finder.findRequiredViewAsType(source, R.id.selecttime_left_iv, "field 'left_iv'", ImageView.class);
			target.select_left_ll = finder.findRequiredViewAsType(source, R.id.selecttime_left_ll, "field 'select_left_ll'", LinearLayout.class);
			target.select_right_ll = finder.findRequiredViewAsType(source, R.id.selecttime_right_ll, "field 'select_right_ll'", LinearLayout.class);
			target.right_iv = finder.findRequiredViewAsType(source, R.id.selecttime_right_iv, "field 'right_iv'", ImageView.class);
			target.recyclerView = finder.findRequiredViewAsType(source, R.id.selecttime_recycle, "field 'recyclerView'", RecyclerView.class);
			target.calendar_ll = finder.findRequiredViewAsType(source, R.id.calendar_ll, "field 'calendar_ll'", LinearLayout.class);
			target.time_add_tv = finder.findRequiredViewAsType(source, R.id.time_add_tv, "field 'time_add_tv'", TextView.class);
			target.text_time = finder.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
			target.pre_iv = finder.findRequiredViewAsType(source, R.id.pre, "field 'pre_iv'", ImageView.class);
			target.next_iv = finder.findRequiredViewAsType(source, R.id.next, "field 'next_iv'", ImageView.class);
			target.monthCalendar = finder.findRequiredViewAsType(source, R.id.monthcalendar, "field 'monthCalendar'", MonthCalendar.class);
			target.unlimit_tv = finder.findRequiredViewAsType(source, R.id.calendar_select_unlimit, "field 'unlimit_tv'", TextView.class);
			target.select_calendar_tv = finder.findRequiredViewAsType(source, R.id.calendar_select_time, "field 'select_calendar_tv'", TextView.class);
			target.hour_form = finder.findRequiredViewAsType(source, R.id.hour_from_wheel, "field 'hour_form'", WheelView.class);
			target.hour_to = finder.findRequiredViewAsType(source, R.id.hour_to_wheel, "field 'hour_to'", WheelView.class);
			target.save_tv = finder.findRequiredViewAsType(source, R.id.select_time_save, "field 'save_tv'", TextView.class);
			target.add_time_duration = finder.findRequiredViewAsType(source, R.id.add_timeduration, "field 'add_time_duration'", TextView.class);
			target.unlimit_rl = finder.findRequiredViewAsType(source, R.id.unlimit_layout, "field 'unlimit_rl'", RelativeLayout.class);
		}

		@Override
		public void unbind() {
			// Reads the field into a local first, so the guard and the clearing below all act on
			// the same reference.
			T target = this.target;
			// A second unbind call throws IllegalStateException instead of silently doing nothing.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			// Nulling every field releases the views, so the activity no longer holds them once
			// unbind returns. Any later access to these fields throws NullPointerException.
			target.back_img = null;
			target.left_iv = null;
			target.select_left_ll = null;
			target.select_right_ll = null;
			target.right_iv = null;
			target.recyclerView = null;
			target.calendar_ll = null;
			target.time_add_tv = null;
			target.text_time = null;
			target.pre_iv = null;
			target.next_iv = null;
			target.monthCalendar = null;
			target.unlimit_tv = null;
			target.select_calendar_tv = null;
			target.hour_form = null;
			target.hour_to = null;
			target.save_tv = null;
			target.add_time_duration = null;
			target.unlimit_rl = null;

			// Dropping the target marks this unbinder as spent, which makes the guard above trip
			// on a repeat call.
			this.target = null;
		}
	}
}
