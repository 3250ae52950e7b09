/*
 * One grid cell, which stores either a recommended or an other category entry from
 * AllCategoryData. A new instance has both fields null. Neither setter clears the other field, so
 * code that picks the entry by checking which field is non-null depends on only one being set.
 */
package com.pribezo.meteordog.bean;

import com.pribezo.meteordog.bean.AllCategoryData.DataBean.OtherListBean;
import com.pribezo.meteordog.bean.AllCategoryData.DataBean.RecommendListBean;

/**
 * One cell of the category grids: a recommended or an other category.
 */
public class CategoryTypeBean {
    /**
     * Null unless this cell came from the recommended list.
     */
    private RecommendListBean recommendListBean;
    /**
     * Null unless this cell came from the other list.
     */
    private OtherListBean otherListBean;

    public RecommendListBean getRecommendListBean() {
        return recommendListBean;
    }

    public void setRecommendListBean(RecommendListBean recommendListBean) {
        this.recommendListBean = recommendListBean;
    }

    public OtherListBean getOtherListBean() {
        return otherListBean;
    }

    public void setOtherListBean(OtherListBean otherListBean) {
        this.otherListBean = otherListBean;
    }
}
