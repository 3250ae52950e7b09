/*
 * Lets MediaPicAdapter show the media of one search result item by supplying each entry's type and
 * address.
 */
package com.pribezo.meteordog.homeModule.adapter;

import android.content.Context;

import com.pribezo.meteordog.adapter.MediaPicAdapter;
import com.pribezo.meteordog.homeModule.bean.SearchServiceResultBean;

import java.util.List;

/**
 * Media thumbnails of one list item (see MediaPicAdapter).
 */
public class GoodShopPhotoAdapter extends MediaPicAdapter<SearchServiceResultBean.DataBean.ItemsBean.MediasBean> {
    /**
     * Fixes the generic click listener to this bean type, so callers need not spell out the type
     * parameter.
     */
    public interface PicClickLictener extends MediaPicAdapter.PicClickLictener<SearchServiceResultBean.DataBean.ItemsBean.MediasBean> {
    }

    public GoodShopPhotoAdapter(Context context, List<SearchServiceResultBean.DataBean.ItemsBean.MediasBean> list) {
        super(context, list);
    }

    @Override
    protected int type(SearchServiceResultBean.DataBean.ItemsBean.MediasBean bean) {
        // Passed on unchanged; MediaPicAdapter decides what each type value means.
        return bean.getType();
    }

    @Override
    protected String url(SearchServiceResultBean.DataBean.ItemsBean.MediasBean bean) {
        // The address is handed over exactly as the bean holds it.
        return bean.getUrl();
    }
}
