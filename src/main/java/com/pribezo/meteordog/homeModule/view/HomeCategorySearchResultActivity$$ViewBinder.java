/*
 * Binds the search-result screen's views, click handlers and two colors into the activity, and
 * clears them again in unbind. bind takes the Resources and Theme from the finder's context and
 * passes them to InnerUnbinder, whose constructor does every lookup. unbind must run only once
 * after that, because a second call throws.
 */
package com.pribezo.meteordog.homeModule.view;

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
import com.pribezo.meteordog.view.ExpandMenuView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeCategorySearchResultActivity$$ViewBinder<T extends HomeCategorySearchResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Keeps the target and the three views that were given click listeners, so unbind can detach
   * those listeners later. A null target marks a binder that has already been cleared.
   */
  protected static class InnerUnbinder<T extends HomeCategorySearchResultActivity> implements Unbinder {
    protected T target;

    private View view2131755331;

    private View view2131755332;

    private View view2131755517;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      target.common_title_text = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'common_title_text'", TextView.class);
      View view;
      // This is a required lookup, so the finder fails with the quoted description if the id is
      // missing from the layout. The same view is stored in allService and also gets a debounced
      // listener that forwards to onViewClicked.
      view = finder.findRequiredView(source, R.id.all_service, "field 'allService' and method 'onViewClicked'");
      target.allService = finder.castView(view, R.id.all_service, "field 'allService'");
      view2131755331 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.already_published, "field 'alreadyPublished' and method 'onViewClicked'");
      target.alreadyPublished = finder.castView(view, R.id.already_published, "field 'alreadyPublished'");
      view2131755332 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.linearLayout = finder.findRequiredViewAsType(source, R.id.layout_expandMenuView, "field 'linearLayout'", LinearLayout.class);
      target.expandTabView = finder.findRequiredViewAsType(source, R.id.expandTabView, "field 'expandTabView'", ExpandMenuView.class);
      target.xrecyclerview = finder.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
      // The back image is bound only for its click, so no target field is set. Its view is kept
      // here only so that unbind can remove the listener.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Colors are resolved through the context's theme. They land in the fields red and black,
      // which the activity uses for the text of the two mode tabs.
      target.red = Utils.getColor(res, theme, R.color.blue_title_color);
      target.black = Utils.getColor(res, theme, R.color.black);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each bind must be paired with
      // exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.common_title_text = null;
      target.allService = null;
      target.alreadyPublished = null;
      target.linearLayout = null;
      target.expandTabView = null;
      target.xrecyclerview = null;

      // Listeners are removed through the stored views rather than the target's fields, since
      // those fields were just nulled and the back image never had a field.
      view2131755331.setOnClickListener(null);
      view2131755331 = null;
      view2131755332.setOnClickListener(null);
      view2131755332 = null;
      view2131755517.setOnClickListener(null);
      view2131755517 = null;

      this.target = null;
    }
  }
}
