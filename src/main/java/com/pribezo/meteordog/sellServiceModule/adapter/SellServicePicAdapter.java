package com.pribezo.meteordog.sellServiceModule.adapter;

import android.content.Context;

import com.pribezo.meteordog.adapter.MediaPicAdapter;
import com.pribezo.meteordog.sellServiceModule.bean.SearchServiceData;

import java.util.List;

/**
 * Media thumbnails of one list item (see MediaPicAdapter).
 * The list is taken raw: SellServiceBottomNewAdapter hands in its SellServiceBottomData medias
 * directly, while every other caller first copies them into SearchServiceData medias, which is
 * what the rows read.
 */
public class SellServicePicAdapter extends MediaPicAdapter<SearchServiceData.ItemsBean.MediasBean> {
    public interface PicClickLictener extends MediaPicAdapter.PicClickLictener<SearchServiceData.ItemsBean.MediasBean> {
    }

    @SuppressWarnings("unchecked")
    public SellServicePicAdapter(Context context, List list) {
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
