package com.pribezo.meteordog.ReleaseService.callback;

import com.pribezo.meteordog.bean.SelectLabelBean;

public interface LabelAdapterListener {

    /**
     * Called with the tapped label result and its new state: type is 1 when selected, 0 when
     * deselected.
     */
    void onLabelItemListener(SelectLabelBean.DataBean.ResultBean item, Integer type);

}
