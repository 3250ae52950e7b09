/*
 * Wraps a list of SelectDateBean time ranges in one object, with a plain getter and setter.
 */
package com.pribezo.meteordog.ReleaseService.bean;

import java.util.List;

public class SelectTimeBean {
    List<SelectDateBean> selectDateBeans;

    public List<SelectDateBean> getSelectDateBeans() {
        return selectDateBeans;
    }

    public void setSelectDateBeans(List<SelectDateBean> selectDateBeans) {
        this.selectDateBeans = selectDateBeans;
    }
}
