/*
 * Connects SelectCategoryActivity's annotated fields and click handler to the views in its layout.
 * bind hands all the work to InnerUnbinder. Its constructor looks up each view by id, stores it on
 * the target activity, and routes taps on the right image and the back image to the activity's
 * onViewClicked. The two clickable views are also kept in their own fields so that unbind can
 * later remove their listeners, then clear every view field and the target so the activity is no
 * longer referenced.
 */
package com.pribezo.meteordog.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

public class SelectCategoryActivity$$ViewBinder<T extends SelectCategoryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens in the constructor; the returned Unbinder is what the caller keeps in
    // order to undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectCategoryActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the right image view.
     */
    private View view2131756080;

    /**
     * Kept only so unbind can remove the click listener from the back image.
     */
    private View view2131755517;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
      target.recommend_title = finder.findRequiredViewAsType(source, R.id.recommend_title, "field 'recommend_title'", TextView.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      // One lookup feeds both the commonRightImageView field and its click binding, so the cast is
      // done on the view already found.
      view = finder.findRequiredView(source, R.id.common_right_imageView, "field 'commonRightImageView' and method 'onViewClicked'");
      target.commonRightImageView = finder.castView(view, R.id.common_right_imageView, "field 'commonRightImageView'");
      view2131756080 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.selectCategoryRecyclerView = finder.findRequiredViewAsType(source, R.id.select_category_recyclerView, "field 'selectCategoryRecyclerView'", RecyclerView.class);
      target.selectMoreCategoryRecyclerView = finder.findRequiredViewAsType(source, R.id.select_more_category_recyclerView, "field 'selectMoreCategoryRecyclerView'", RecyclerView.class);
      // The back image has no field on the activity; it is looked up only to attach a listener.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.swipe = null;
      target.recommend_title = null;
      target.commonTitleText = null;
      target.commonRightImageView = null;
      target.selectCategoryRecyclerView = null;
      target.selectMoreCategoryRecyclerView = null;

      view2131756080.setOnClickListener(null);
      view2131756080 = null;
      view2131755517.setOnClickListener(null);
      view2131755517 = null;

      this.target = null;
    }
  }
}
