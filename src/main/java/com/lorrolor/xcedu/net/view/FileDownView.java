/*
 * Declares the same five download callbacks as FileDownCallBackView; each takes the download's
 * Progress, and OnFinish also receives the downloaded file.
 */
package com.lorrolor.xcedu.net.view;

import com.lzy.okgo.model.Progress;

import java.io.File;

public interface FileDownView {
    void OnProgerss(Progress progress);//下载中

    void OnFinish(File file, Progress progress);//下载完成

    void OnErrorr(Progress progress);//下载出错

    void OnRemove(Progress progress);//取消下载

    void Start(Progress progress);//开始下载
}
