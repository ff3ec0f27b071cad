/*
 * Callback for a request that returns a string body on success or an error message on failure.
 */
package com.lorrolor.xcedu.net.view;

public interface StringCallBackView {
    void onSuccess(String content);
    void onError(String message);
}
