/*
 * Lets a single list hold rows of two shapes, both taken from reply types in the responseBean
 * package. A reader checks type before picking the matching getter.
 */
package com.pribezo.meteordog.my.bean;

import com.pribezo.meteordog.my.responseBean.SellServiceDetailBean;
import com.pribezo.meteordog.my.responseBean.SellServiceDetailCommentBean;

/**
 * One row of the service detail list: type "head" carries dataBean, "comment" carries commentBean.
 */
public class SellServiceDetailAdapterBean {
    /**
     * Compared as text, so use equals. A row typed with any other value matches neither shape.
     */
    private String type;
    private int totalCount;
    private SellServiceDetailBean.DataBean dataBean;
    private SellServiceDetailCommentBean.DataBean.ItemsBean commentBean;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public SellServiceDetailBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(SellServiceDetailBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public SellServiceDetailCommentBean.DataBean.ItemsBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(SellServiceDetailCommentBean.DataBean.ItemsBean commentBean) {
        this.commentBean = commentBean;
    }
}
