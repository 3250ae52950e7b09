package com.pribezo.meteordog.buyServiceModule.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribezo.meteordog.R;

/**
 * Binds the @BindView fields of DemandMainAdapter.BottomHolder, as the other holders' binders do.
 */
public class DemandMainAdapter$BottomHolder$$ViewBinder<T extends DemandMainAdapter.BottomHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DemandMainAdapter.BottomHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.text_text_content = finder.findRequiredViewAsType(source, R.id.text_text_content, "field 'text_text_content'", TextView.class);
            target.text_content = finder.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
            target.imge_head_photo = finder.findRequiredViewAsType(source, R.id.imge_head_photo, "field 'imge_head_photo'", ImageView.class);
            target.text_nickName = finder.findRequiredViewAsType(source, R.id.text_nickName, "field 'text_nickName'", TextView.class);
            target.text_liuxingzhi = finder.findRequiredViewAsType(source, R.id.text_liuxingzhi, "field 'text_liuxingzhi'", TextView.class);
            target.text_distance = finder.findRequiredViewAsType(source, R.id.text_distance, "field 'text_distance'", TextView.class);
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
            target.layout_into_shop = finder.findRequiredViewAsType(source, R.id.layout_into_shop, "field 'layout_into_shop'", LinearLayout.class);
            target.layout_into_hello = finder.findRequiredViewAsType(source, R.id.layout_into_hello, "field 'layout_into_hello'", LinearLayout.class);
            target.layout_into_focus = finder.findRequiredViewAsType(source, R.id.layout_into_focus, "field 'layout_into_focus'", LinearLayout.class);
            target.btn_buyService = finder.findRequiredViewAsType(source, R.id.btn_buyService, "field 'btn_buyService'", LinearLayout.class);
            target.tv_sellOrbuy = finder.findRequiredViewAsType(source, R.id.tv_sellOrbuy, "field 'tv_sellOrbuy'", TextView.class);
            target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
            target.tv_service_price = finder.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tv_service_price'", TextView.class);
            target.tv_service_count = finder.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tv_service_count'", TextView.class);
            target.imageView_sex = finder.findRequiredViewAsType(source, R.id.imageView_sex, "field 'imageView_sex'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            target.text_text_content = null;
            target.text_content = null;
            target.imge_head_photo = null;
            target.text_nickName = null;
            target.text_liuxingzhi = null;
            target.text_distance = null;
            target.recyclerView = null;
            target.layout_into_shop = null;
            target.layout_into_hello = null;
            target.layout_into_focus = null;
            target.btn_buyService = null;
            target.tv_sellOrbuy = null;
            target.tv_title = null;
            target.tv_service_price = null;
            target.tv_service_count = null;
            target.imageView_sex = null;
            this.target = null;
        }
    }
}
