/*
 * Specializes MediaPicAdapter for the media entries of a DemandBottomData list item, supplying
 * each entry's type and URL straight from its bean.
 */
package com.pribezo.meteordog.buyServiceModule.adapter;

import android.content.Context;

import com.pribezo.meteordog.adapter.MediaPicAdapter;
import com.pribezo.meteordog.buyServiceModule.bean.DemandBottomData;

import java.util.List;

/**
 * Media thumbnails of one list item (see MediaPicAdapter).
 */
public class DemandPicAdapter extends MediaPicAdapter<DemandBottomData.DataBean.ItemsBean.MediasBean> {
    /**
     * Fixes the listener's type parameter to this MediasBean. The same-named MediasBean in
     * DemandDetailbean is a different type and is not accepted here.
     */
    public interface PicClickLictener extends MediaPicAdapter.PicClickLictener<DemandBottomData.DataBean.ItemsBean.MediasBean> {
    }

    public DemandPicAdapter(Context context, List<DemandBottomData.DataBean.ItemsBean.MediasBean> list) {
        super(context, list);
    }

    @Override
    protected int type(DemandBottomData.DataBean.ItemsBean.MediasBean bean) {
        return bean.getType();
    }

    @Override
    protected String url(DemandBottomData.DataBean.ItemsBean.MediasBean bean) {
        return bean.getUrl();
    }
}
