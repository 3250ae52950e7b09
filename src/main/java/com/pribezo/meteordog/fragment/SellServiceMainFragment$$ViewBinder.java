package com.pribezo.meteordog.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.ExpandMenuView;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

/**
 * Binds the fragment's annotated fields to layout views and sends clicks on the three clickable
 * views to onViewClicked.
 */
public class SellServiceMainFragment$$ViewBinder<T extends SellServiceMainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SellServiceMainFragment> implements Unbinder {
    protected T target;

    /**
     * These click-bound views are kept so unbind can remove their listeners.
     */
    private View view2131756595;

    private View view2131755404;

    private View view2131756594;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The findRequired calls throw if the id is missing from the layout, naming the field in the
      // message.
      target.layout_common_titlebar = finder.findRequiredViewAsType(source, R.id.layout_common_titlebar, "field 'layout_common_titlebar'", RelativeLayout.class);
      target.fragment_main = finder.findRequiredViewAsType(source, R.id.fragment_main, "field 'fragment_main'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_address_select, "field 'tvAddressSelect' and method 'onViewClicked'");
      target.tvAddressSelect = finder.castView(view, R.id.tv_address_select, "field 'tvAddressSelect'");
      view2131756595 = view;
      // Drops a repeat click that arrives before the debounce has reset.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.editText_search_select, "field 'editTextSearchSelect' and method 'onViewClicked'");
      target.editTextSearchSelect = finder.castView(view, R.id.editText_search_select, "field 'editTextSearchSelect'");
      view2131755404 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.layoutSearchSelect = finder.findRequiredViewAsType(source, R.id.layout_search_select, "field 'layoutSearchSelect'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.imageView_titlebar_message, "field 'imageViewTitlebarMessage' and method 'onViewClicked'");
      target.imageViewTitlebarMessage = finder.castView(view, R.id.imageView_titlebar_message, "field 'imageViewTitlebarMessage'");
      view2131756594 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.sellserviceRecyclerView = finder.findRequiredViewAsType(source, R.id.sellservice_recyclerView, "field 'sellserviceRecyclerView'", RecyclerView.class);
      target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
      target.linearLayout = finder.findRequiredViewAsType(source, R.id.layout_expandMenuView, "field 'linearLayout'", LinearLayout.class);
      target.expandTabView = finder.findRequiredViewAsType(source, R.id.expandTabView, "field 'expandTabView'", ExpandMenuView.class);
      target.layout_netWork_bad = finder.findRequiredViewAsType(source, R.id.layout_netWork_bad, "field 'layout_netWork_bad'", RelativeLayout.class);
      target.unread_msg_number = finder.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'unread_msg_number'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_common_titlebar = null;
      target.fragment_main = null;
      target.tvAddressSelect = null;
      target.editTextSearchSelect = null;
      target.layoutSearchSelect = null;
      target.imageViewTitlebarMessage = null;
      target.sellserviceRecyclerView = null;
      target.swipe = null;
      target.linearLayout = null;
      target.expandTabView = null;
      target.layout_netWork_bad = null;
      target.unread_msg_number = null;

      view2131756595.setOnClickListener(null);
      view2131756595 = null;
      view2131755404.setOnClickListener(null);
      view2131755404 = null;
      view2131756594.setOnClickListener(null);
      view2131756594 = null;

      this.target = null;
    }
  }
}
