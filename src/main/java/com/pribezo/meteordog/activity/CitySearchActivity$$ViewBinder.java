/*
 * Binds a CitySearchActivity to its layout with the Butter Knife library. bind creates an
 * InnerUnbinder whose constructor finds each view by id, stores it in the matching activity field
 * and attaches the back-button click handler. Its unbind method later clears those fields and the
 * listener, and works only once.
 */
package com.pribezo.meteordog.activity;

import android.support.v7.widget.RecyclerView;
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
import com.pribezo.meteordog.view.SlideBar;

public class CitySearchActivity$$ViewBinder<T extends CitySearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Each call builds a new unbinder, so every lookup happens right away; the caller keeps the
    // returned object to release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CitySearchActivity> implements Unbinder {
    /**
     * Kept apart from the activity field so unbind can still remove the click listener after that
     * field is cleared.
     */
    private View commonBackImgView;

    /**
     * unbind sets this to null, and a null value marks the bindings as already cleared.
     */
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the method, so an error for a missing view
      // mentions both uses.
      view = finder.findRequiredView(source, R.id.common_back_img, "field 'commonBackImg' and method 'onViewClicked'");
      target.commonBackImg = finder.castView(view, R.id.common_back_img, "field 'commonBackImg'");
      commonBackImgView = view;
      // The debouncing listener ignores clicks that come in quick succession, so a double tap on
      // back calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Each remaining lookup fails at once if the id is missing from the layout or the view is
      // not of the given class.
      target.editTextSearchSelect = finder.findRequiredViewAsType(source, R.id.editText_search_select, "field 'editTextSearchSelect'", EditText.class);
      target.layoutSearchSelect = finder.findRequiredViewAsType(source, R.id.layout_search_select, "field 'layoutSearchSelect'", LinearLayout.class);
      target.tvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
      target.locationRy = finder.findRequiredViewAsType(source, R.id.location_ry, "field 'locationRy'", RecyclerView.class);
      target.locationSideBar = finder.findRequiredViewAsType(source, R.id.location_sideBar, "field 'locationSideBar'", SlideBar.class);
      target.locationCenterText = finder.findRequiredViewAsType(source, R.id.location_centerText, "field 'locationCenterText'", TextView.class);
      target.rlResult = finder.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
      target.rl_searchResult = finder.findRequiredViewAsType(source, R.id.rl_searchResult, "field 'rl_searchResult'", RelativeLayout.class);
      target.rvVisaSearchCountry = finder.findRequiredViewAsType(source, R.id.rv_visa_search_country, "field 'rvVisaSearchCountry'", RecyclerView.class);
      target.imageNodata = finder.findRequiredViewAsType(source, R.id.image_nodata, "field 'imageNodata'", ImageView.class);
      target.nodataTop = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'nodataTop'", RelativeLayout.class);
      target.noData_text = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noData_text'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind throws instead of quietly succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonBackImg = null;
      target.editTextSearchSelect = null;
      target.layoutSearchSelect = null;
      target.tvSearch = null;
      target.locationRy = null;
      target.locationSideBar = null;
      target.locationCenterText = null;
      target.rlResult = null;
      target.rl_searchResult = null;
      target.rvVisaSearchCountry = null;
      target.imageNodata = null;
      target.nodataTop = null;
      target.noData_text = null;

      // Removing the listener drops the anonymous class's reference to target.
      commonBackImgView.setOnClickListener(null);
      commonBackImgView = null;

      this.target = null;
    }
  }
}
