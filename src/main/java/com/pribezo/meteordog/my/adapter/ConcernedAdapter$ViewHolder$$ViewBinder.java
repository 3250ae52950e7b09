/*
 * Assigns each view field of ConcernedAdapter.ViewHolder by looking up its id in the given source,
 * and returns an Unbinder that later sets all twelve fields back to null. findRequiredViewAsType
 * fails with an exception if a view is missing or has the wrong type. The Unbinder keeps the
 * target until unbind, which may be called only once.
 */
package com.pribezo.meteordog.my.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class ConcernedAdapter$ViewHolder$$ViewBinder<T extends ConcernedAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        // All lookups happen in the InnerUnbinder constructor, so binding and creating the
        // unbinder are a single step.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ConcernedAdapter.ViewHolder> implements Unbinder
    {
        protected T target;

    /**
     * Every id must exist in the row layout; the string argument names the field in the error
     * raised when a lookup fails.
     */
    protected InnerUnbinder(T target, Finder finder, Object source)
    {
        this.target = target;
        target.focusSelect = (ImageView) finder.findRequiredViewAsType(source, R.id.focus_select, "field 'focusSelect'", ImageView.class);
        target.focusIcon = (ImageView) finder.findRequiredViewAsType(source, R.id.focus_icon, "field 'focusIcon'", ImageView.class);
        target.focusNickName = (TextView) finder.findRequiredViewAsType(source, R.id.focus_nickName, "field 'focusNickName'", TextView.class);
        target.focusGender = (ImageView) finder.findRequiredViewAsType(source, R.id.focus_gender, "field 'focusGender'", ImageView.class);
        target.focusAge = (TextView) finder.findRequiredViewAsType(source, R.id.focus_age, "field 'focusAge'", TextView.class);
        target.focusStarValue = (TextView) finder.findRequiredViewAsType(source, R.id.focus_star_value, "field 'focusStarValue'", TextView.class);
        target.focusStarValue_str = (TextView) finder.findRequiredViewAsType(source, R.id.focus_star_strs, "field 'focusStarValue_str'", TextView.class);
        target.focusType = (TextView) finder.findRequiredViewAsType(source, R.id.focus_type, "field 'focusType'", TextView.class);
        target.focusLacation = (TextView) finder.findRequiredViewAsType(source, R.id.focus_lacation, "field 'focusLacation'", TextView.class);
        target.focusServiceType = (TextView) finder.findRequiredViewAsType(source, R.id.focus_service_type, "field 'focusServiceType'", TextView.class);
        target.focusServicePrice = (TextView) finder.findRequiredViewAsType(source, R.id.focus_service_price, "field 'focusServicePrice'", TextView.class);
        target.focusServiceLayout = (RelativeLayout) finder.findRequiredViewAsType(source, R.id.focus_service_layout, "field 'focusServiceLayout'", RelativeLayout.class);
    }

    /**
     * Nulling the fields drops the holder's references to its views. Setting target to null marks
     * the bindings as cleared, so a second call throws IllegalStateException.
     */
    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.focusSelect = null;
        target.focusIcon = null;
        target.focusNickName = null;
        target.focusGender = null;
        target.focusAge = null;
        target.focusStarValue = null;
        target.focusStarValue_str = null;
        target.focusType = null;
        target.focusLacation = null;
        target.focusServiceType = null;
        target.focusServicePrice = null;
        target.focusServiceLayout = null;

        this.target = null;
    }
}
}
