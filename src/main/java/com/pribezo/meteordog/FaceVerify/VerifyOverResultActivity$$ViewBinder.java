/*
 * Binds the result screen's five views into the activity's fields and sends clicks on the next
 * button and the back image to the activity's onClick. bind creates an InnerUnbinder whose
 * constructor does every lookup at once, so each view must exist in the inflated layout or the
 * required-view lookup fails. unbind may be called once; it clears the activity's fields and both
 * click listeners.
 */
package com.pribezo.meteordog.FaceVerify;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class VerifyOverResultActivity$$ViewBinder<T extends VerifyOverResultActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the two clickable views so unbind can detach their listeners after the
   * activity's own fields are set to null.
   */
  protected static class InnerUnbinder<T extends VerifyOverResultActivity> implements Unbinder {
    protected T target;

    private View btnNextView;

    private View commonBackImgView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.VerifyResultImg = finder.findRequiredViewAsType(source, R.id.VerifyResultImg, "field 'VerifyResultImg'", ImageView.class);
      target.VerifyResultTv = finder.findRequiredViewAsType(source, R.id.VerifyResultTv, "field 'VerifyResultTv'", TextView.class);
      // One lookup serves as both the bound button field and the click source, so the view is
      // found once and then cast.
      view = finder.findRequiredView(source, R.id.BtnNext, "field 'VerifyResultBtn' and method 'onClick'");
      target.VerifyResultBtn = (Button) finder.castView(view, R.id.BtnNext, "field 'VerifyResultBtn'");
      btnNextView = view;
      // Both debounced listeners forward to the single onClick, which tells the two views apart by
      // id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'title'", TextView.class);
      view = finder.findRequiredView(source, R.id.common_back_img, "field 'common_back_img' and method 'onClick'");
      target.common_back_img = (ImageView) finder.castView(view, R.id.common_back_img, "field 'common_back_img'");
      commonBackImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call throws because the end of the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.VerifyResultImg = null;
      target.VerifyResultTv = null;
      target.VerifyResultBtn = null;
      target.title = null;
      target.common_back_img = null;

      // Removing the listeners drops the anonymous listeners' references to the activity.
      btnNextView.setOnClickListener(null);
      btnNextView = null;
      commonBackImgView.setOnClickListener(null);
      commonBackImgView = null;

      this.target = null;
    }
  }
}
