package com.pribezo.meteordog.buyServiceModule.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * Binds the @BindView fields of DemandMainAdapter.NoDataHolder, as the other holders' binders do.
 */
public class DemandMainAdapter$NoDataHolder$$ViewBinder<T extends DemandMainAdapter.NoDataHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DemandMainAdapter.NoDataHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.noData_text = finder.findRequiredViewAsType(source, R.id.noData_text, "field 'noData_text'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            target.noData_text = null;
            this.target = null;
        }
    }
}
