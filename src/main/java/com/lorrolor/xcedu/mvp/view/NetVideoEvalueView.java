/*
 * Five success and error pairs: first page, more pages, submitted review, and the New first and
 * more pages; each takes one string.
 */
package com.lorrolor.xcedu.mvp.view;

/**
 * 视频评价：列表（第一页、更多）和发表评价的结果，成功时是服务器回复的原文
 */
public interface NetVideoEvalueView {

    void EvalueOneSuccess(String json);

    void EvalueOneError(String json);

    void EvalueMoreSuccess(String json);

    void EvalueMoreError(String json);

    void SubmitEvalueSuccess(String json);

    void SubmitEvalueError(String json);

    void RequestEvalueNewSuccess(String json);

    void RequestEvalueNewError(String json);

    void RequestEvalueMoreNewSuccess(String json);

    void RequestEvalueMoreNewError(String json);
}
