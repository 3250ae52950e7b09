package com.pribezo.meteordog.api;

/**
 * 网络请求回调接口
 */

public interface NetCallBackListener<T> {
    void onOver();//整个请求结束

    void onError(String result);

    /**
     * Called on success with a code and the raw result string.
     */
    void onRequestSucess(String code, String result);
}
