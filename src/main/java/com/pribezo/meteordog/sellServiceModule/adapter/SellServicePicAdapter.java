package com.pribezo.meteordog.sellServiceModule.adapter;

import android.content.Context;

import com.pribezo.meteordog.adapter.MediaPicAdapter;
import com.pribezo.meteordog.sellServiceModule.bean.SearchServiceData;

import java.util.List;

/**
 * Media thumbnails of one list item (see MediaPicAdapter). Callers with other media beans copy
 * them into SearchServiceData medias, which is what the rows read.
 */
public class SellServicePicAdapter extends MediaPicAdapter<SearchServiceData.ItemsBean.MediasBean> {
    public interface PicClickLictener extends MediaPicAdapter.PicClickLictener<SearchServiceData.ItemsBean.MediasBean> {
    }

    public SellServicePicAdapter(Context context, List<SearchServiceData.ItemsBean.MediasBean> list) {
        super(context, list);
    }

    @Override
    protected int type(SearchServiceData.ItemsBean.MediasBean bean) {
        return bean.getType();
    }

    @Override
    protected String url(SearchServiceData.ItemsBean.MediasBean bean) {
        return bean.getUrl();
    }
}
