/*
 * Binds FocusActivity's views, click handlers and colours to their layout ids, and later releases
 * them. bind reads the resources and theme from the source's context and hands them to
 * InnerUnbinder, whose constructor does every lookup at once. Each clickable view gets a listener
 * that forwards to the activity's single onViewClicked. The unbinder keeps those views so that
 * unbind can detach their listeners. unbind then nulls the activity's view fields, which leaves
 * the bindings cleared.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

public class FocusActivity$$ViewBinder<T extends FocusActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Resources and theme are read once from the source's context and passed to the unbinder, so
    // the colour lookups resolve against the current theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Does all binding work in its constructor and owns the bound state until unbind; a null target
   * marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends FocusActivity> implements Unbinder {
    protected T target;

    /**
     * These six View fields keep each view that got a click listener, so unbind can detach it;
     * focusDeleteView is held only here, as the activity has no field for that view.
     */
    private View commonBackImgView;

    private View commonRightTitleTextView;

    private View focueDeleteImgView;

    private View focusPeopleView;

    private View focusServiceView;

    private View focusDeleteView;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      View view;
      // Required lookup: if the id is not in the layout, the description string names the field
      // and method in the exception thrown, and binding stops at that point.
      view = finder.findRequiredView(source, R.id.common_back_img, "field 'commonBackImg' and method 'onViewClicked'");
      // The same view is cast to the declared type of the target field, here ImageView.
      target.commonBackImg = finder.castView(view, R.id.common_back_img, "field 'commonBackImg'");
      commonBackImgView = view;
      // A debouncing listener lets the first click through and drops repeats until the main thread
      // has handled it, so a double tap cannot finish the screen or toggle a state twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views without a click handler are found and type-checked in one call against the given
      // class, and the unbinder does not keep them.
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      view = finder.findRequiredView(source, R.id.common_right_title_text, "field 'commonRightTitleText' and method 'onViewClicked'");
      target.commonRightTitleText = finder.castView(view, R.id.common_right_title_text, "field 'commonRightTitleText'");
      commonRightTitleTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.focue_delete_img, "field 'focueDeleteImg' and method 'onViewClicked'");
      target.focueDeleteImg = finder.castView(view, R.id.focue_delete_img, "field 'focueDeleteImg'");
      focueDeleteImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.focusDeleteLayout = finder.findRequiredViewAsType(source, R.id.focus_delete_layout, "field 'focusDeleteLayout'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.focus_people, "field 'focusPeople' and method 'onViewClicked'");
      target.focusPeople = finder.castView(view, R.id.focus_people, "field 'focusPeople'");
      focusPeopleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.focus_service, "field 'focusService' and method 'onViewClicked'");
      target.focusService = finder.castView(view, R.id.focus_service, "field 'focusService'");
      focusServiceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.focusPeopleImg = finder.findRequiredViewAsType(source, R.id.focus_peopleImg, "field 'focusPeopleImg'", ImageView.class);
      target.focusServiceImg = finder.findRequiredViewAsType(source, R.id.focus_serviceImg, "field 'focusServiceImg'", ImageView.class);
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.nodata_top, "field 'noDataLayout'", RelativeLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noDataText'", TextView.class);
      target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
      // focus_delete has a click handler but no field on the activity, so only the view is kept
      // for unbind.
      view = finder.findRequiredView(source, R.id.focus_delete, "method 'onViewClicked'");
      focusDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });

      // Colours are resolved through res and theme once, at bind time; they are plain ints, so
      // unbind leaves them as they are.
      target.blue = Utils.getColor(res, theme, R.color.topTitleColor);
      target.textColor = Utils.getColor(res, theme, R.color.C_595757);
      target.gray = Utils.getColor(res, theme, R.color.EEEEE);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulls target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonBackImg = null;
      target.commonTitleText = null;
      target.commonRightTitleText = null;
      target.focueDeleteImg = null;
      target.focusDeleteLayout = null;
      target.focusPeople = null;
      target.focusService = null;
      target.focusPeopleImg = null;
      target.focusServiceImg = null;
      target.noDataLayout = null;
      target.noDataText = null;
      target.recycle = null;
      target.swipe = null;

      // Listeners are detached before the view references are dropped, so the views stop calling
      // back into the activity.
      commonBackImgView.setOnClickListener(null);
      commonBackImgView = null;
      commonRightTitleTextView.setOnClickListener(null);
      commonRightTitleTextView = null;
      focueDeleteImgView.setOnClickListener(null);
      focueDeleteImgView = null;
      focusPeopleView.setOnClickListener(null);
      focusPeopleView = null;
      focusServiceView.setOnClickListener(null);
      focusServiceView = null;
      focusDeleteView.setOnClickListener(null);
      focusDeleteView = null;

      this.target = null;
    }
  }
}
