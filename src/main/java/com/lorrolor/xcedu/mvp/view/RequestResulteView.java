/*
 * Shared two-way callback that every presenter here wraps to forward model replies.
 */
package com.lorrolor.xcedu.mvp.view;

/**
 * 请求结果回调：成功时拿到服务器回复的原始字符串，失败时拿到提示信息
 */
public interface RequestResulteView {

    void success(String result);

    void error(String message);
}
