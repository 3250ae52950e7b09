/*
 * Callback pair that reports either a result object or an error message.
 */
package com.pribezo.meteordog.view;

public interface IView {
    void success(Object result);
    void failed(String e);
}
