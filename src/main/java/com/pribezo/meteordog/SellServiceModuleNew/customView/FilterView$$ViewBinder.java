/*
 * Binds the seventeen views that FilterView declares to its fields and clears them again. bind
 * hands back an InnerUnbinder whose constructor looks each view up by id in source through the
 * Finder and assigns it to the target, so binding is finished by the time bind returns. The
 * returned Unbinder's unbind sets the same fields back to null and can run only once.
 */
package com.pribezo.meteordog.SellServiceModuleNew.customView;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class FilterView$$ViewBinder<T extends FilterView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the constructor, so a missing view fails here, before any Unbinder is
    // returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FilterView> implements Unbinder {
    /**
     * The target stays referenced until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup fails with a message naming the field if the id is absent from source or
      // its view is not of the given class. A layout change that drops or retypes one of these
      // views therefore breaks binding here.
      target.tvCategoryTitle = finder.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
      target.ivCategoryArrow = finder.findRequiredViewAsType(source, R.id.iv_category_arrow, "field 'ivCategoryArrow'", ImageView.class);
      target.tvFilterTitle = finder.findRequiredViewAsType(source, R.id.tv_filter_title, "field 'tvFilterTitle'", TextView.class);
      target.ivFilterArrow = finder.findRequiredViewAsType(source, R.id.iv_filter_arrow, "field 'ivFilterArrow'", ImageView.class);
      target.tvSortTitle = finder.findRequiredViewAsType(source, R.id.tv_sort_title, "field 'tvSortTitle'", TextView.class);
      target.ivSortArrow = finder.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
      target.llCategory = finder.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
      target.llFilter = finder.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
      target.llSort = finder.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
      target.lvRight = finder.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
      target.llContentListView = finder.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
      // viewMaskBg is bound as a plain View, so any view type under this id is accepted.
      target.viewMaskBg = finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
      // The field name differs from its id, gv_category; the message names the field, not the id.
      target.fixedGridView = finder.findRequiredViewAsType(source, R.id.gv_category, "field 'fixedGridView'", FixedGridView.class);
      target.flow_pop_listview = finder.findRequiredViewAsType(source, R.id.flow_pop_listview, "field 'flow_pop_listview'", LinearLayout.class);
      target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", CustomHeightListView.class);
      target.tvReset = finder.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
      target.tvConfirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvCategoryTitle = null;
      target.ivCategoryArrow = null;
      target.tvFilterTitle = null;
      target.ivFilterArrow = null;
      target.tvSortTitle = null;
      target.ivSortArrow = null;
      target.llCategory = null;
      target.llFilter = null;
      target.llSort = null;
      target.lvRight = null;
      target.llContentListView = null;
      target.viewMaskBg = null;
      target.fixedGridView = null;
      target.flow_pop_listview = null;
      target.mListView = null;
      target.tvReset = null;
      target.tvConfirm = null;

      // Cleared last, so the guard above trips on any later call.
      this.target = null;
    }
  }
}
