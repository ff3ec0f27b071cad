/*
 * Download listener that receives the download's Progress at start, during progress, on finish
 * (with the file), on error and on removal.
 */
package com.lorrolor.xcedu.net.view;

import com.lzy.okgo.model.Progress;

import java.io.File;

public interface FileDownCallBackView {
    void OnProgerss(Progress progress);

    void OnFinish(File file, Progress progress);

    void OnErrorr(Progress progress);

    void OnRemove(Progress progress);

    void Start(Progress progress);
}
