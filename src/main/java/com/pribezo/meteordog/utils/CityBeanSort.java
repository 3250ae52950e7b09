/*
 * Orders city entries by initial: a null or whitespace-only initial sorts first, two such initials
 * compare equal, and the rest follow String.compareTo, which is case-sensitive, so "B" sorts
 * before "a".
 */
package com.pribezo.meteordog.utils;

import com.pribezo.meteordog.bean.CityBean;

import java.util.Comparator;

public class CityBeanSort implements Comparator<CityBean.DataBean> {
    @Override
    public int compare(CityBean.DataBean o1, CityBean.DataBean o2) {
        String py1 = o1.getInitial();
        String py2 = o2.getInitial();
// 判断是否为空""
        if (isEmpty(py1) && isEmpty(py2)) {
            return 0;
        } else if (isEmpty(py1) || py1 == null) {
            return -1;
        } else if (isEmpty(py2) || py2 == null) {
            return 1;
        }
        int flag = py1.compareTo(py2);
        return flag;
    }

    private boolean isEmpty(String str) {
        return str == null || "".equals(str.trim());
    }
}
