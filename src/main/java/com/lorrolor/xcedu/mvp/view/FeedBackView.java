/*
 * Callbacks for submitting feedback: raw reply on success, message on failure.
 */
package com.lorrolor.xcedu.mvp.view;

/**
 * 提交意见反馈的结果：成功时是服务器回复的原始字符串
 */
public interface FeedBackView {

    void feedSuccess(String json);

    void feedError(String message);
}
