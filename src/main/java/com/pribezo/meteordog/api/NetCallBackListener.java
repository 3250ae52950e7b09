package com.pribezo.meteordog.api;

/**
 * 网络请求回调接口
 */

public interface NetCallBackListener<T> {
    void onOver();//整个请求结束

    void onError(String error);

    /**
     * Called on success with the raw response string and the interfaceType the caller supplied.
     */
    void onRequestSucess(String response, String interfaceType);
}
