/*
 * Looks up each view of a post row inside source through the Finder and stores it in the matching
 * field of a NearbyGoodShopAdapter.DynamicHolder. It returns an Unbinder that later sets those
 * same fields back to null. bind itself does no lookups: they all run in the InnerUnbinder
 * constructor, so one object both performs the binding and keeps the reference needed to undo it.
 * The fields listed here must match the @BindView fields on DynamicHolder and the ids in the row
 * layout.
 */
package com.pribezo.meteordog.homeModule.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.custom.MyTextExpand;

/**
 * T is bounded by DynamicHolder, so the binder accepts that holder or any subclass of it.
 */
public class NearbyGoodShopAdapter$DynamicHolder$$ViewBinder<T extends NearbyGoodShopAdapter.DynamicHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Binding happens during construction. The caller keeps the returned Unbinder only if it wants
    // to clear the fields later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NearbyGoodShopAdapter.DynamicHolder> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null to record that they are
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
      // from source or the view has another class, so a layout lacking any one of these ids stops
      // the whole bind.
      target.demand_linear_itemview = finder.findRequiredViewAsType(source, R.id.demand_linear_itemview, "field 'demand_linear_itemview'", LinearLayout.class);
      target.imge_head_photo = finder.findRequiredViewAsType(source, R.id.imge_head_photo, "field 'imge_head_photo'", ImageView.class);
      target.text_nickName = finder.findRequiredViewAsType(source, R.id.text_nickName, "field 'text_nickName'", TextView.class);
      target.layout_into_focus = finder.findRequiredViewAsType(source, R.id.layout_into_focus, "field 'layout_into_focus'", LinearLayout.class);
      target.image_focus = finder.findRequiredViewAsType(source, R.id.image_focus, "field 'image_focus'", ImageView.class);
      target.text_focus = finder.findRequiredViewAsType(source, R.id.text_focus, "field 'text_focus'", TextView.class);
      target.text_liuxingzhi = finder.findRequiredViewAsType(source, R.id.text_liuxingzhi, "field 'text_liuxingzhi'", TextView.class);
      target.media_recycle = finder.findRequiredViewAsType(source, R.id.media_recycle, "field 'media_recycle'", RecyclerView.class);
      target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", MyTextExpand.class);
      // The field name and id differ here: time_tv reads content_time, and on the next line
      // dianzan_tv reads attention_tv. Renaming one side does not rename the other.
      target.time_tv = finder.findRequiredViewAsType(source, R.id.content_time, "field 'time_tv'", TextView.class);
      target.dianzan_tv = finder.findRequiredViewAsType(source, R.id.attention_tv, "field 'dianzan_tv'", TextView.class);
      target.evalute_tv = finder.findRequiredViewAsType(source, R.id.evalute_tv, "field 'evalute_tv'", TextView.class);
      target.mydynamic_delete = finder.findRequiredViewAsType(source, R.id.mydynamic_delete, "field 'mydynamic_delete'", TextView.class);
      target.dynamic_delete_audio = finder.findRequiredViewAsType(source, R.id.dynamic_delete_audio, "field 'dynamic_delete_audio'", ImageView.class);
      target.dynameic_attention_iv = finder.findRequiredViewAsType(source, R.id.dynameic_attention_iv, "field 'dynameic_attention_iv'", ImageView.class);
      target.dynameic_evalute_iv = finder.findRequiredViewAsType(source, R.id.dynameic_evalute_iv, "field 'dynameic_evalute_iv'", ImageView.class);
      target.left_voice_rl = finder.findRequiredViewAsType(source, R.id.left_voice_rl, "field 'left_voice_rl'", RelativeLayout.class);
      target.audio_time = finder.findRequiredViewAsType(source, R.id.audio_time, "field 'audio_time'", TextView.class);
      target.audio_root_rl = finder.findRequiredViewAsType(source, R.id.audio_root_rl, "field 'audio_root_rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind fails here, because the first call ends by clearing target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.demand_linear_itemview = null;
      target.imge_head_photo = null;
      target.text_nickName = null;
      target.layout_into_focus = null;
      target.image_focus = null;
      target.text_focus = null;
      target.text_liuxingzhi = null;
      target.media_recycle = null;
      target.content = null;
      target.time_tv = null;
      target.dianzan_tv = null;
      target.evalute_tv = null;
      target.mydynamic_delete = null;
      target.dynamic_delete_audio = null;
      target.dynameic_attention_iv = null;
      target.dynameic_evalute_iv = null;
      target.left_voice_rl = null;
      target.audio_time = null;
      target.audio_root_rl = null;

      // The holder reference is dropped last, so the null check above rejects any repeat call.
      this.target = null;
    }
  }
}
