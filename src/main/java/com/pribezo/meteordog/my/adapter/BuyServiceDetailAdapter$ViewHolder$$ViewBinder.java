/*
 * Looks up the comment row's five views on bind, through the InnerUnbinder constructor, and
 * releases them on unbind. Each lookup is required, so the layout must hold every id with the
 * stated view type. unbind clears the fields and then the target, so it may be called once per
 * binding.
 */
package com.pribezo.meteordog.my.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * Binds ViewHolder's fields to the views in the comment row layout, as BuyerHolder's binder does.
 */
public class BuyServiceDetailAdapter$ViewHolder$$ViewBinder<T extends BuyServiceDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BuyServiceDetailAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
      target.createTime = finder.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
      // R.id.score is also looked up by RatingHolder's binder; each binder searches only its own
      // source view.
      target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
      target.commentCount = finder.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
      target.comment = finder.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Refuses a second unbind instead of ignoring it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.icon = null;
      target.createTime = null;
      target.score = null;
      target.commentCount = null;
      target.comment = null;

      this.target = null;
    }
  }
}
