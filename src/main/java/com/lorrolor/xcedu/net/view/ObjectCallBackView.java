/*
 * Generic callback that returns a parsed bean of type T, or an error message on failure.
 */
package com.lorrolor.xcedu.net.view;

public interface ObjectCallBackView<T> {
    void onSuccess(T bean);
    void onError(String message);
}
