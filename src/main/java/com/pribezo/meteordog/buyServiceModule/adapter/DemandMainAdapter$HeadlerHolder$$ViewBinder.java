package com.pribezo.meteordog.buyServiceModule.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * Binds the @BindView fields of DemandMainAdapter.HeadlerHolder, as the other holders' binders do.
 */
public class DemandMainAdapter$HeadlerHolder$$ViewBinder<T extends DemandMainAdapter.HeadlerHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DemandMainAdapter.HeadlerHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.category_recyclerView = finder.findRequiredViewAsType(source, R.id.category_recyclerView, "field 'category_recyclerView'", RecyclerView.class);
            target.img_my_appointment = finder.findRequiredViewAsType(source, R.id.img_my_appointment, "field 'img_my_appointment'", ImageView.class);
            target.img_nearby_toSee = finder.findRequiredViewAsType(source, R.id.img_nearby_toSee, "field 'img_nearby_toSee'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            target.category_recyclerView = null;
            target.img_my_appointment = null;
            target.img_nearby_toSee = null;
            this.target = null;
        }
    }
}
