package com.pribezo.meteordog.ReleaseService.callback;

import com.pribezo.meteordog.bean.SelectLabelBean;

public interface LabelAdapterListener {

    /**
     * Called with the tapped label result and its list position.
     */
    void onLabelItemListener(SelectLabelBean.DataBean.ResultBean item, Integer position);

}
