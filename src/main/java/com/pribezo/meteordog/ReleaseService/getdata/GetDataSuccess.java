/*
 * Receives the month-grouped PicBean list once Mode finishes reading a cursor.
 */
package com.pribezo.meteordog.ReleaseService.getdata;

import com.pribezo.meteordog.ReleaseService.bean.PicBean;

import java.util.List;

public interface GetDataSuccess {
    void getDataSuccess(List<PicBean> data);
}
