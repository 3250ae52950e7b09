/*
 * Callback with two no-argument methods, sure and cancle.
 */
package com.pribezo.meteordog.ReleaseService.callback;

public interface DialogCallBack {
    void sure();
    void cancle();
}
