package com.pribezo.meteordog.my.view;

/**
 * What a presenter reports to its screen: the parsed result, an error, and the end of a request.
 */
public interface CallBackListener<T> {
    void onRequestSucess(T result);

    void onError(String type);

    void onOver();
}
