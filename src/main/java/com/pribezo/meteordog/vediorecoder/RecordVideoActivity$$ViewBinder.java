/*
 * Binds the four view fields of RecordVideoActivity from its layout through ButterKnife's Finder,
 * and clears them again. bind returns an InnerUnbinder. Its constructor looks up each view by id
 * and expected type. Its unbind nulls the same fields and then its own target, so the object can
 * be unbound once only.
 */
package com.pribezo.meteordog.vediorecoder;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class RecordVideoActivity$$ViewBinder<T extends RecordVideoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecordVideoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view has another type; the
      // quoted text names the field in that error.
      target.mRecorderView = finder.findRequiredViewAsType(source, R.id.movieRecorderView, "field 'mRecorderView'", MovieRecorderView.class);
      target.tvLetGoCancel = finder.findRequiredViewAsType(source, R.id.tv_let_go_cancel, "field 'tvLetGoCancel'", TextView.class);
      target.tvMoveUpCancel = finder.findRequiredViewAsType(source, R.id.tv_move_up_cancel, "field 'tvMoveUpCancel'", TextView.class);
      target.btnPressOnRecord = finder.findRequiredViewAsType(source, R.id.btn_press_on_record, "field 'btnPressOnRecord'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecorderView = null;
      target.tvLetGoCancel = null;
      target.tvMoveUpCancel = null;
      target.btnPressOnRecord = null;

      this.target = null;
    }
  }
}
