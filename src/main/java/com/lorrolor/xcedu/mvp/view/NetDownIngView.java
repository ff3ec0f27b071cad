/*
 * Callbacks for submitting a download record; both carry a string.
 */
package com.lorrolor.xcedu.mvp.view;

/**
 * 提交下载记录的结果
 */
public interface NetDownIngView {

    void submitSuccess(String msg);

    void submitError(String msg);
}
