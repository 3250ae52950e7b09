/*
 * Binds the seven view fields of a ReleaseBaiduActivity and clears them again. bind creates an
 * InnerUnbinder, whose constructor looks up each required view id through the Finder, casts it to
 * the field's type and stores it on the target. unbind sets every field and the kept target
 * reference to null, so it can run only once per binding.
 */
package com.pribezo.meteordog.baiduAround;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.pribezo.meteordog.R;

public class ReleaseBaiduActivity$$ViewBinder<T extends ReleaseBaiduActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReleaseBaiduActivity> implements Unbinder {
    protected T target;

    /**
     * The quoted field description passed with each lookup names the field in the error raised
     * when a required view is missing or has the wrong type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      target.map_poinfos_rv = finder.findRequiredViewAsType(source, R.id.release_map_recycle, "field 'map_poinfos_rv'", RecyclerView.class);
      target.mapView = finder.findRequiredViewAsType(source, R.id.map_change_mapview, "field 'mapView'", MapView.class);
      target.back_iv = finder.findRequiredViewAsType(source, R.id.map_poinfo_back_iv, "field 'back_iv'", ImageView.class);
      target.search_tv = finder.findRequiredViewAsType(source, R.id.search, "field 'search_tv'", TextView.class);
      target.editText_keyword = finder.findRequiredViewAsType(source, R.id.editText_search, "field 'editText_keyword'", EditText.class);
      target.nodata_ll = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'nodata_ll'", RelativeLayout.class);
      target.nodata_tv = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'nodata_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.map_poinfos_rv = null;
      target.mapView = null;
      target.back_iv = null;
      target.search_tv = null;
      target.editText_keyword = null;
      target.nodata_ll = null;
      target.nodata_tv = null;

      // Dropping the reference lets the activity be collected and marks this binder as spent for
      // the check above.
      this.target = null;
    }
  }
}
