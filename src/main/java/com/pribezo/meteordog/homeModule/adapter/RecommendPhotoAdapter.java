/*
 * Gives MediaPicAdapter the type and address of each medium of a recommended service item.
 */
package com.pribezo.meteordog.homeModule.adapter;

import android.content.Context;

import com.pribezo.meteordog.adapter.MediaPicAdapter;
import com.pribezo.meteordog.homeModule.bean.RecommendServiceBean;

import java.util.List;

/**
 * Media thumbnails of one list item (see MediaPicAdapter).
 */
public class RecommendPhotoAdapter extends MediaPicAdapter<RecommendServiceBean.DataBean.ItemsBean.MediasBean> {
    /**
     * Narrows the generic click listener to this bean type.
     */
    public interface PicClickLictener extends MediaPicAdapter.PicClickLictener<RecommendServiceBean.DataBean.ItemsBean.MediasBean> {
    }

    public RecommendPhotoAdapter(Context context, List<RecommendServiceBean.DataBean.ItemsBean.MediasBean> list) {
        super(context, list);
    }

    @Override
    protected int type(RecommendServiceBean.DataBean.ItemsBean.MediasBean bean) {
        // Type and url are passed on unchanged, and MediaPicAdapter interprets them.
        return bean.getType();
    }

    @Override
    protected String url(RecommendServiceBean.DataBean.ItemsBean.MediasBean bean) {
        return bean.getUrl();
    }
}
