/*
 * Binds the reward screen's views to ExceptionalActivity and sends taps on the back image to the
 * activity's onClick. bind creates an InnerUnbinder, whose constructor performs every lookup and
 * whose unbind reverses them. The unbinder keeps the target and the back-image view so that unbind
 * can null the four view fields and remove the click listener. After the first unbind the target
 * is null, so a second call throws.
 */
package com.pribezo.meteordog.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ExceptionalActivity$$ViewBinder<T extends ExceptionalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a new unbinder, so each binding keeps its own target and listener view to
    // clear.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ExceptionalActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on it, because the target has no field for
     * this view.
     */
    private View commonBackImg;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'title'", TextView.class);
      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.exception_xrecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
      target.exception_main = finder.findRequiredViewAsType(source, R.id.exception_main, "field 'exception_main'", LinearLayout.class);
      target.exception_linear = finder.findRequiredViewAsType(source, R.id.exception_linear, "field 'exception_linear'", LinearLayout.class);
      View view = finder.findRequiredView(source, R.id.common_back_img, "method 'onClick'");
      commonBackImg = view;
      // The debouncing listener drops rapid repeat taps, and doClick passes the tapped view to the
      // target's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind sets target to null at its end, so this guard lets unbind succeed only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.xRecyclerView = null;
      target.exception_main = null;
      target.exception_linear = null;

      commonBackImg.setOnClickListener(null);
      commonBackImg = null;
      this.target = null;
    }
  }
}
