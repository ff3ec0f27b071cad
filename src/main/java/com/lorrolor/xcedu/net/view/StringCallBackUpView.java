/*
 * Upload callback that returns the string response on success, Progress during the upload, or an
 * error message.
 */
package com.lorrolor.xcedu.net.view;

import com.lzy.okgo.model.Progress;

public interface StringCallBackUpView {
    void onSuccess(String content);

    void onUpProgree(Progress progress);

    void onError(String message);
}
