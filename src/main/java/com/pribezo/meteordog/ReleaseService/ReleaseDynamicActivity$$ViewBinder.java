/*
 * The InnerUnbinder constructor does all the binding. It looks up each required view in the
 * source, assigns the target's fields, and installs DebouncingOnClickListeners that forward to
 * target.onViewClicked. unbind reverses this: it nulls the fields and removes all four listeners.
 * The four view fields keep the click targets reachable even after the target's fields are
 * cleared. A second unbind throws IllegalStateException because target is already null.
 */
package com.pribezo.meteordog.ReleaseService;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * Connects ReleaseDynamicActivity's bound fields to the views of dynamic_layout and sends clicks
 * on the submit text, the back image, the audio delete image and the audio row to onViewClicked.
 */
public class ReleaseDynamicActivity$$ViewBinder<T extends ReleaseDynamicActivity> implements ViewBinder<T> {
  /**
   * The returned Unbinder is what the caller keeps in order to release the bindings later.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReleaseDynamicActivity> implements Unbinder {
    /**
     * The four view fields are each assigned one click target in the constructor, and only unbind
     * reads them, to remove the listeners.
     */
    private View view2131755518;

    private View view2131755517;

    private View view2131756170;

    private View view2131756168;

    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // common_right_title_text and audio_root_rl are both fields and click targets, so one
      // lookup serves both.
      view = finder.findRequiredView(source, R.id.common_right_title_text, "field 'common_right_title_text' and method 'onViewClicked'");
      target.common_right_title_text = finder.castView(view, R.id.common_right_title_text, "field 'common_right_title_text'");
      view2131755518 = view;
      // Debounced, so a rapid repeat tap is dropped before it reaches onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four listeners call the same method with the clicked view, so onViewClicked must
          // tell the views apart by that argument.
          target.onViewClicked(p0);
        }
      });
      // findRequiredViewAsType also casts the view; a view of another class under this id fails
      // here.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
      target.common_title_text = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'common_title_text'", TextView.class);
      target.edit_msg = finder.findRequiredViewAsType(source, R.id.edit_msg, "field 'edit_msg'", EditText.class);
      target.dynamic_submit = finder.findRequiredViewAsType(source, R.id.dynamic_submit, "field 'dynamic_submit'", TextView.class);
      target.add_tv = finder.findRequiredViewAsType(source, R.id.add_tv, "field 'add_tv'", TextView.class);
      target.recording_hint = finder.findRequiredViewAsType(source, R.id.recording_hint, "field 'recording_hint'", TextView.class);
      target.recodering_root = finder.findRequiredViewAsType(source, R.id.recodering_root, "field 'recodering_root'", RelativeLayout.class);
      target.audioRecodering_iv = finder.findRequiredViewAsType(source, R.id.audioRecodering_iv, "field 'audioRecodering_iv'", ImageView.class);
      target.audio_time = finder.findRequiredViewAsType(source, R.id.audio_time, "field 'audio_time'", TextView.class);
      view = finder.findRequiredView(source, R.id.audio_root_rl, "field 'audio_root_rl' and method 'onViewClicked'");
      target.audio_root_rl = finder.castView(view, R.id.audio_root_rl, "field 'audio_root_rl'");
      view2131756168 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mic_image = finder.findRequiredViewAsType(source, R.id.mic_image, "field 'mic_image'", ImageView.class);
      // The back image and the delete image have no field; they are kept only so their listeners
      // can be removed.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dynamic_delete_audio, "method 'onViewClicked'");
      view2131756170 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, when the fields and views are already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields stops the activity from holding the views after unbind.
      target.common_right_title_text = null;
      target.recyclerView = null;
      target.common_title_text = null;
      target.edit_msg = null;
      target.dynamic_submit = null;
      target.add_tv = null;
      target.recording_hint = null;
      target.recodering_root = null;
      target.audioRecodering_iv = null;
      target.audio_time = null;
      target.audio_root_rl = null;
      target.mic_image = null;

      // Each listener is removed before its view reference is dropped; afterwards the views no
      // longer call into the target.
      view2131755518.setOnClickListener(null);
      view2131755518 = null;
      view2131756168.setOnClickListener(null);
      view2131756168 = null;
      view2131755517.setOnClickListener(null);
      view2131755517 = null;
      view2131756170.setOnClickListener(null);
      view2131756170 = null;

      // From here on, a further unbind throws.
      this.target = null;
    }
  }
}
