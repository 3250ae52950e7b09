/*
 * Binds the views of an InvitingFriendsActivity layout to its fields. Taps on the two tab labels
 * and the back image go to its onViewClicked. bind creates an InnerUnbinder whose constructor does
 * every lookup and attaches the listeners. It keeps the three clicked views so unbind can remove
 * the listeners again. unbind clears each bound field and then target, so it works once per
 * binding and throws if called again.
 */
package com.pribezo.meteordog.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

public class InvitingFriendsActivity$$ViewBinder<T extends InvitingFriendsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InvitingFriendsActivity> implements Unbinder {
    private View view2131755462;

    private View view2131755463;

    private View view2131755517;

    protected T target;

    /**
     * findRequiredViewAsType both finds and casts the view. A missing id, or a view of another
     * class, makes binding throw, so the layout must supply each of these views with the declared
     * type.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.recycle = finder.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
      // The swipe id is bound as SuperSwipeRefreshLayout, so the layout must use that class for
      // it.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
      target.share_nvitingFriends = finder.findRequiredViewAsType(source, R.id.share_friends, "field 'share_nvitingFriends'", LinearLayout.class);
      target.recommend_top_rl = finder.findRequiredViewAsType(source, R.id.recommend_top_rl, "field 'recommend_top_rl'", LinearLayout.class);
      target.nodata_rl = finder.findRequiredViewAsType(source, R.id.nodata_rl, "field 'nodata_rl'", RelativeLayout.class);
      target.recomender_code = finder.findRequiredViewAsType(source, R.id.recomender_code, "field 'recomender_code'", ScrollView.class);
      target.recommend_list_rl = finder.findRequiredViewAsType(source, R.id.recommend_list, "field 'recommend_list_rl'", RelativeLayout.class);
      target.invitingCode = finder.findRequiredViewAsType(source, R.id.inviting_code, "field 'invitingCode'", TextView.class);
      target.qRCodeImg = finder.findRequiredViewAsType(source, R.id.QR_code_img, "field 'qRCodeImg'", ImageView.class);
      // recommend_code_tv and recommended_person_tv are both fields and click targets, so each is
      // found once as a View and then cast to its field type.
      view = finder.findRequiredView(source, R.id.recommend_code_tv, "field 'recommend_code_tv' and method 'onViewClicked'");
      target.recommend_code_tv = finder.castView(view, R.id.recommend_code_tv, "field 'recommend_code_tv'");
      view2131755462 = view;
      // Rapid repeat taps are debounced. All three listeners call the same onViewClicked, which
      // switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.recommended_person_tv, "field 'recommended_person_tv' and method 'onViewClicked'");
      target.recommended_person_tv = finder.castView(view, R.id.recommended_person_tv, "field 'recommended_person_tv'");
      view2131755463 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The back image has no field on the activity. It is kept only in view2131755517 so unbind
      // can remove its listener.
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
      // This is reached when unbind is called a second time, because target is set to null at the
      // end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitleText = null;
      target.recycle = null;
      target.refreshLayout = null;
      target.share_nvitingFriends = null;
      target.recommend_top_rl = null;
      target.nodata_rl = null;
      target.recomender_code = null;
      target.recommend_list_rl = null;
      target.invitingCode = null;
      target.qRCodeImg = null;
      target.recommend_code_tv = null;
      target.recommended_person_tv = null;

      // Removing the listeners drops the anonymous objects that hold the activity, so the views
      // stop referencing it.
      view2131755462.setOnClickListener(null);
      view2131755462 = null;
      view2131755463.setOnClickListener(null);
      view2131755463 = null;
      view2131755517.setOnClickListener(null);
      view2131755517 = null;

      this.target = null;
    }
  }
}
