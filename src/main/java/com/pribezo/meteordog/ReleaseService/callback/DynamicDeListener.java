/*
 * Four item callbacks; three take a position, and deleteItem also receives the DynamicBean
 * involved.
 */
package com.pribezo.meteordog.ReleaseService.callback;

import com.pribezo.meteordog.ReleaseService.bean.DynamicBean;

public interface DynamicDeListener {
    void watchPic(int position);

    void add();

    void deleteItem(int position, DynamicBean pijiImagesBean);

    void playVideo(int position);

}
