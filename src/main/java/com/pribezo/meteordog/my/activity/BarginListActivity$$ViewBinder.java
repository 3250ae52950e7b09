/*
 * Binds BarginListActivity's title, pager, exception layout and five status tabs, and resolves
 * three colour ints into the activity. Click listeners on the five tabs and the back image all
 * forward to the single target.OnClick, which tells them apart by view id. bind first reads
 * Resources and Theme from the Finder's context, because the colour lookups need both. unbind
 * nulls the view fields, detaches every listener and clears target, but leaves the colour ints as
 * they are. A second unbind call throws.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.NoScrollViewPager;

public class BarginListActivity$$ViewBinder<T extends BarginListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The context comes from the bind source, so the colours resolve against the theme of the
    // screen being bound.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends BarginListActivity> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is held privately so unbind can remove its listener after the matching
     * target field has been nulled; the back image has no target field, so this is its only
     * reference.
     */
    private View allView;

    private View waitForAgreeView;

    private View agreedView;

    private View disAgreedView;

    private View cancledView;

    private View backView;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'title'", TextView.class);
      target.vp = finder.findRequiredViewAsType(source, R.id.bargin_vp, "field 'vp'", NoScrollViewPager.class);
      View view;
      // One lookup serves both purposes: the same view becomes the target's field through castView
      // and also receives the click listener. The description string names both uses for the error
      // report.
      view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'OnClick'");
      target.all = finder.castView(view, R.id.all, "field 'all'");
      allView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.wait_for_agree, "field 'waitForAgree' and method 'OnClick'");
      target.waitForAgree = finder.castView(view, R.id.wait_for_agree, "field 'waitForAgree'");
      waitForAgreeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.agreed, "field 'agreed' and method 'OnClick'");
      target.agreed = finder.castView(view, R.id.agreed, "field 'agreed'");
      agreedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.disagreed, "field 'disAgreed' and method 'OnClick'");
      target.disAgreed = finder.castView(view, R.id.disagreed, "field 'disAgreed'");
      disAgreedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.cancled, "field 'cancled' and method 'OnClick'");
      target.cancled = finder.castView(view, R.id.cancled, "field 'cancled'");
      cancledView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      // exception_main is bound only as a field and gets no click handling.
      target.exception_main = finder.findRequiredViewAsType(source, R.id.exception_main, "field 'exception_main'", LinearLayout.class);
      // The back image is looked up only for its click; the activity has no field for it.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'OnClick'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });

      // These run after all views are bound and only copy int values, so unbind has nothing to
      // release for them.
      target.blue = Utils.getColor(res, theme, R.color.topTitleColor);
      target.white = Utils.getColor(res, theme, R.color.white);
      target.black = Utils.getColor(res, theme, R.color.black);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeat unbind is rejected here before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.vp = null;
      target.all = null;
      target.waitForAgree = null;
      target.agreed = null;
      target.disAgreed = null;
      target.cancled = null;
      target.exception_main = null;

      // Each anonymous listener captures target, so removing it drops the view's reference to the
      // activity.
      allView.setOnClickListener(null);
      allView = null;
      waitForAgreeView.setOnClickListener(null);
      waitForAgreeView = null;
      agreedView.setOnClickListener(null);
      agreedView = null;
      disAgreedView.setOnClickListener(null);
      disAgreedView = null;
      cancledView.setOnClickListener(null);
      cancledView = null;
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
