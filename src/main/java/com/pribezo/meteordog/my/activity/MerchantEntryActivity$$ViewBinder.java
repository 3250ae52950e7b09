/*
 * Binds the merchant-entry form's nine required text inputs into the activity's fields, and sends
 * clicks on the back image and the submit button to the activity's onViewClicked. bind only
 * creates an InnerUnbinder, and the lookups happen in its constructor. The unbinder keeps the
 * target and the two clicked views so that unbind can later clear the fields and detach both
 * listeners. A second call to unbind throws, because the first call clears the target.
 */
package com.pribezo.meteordog.my.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

public class MerchantEntryActivity$$ViewBinder<T extends MerchantEntryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds every reference that unbind must release. target is non-null from construction until the
   * first unbind.
   */
  protected static class InnerUnbinder<T extends MerchantEntryActivity> implements Unbinder {
    protected T target;

    /**
     * The back image and the submit button have no field on the activity, so only these references
     * let unbind remove their listeners.
     */
    private View merchantBackIvView;

    private View merchantEntrySubmitView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
      // is not an EditText. The quoted string names the field in that error message.
      target.company_name_edit = finder.findRequiredViewAsType(source, R.id.merchant_company_name_edit, "field 'company_name_edit'", EditText.class);
      target.contact_edit = finder.findRequiredViewAsType(source, R.id.merchant_contact_edit, "field 'contact_edit'", EditText.class);
      target.phone_edit = finder.findRequiredViewAsType(source, R.id.merchant_contact_phone_edit, "field 'phone_edit'", EditText.class);
      target.daibiao_edit = finder.findRequiredViewAsType(source, R.id.merchant_daibiao_edit, "field 'daibiao_edit'", EditText.class);
      target.ziben_edit = finder.findRequiredViewAsType(source, R.id.merchant_ziben_edit, "field 'ziben_edit'", EditText.class);
      target.address_edit = finder.findRequiredViewAsType(source, R.id.merchant_address_edit, "field 'address_edit'", EditText.class);
      target.yewu_edit = finder.findRequiredViewAsType(source, R.id.merchant_yewu_edit, "field 'yewu_edit'", EditText.class);
      target.fanwei_edit = finder.findRequiredViewAsType(source, R.id.merchant_fanwei_edit, "field 'fanwei_edit'", EditText.class);
      target.daima_edit = finder.findRequiredViewAsType(source, R.id.merchant_daima_edit, "field 'daima_edit'", EditText.class);
      View view;
      view = finder.findRequiredView(source, R.id.merchant_back_iv, "method 'onViewClicked'");
      merchantBackIvView = view;
      // Butterknife's debouncing listener drops a second click that comes in before the first one
      // has been dispatched, so a fast double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.merchantentry_submit, "method 'onViewClicked'");
      merchantEntrySubmitView = view;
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
      // This check makes unbind one-shot, because the last step nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.company_name_edit = null;
      target.contact_edit = null;
      target.phone_edit = null;
      target.daibiao_edit = null;
      target.ziben_edit = null;
      target.address_edit = null;
      target.yewu_edit = null;
      target.fanwei_edit = null;
      target.daima_edit = null;

      // Removing the listeners drops the anonymous classes, which still hold target, so the views
      // no longer keep the activity reachable.
      merchantBackIvView.setOnClickListener(null);
      merchantBackIvView = null;
      merchantEntrySubmitView.setOnClickListener(null);
      merchantEntrySubmitView = null;

      this.target = null;
    }
  }
}
