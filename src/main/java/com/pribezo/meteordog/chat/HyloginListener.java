/*
 * Declares callbacks for an error code, a progress state and success.
 */
package com.pribezo.meteordog.chat;

public interface HyloginListener {

    void onError(int code, String message);

    void onProgress(int state, String message);

    void onSuccess();

}
