/*
 * Binds seven TextViews of the appreciation detail screen into an AppreciateDetailListActivity and
 * sends clicks on the channel text and the back image to its onViewClicked. No resources are read,
 * so bind passes only the target, finder and source to InnerUnbinder. unbind removes both
 * listeners, nulls the view fields and the target, and throws if it is called a second time.
 */
package com.pribezo.meteordog.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class AppreciateDetailListActivity$$ViewBinder<T extends AppreciateDetailListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
     return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the two clicked views so that unbind can reverse the constructor's work.
   */
  protected static class InnerUnbinder<T extends AppreciateDetailListActivity> implements Unbinder {
    protected T target;

    private View view2131756032;

    private View view2131755517;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      View view;
      this.target = target;

      target.common_title_text = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'common_title_text'", TextView.class);
      target.appreciatedetaillist_type_tv = finder.findRequiredViewAsType(source, R.id.appreciatedetaillist_type_tv, "field 'appreciatedetaillist_type_tv'", TextView.class);
      target.appreciatedetaillist_nick_tv = finder.findRequiredViewAsType(source, R.id.appreciatedetaillist_nick_tv, "field 'appreciatedetaillist_nick_tv'", TextView.class);
      target.appreciatedetaillist_money_tv = finder.findRequiredViewAsType(source, R.id.appreciatedetaillist_money_tv, "field 'appreciatedetaillist_money_tv'", TextView.class);
      target.appreciatedetaillist_time_tv = finder.findRequiredViewAsType(source, R.id.appreciatedetaillist_time_tv, "field 'appreciatedetaillist_time_tv'", TextView.class);
      // The channel text is both a field and a click source, so it is found as a plain View and
      // then cast for the field.
      view = finder.findRequiredView(source, R.id.appreciatedetaillist_channel_tv, "field 'appreciatedetaillist_channel_tv' and method 'onViewClicked'");
      target.appreciatedetaillist_channel_tv = finder.castView(view, R.id.appreciatedetaillist_channel_tv, "field 'appreciatedetaillist_channel_tv'");
      view2131756032 = view;
      // The debouncing listener drops clicks that arrive in quick succession before calling
      // onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.appreciateDetailList_nick = finder.findRequiredViewAsType(source, R.id.appreciateDetailList_nick, "field 'appreciateDetailList_nick'", TextView.class);
      // The back image is bound only for its click; the target has no field for it.
      view = finder.findRequiredView(source, R.id.common_back_img, "method 'onViewClicked'");
      view2131755517 = view;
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
      // A null target means bindings were already cleared, so a repeated unbind fails here instead
      // of touching null views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.common_title_text = null;
      target.appreciatedetaillist_type_tv = null;
      target.appreciatedetaillist_nick_tv = null;
      target.appreciatedetaillist_money_tv = null;
      target.appreciatedetaillist_time_tv = null;
      target.appreciatedetaillist_channel_tv = null;
      target.appreciateDetailList_nick = null;

      // Listeners are cleared before the references are dropped, so the views no longer hold
      // listeners that capture the target.
      view2131756032.setOnClickListener(null);
      view2131756032 = null;
      view2131755517.setOnClickListener(null);
      view2131755517 = null;

      this.target = null;
    }
  }
}
