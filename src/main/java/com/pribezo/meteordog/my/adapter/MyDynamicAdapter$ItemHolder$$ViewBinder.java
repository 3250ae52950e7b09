/*
 * Copies the row views of a MyDynamicAdapter.ItemHolder into its fields and clears them again.
 * bind hands the target, finder and source to an InnerUnbinder. Its constructor looks up each view
 * by resource id and stores it, and unbind then nulls the same fields. Construction must come
 * before unbind, and unbind may run only once.
 */
package com.pribezo.meteordog.my.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.custom.MyTextExpand;

/**
 * The type parameter lets the same binder serve ItemHolder or any subclass of it.
 */
public class MyDynamicAdapter$ItemHolder$$ViewBinder<T extends MyDynamicAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookup work happens in the InnerUnbinder constructor, so the returned object is both the
    // result of binding and the handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyDynamicAdapter.ItemHolder> implements Unbinder {
    /**
     * Kept so unbind can reach the holder. It is set to null once unbinding is done, which marks
     * the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing from source or the view has another
      // type. The quoted field name is the label used in that failure.
      target.content_title = finder.findRequiredViewAsType(source, R.id.content_title, "field 'content_title'", TextView.class);
      target.content_time = finder.findRequiredViewAsType(source, R.id.content_time, "field 'content_time'", TextView.class);
      target.edit_iv = finder.findRequiredViewAsType(source, R.id.edit_iv, "field 'edit_iv'", ImageView.class);
      target.delete_iv = finder.findRequiredViewAsType(source, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
      target.attention_tv = finder.findRequiredViewAsType(source, R.id.attention_tv, "field 'attention_tv'", TextView.class);
      target.evalute_tv = finder.findRequiredViewAsType(source, R.id.evalute_tv, "field 'evalute_tv'", TextView.class);
      // The field rv is filled from the medias_rv id, so field name and id differ here.
      target.rv = finder.findRequiredViewAsType(source, R.id.medias_rv, "field 'rv'", RecyclerView.class);
      target.audio_time = finder.findRequiredViewAsType(source, R.id.audio_time, "field 'audio_time'", TextView.class);
      target.dynamic_delete_audio = finder.findRequiredViewAsType(source, R.id.dynamic_delete_audio, "field 'dynamic_delete_audio'", ImageView.class);
      target.left_voice_rl = finder.findRequiredViewAsType(source, R.id.left_voice_rl, "field 'left_voice_rl'", RelativeLayout.class);
      target.audio_root_rl = finder.findRequiredViewAsType(source, R.id.audio_root_rl, "field 'audio_root_rl'", RelativeLayout.class);
      target.dynameic_attention_iv = finder.findRequiredViewAsType(source, R.id.dynameic_attention_iv, "field 'dynameic_attention_iv'", ImageView.class);
      target.dynameic_evalute_iv = finder.findRequiredViewAsType(source, R.id.dynameic_evalute_iv, "field 'dynameic_evalute_iv'", ImageView.class);
      target.mydynamic_delete = finder.findRequiredViewAsType(source, R.id.mydynamic_delete, "field 'mydynamic_delete'", TextView.class);
      target.mydynamic_content = finder.findRequiredViewAsType(source, R.id.mydynamic_content, "field 'mydynamic_content'", MyTextExpand.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.content_title = null;
      target.content_time = null;
      target.edit_iv = null;
      target.delete_iv = null;
      target.attention_tv = null;
      target.evalute_tv = null;
      target.rv = null;
      target.audio_time = null;
      target.dynamic_delete_audio = null;
      target.left_voice_rl = null;
      target.audio_root_rl = null;
      target.dynameic_attention_iv = null;
      target.dynameic_evalute_iv = null;
      target.mydynamic_delete = null;
      target.mydynamic_content = null;

      // The reference is dropped last, which lets the holder be collected and makes any later
      // unbind throw.
      this.target = null;
    }
  }
}
