/*
 * Result callbacks for first and later pages, plus hot words; SearchPresenter calls only the
 * hot-word pair.
 */
package com.lorrolor.xcedu.mvp.view;

/**
 * 搜索页：搜索结果（第一页、更多）和热词的回复，成功时是服务器回复的原文
 */
public interface SearchView {

    void ResultSuccess(String result);

    void ResultMoreSuccess(String result);

    void ResultError(String error);

    void ResultMoreError(String error);

    void HostSuccess(String result);

    void HostError(String error);
}
