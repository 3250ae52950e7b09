/*
 * Connects PersonIdentifyActivity to its layout. bind builds an InnerUnbinder that finds the name
 * and card-number texts, both card images, the image caption and the image container in the
 * source, and stores them on the activity. It then routes taps on the back icon to onClick. The
 * back icon is held only here, so unbind can detach its listener. unbind clears every field and
 * may run once.
 */
package com.pribezo.meteordog.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class PersonIdentifyActivity$$ViewBinder<T extends PersonIdentifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PersonIdentifyActivity> implements Unbinder {
    protected T target;

    private View view2131755517;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups fail on a missing view or a type mismatch, so each id listed here must
      // exist in the layout with the stated widget class.
      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'title'", TextView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.cardnum = finder.findRequiredViewAsType(source, R.id.cardnum, "field 'cardnum'", TextView.class);
      target.frontImg = finder.findRequiredViewAsType(source, R.id.frontImg, "field 'frontImg'", ImageView.class);
      target.backImg = finder.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
      target.idcard_img_tv = finder.findRequiredViewAsType(source, R.id.idcard_img_tv, "field 'idcard_img_tv'", TextView.class);
      target.img_rela = finder.findRequiredViewAsType(source, R.id.img_rela, "field 'img_rela'", RelativeLayout.class);
      // Looked up without a field: the description names only the method because the activity
      // keeps no reference to the back icon.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onClick'");
      view2131755517 = view;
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
      // Guards against a second unbind after the fields and listener are already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.name = null;
      target.cardnum = null;
      target.frontImg = null;
      target.backImg = null;
      target.idcard_img_tv = null;
      target.img_rela = null;

      view2131755517.setOnClickListener(null);
      view2131755517 = null;

      this.target = null;
    }
  }
}
