/*
 * View-side callback that Presenter calls with the grouped PicBean list.
 */
package com.pribezo.meteordog.ReleaseService.getdata;

import com.pribezo.meteordog.ReleaseService.bean.PicBean;

import java.util.List;

public interface GetView {
    void getsuccess(List<PicBean> data);

}
