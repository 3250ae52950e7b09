/*
 * Callback that receives a clicked item's text as a String.
 */
package com.pribezo.meteordog.baiduAround;

public interface OnPopClickItemListener {
    void onClickItem(String info);

}
