package com.pribezo.meteordog.buyServiceModule.adapter;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.view.ExpandMenuView;

/**
 * Binds the @BindView fields of DemandMainAdapter.SelectHolder, as the other holders' binders do.
 */
public class DemandMainAdapter$SelectHolder$$ViewBinder<T extends DemandMainAdapter.SelectHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DemandMainAdapter.SelectHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.expandTabView = finder.findRequiredViewAsType(source, R.id.expandTabView, "field 'expandTabView'", ExpandMenuView.class);
            target.layout_expandMenuView = finder.findRequiredViewAsType(source, R.id.layout_expandMenuView, "field 'layout_expandMenuView'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            target.expandTabView = null;
            target.layout_expandMenuView = null;
            this.target = null;
        }
    }
}
