/*
 * Connects the search result screen's layout to its fields and click handler. bind() takes the
 * Context from the source and hands its Resources and Theme to InnerUnbinder. The InnerUnbinder
 * constructor looks up each required view by id and stores it in the matching field of the target.
 * It attaches debounced click listeners to four of those views, and each listener forwards to
 * target.onViewClicked. It also resolves two colors. unbind() clears the view fields and detaches
 * those listeners, and a second call throws.
 */
package com.pribezo.meteordog.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.ExpandMenuView;

/**
 * Each bind call creates a new InnerUnbinder, and that object holds the only reference to the
 * target.
 */
public class ConditionSearchResultActivity$$ViewBinder<T extends com.pribezo.meteordog.activity.ConditionSearchResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The Resources and Theme are passed in so the color fields can be resolved with theme
    // awareness in the same step as the views.
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Must be unbound before the activity is discarded, so that the clicked views stop referencing
   * it.
   */
  protected static class InnerUnbinder<T extends com.pribezo.meteordog.activity.ConditionSearchResultActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields keep the raw clickable views, so unbind can remove their listeners after
     * the target's fields have been nulled.
     */
    private View commonBackImgView;

    private View tvSearchView;

    private View allServiceView;

    private View alreadyPublishedView;

    protected InnerUnbinder(final T target, Finder finder, final Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      View view;
      // findRequiredView throws when the id is absent, and the description string names the field
      // and method in that error message.
      view = finder.findRequiredView(source, R.id.common_back_img, "field 'commonBackImg' and method 'onViewClicked'");
      target.commonBackImg = finder.castView(view, R.id.common_back_img, "field 'commonBackImg'");
      commonBackImgView = view;
      // The debouncing listener ignores a second click that arrives before its posted re-enable
      // has run on the main thread. This stops double searches from fast taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The view is found and cast in one step; a wrong view type fails here with the field name
      // in the message.
      target.editTextSearchSelect = finder.findRequiredViewAsType(source, R.id.editText_search_select, "field 'editTextSearchSelect'", EditText.class);
      target.layoutSearchSelect = finder.findRequiredViewAsType(source, R.id.layout_search_select, "field 'layoutSearchSelect'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
      target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
      tvSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
      target.nodata_top = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'nodata_top'", LinearLayout.class);
      target.noData_text = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noData_text'", TextView.class);
      view = finder.findRequiredView(source, R.id.all_service, "field 'allService' and method 'onViewClicked'");
      target.allService = finder.castView(view, R.id.all_service, "field 'allService'");
      allServiceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.already_published, "field 'alreadyPublished' and method 'onViewClicked'");
      target.alreadyPublished = finder.castView(view, R.id.already_published, "field 'alreadyPublished'");
      alreadyPublishedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.linearLayout = finder.findRequiredViewAsType(source, R.id.layout_expandMenuView, "field 'linearLayout'", LinearLayout.class);
      target.expandTabView = finder.findRequiredViewAsType(source, R.id.expandTabView, "field 'expandTabView'", ExpandMenuView.class);
      target.recommend_service_layout = finder.findRequiredViewAsType(source, R.id.recommend_service_layout, "field 'recommend_service_layout'", RelativeLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.main_recycler = finder.findRequiredViewAsType(source, R.id.main_recycler, "field 'main_recycler'", LinearLayout.class);
      // The colors are plain ints, so unbind leaves them as they are.
      target.red = Utils.getColor(res, theme, R.color.blue_title_color);
      target.black = Utils.getColor(res, theme, R.color.black);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonBackImg = null;
      target.editTextSearchSelect = null;
      target.layoutSearchSelect = null;
      target.tvSearch = null;
      target.recycle = null;
      target.swipe = null;
      target.nodata_top = null;
      target.noData_text = null;
      target.allService = null;
      target.alreadyPublished = null;
      target.linearLayout = null;
      target.expandTabView = null;
      target.recommend_service_layout = null;
      target.recyclerView = null;
      target.main_recycler = null;

      // Removing the listener matters because each anonymous listener captures target and would
      // keep it reachable through the view.
      commonBackImgView.setOnClickListener(null);
      commonBackImgView = null;
      tvSearchView.setOnClickListener(null);
      tvSearchView = null;
      allServiceView.setOnClickListener(null);
      allServiceView = null;
      alreadyPublishedView.setOnClickListener(null);
      alreadyPublishedView = null;

      this.target = null;
    }
  }
}
