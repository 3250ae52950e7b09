package com.pribezo.meteordog.my.view;

/**
 * What RegistePresenter reports to the register screen; onRegisteSucess gets the new token.
 */
public interface RegisteViewListener {
    void onRegisteSucess(String token);

    void onError(String type);

    void onOver();
}
