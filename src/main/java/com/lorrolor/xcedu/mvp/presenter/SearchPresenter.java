/*
 * Requests the hot-word list for the search page, passing num through to the model, and forwards
 * the reply string to HostSuccess or the message to HostError. Unlike the contract-based
 * presenters, its model and view come in through the constructor, and it calls none of
 * SearchView's result callbacks.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.base.BasePresenter;
import com.lorrolor.xcedu.mvp.model.SearchModelImpl;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.mvp.view.SearchView;

/**
 * 搜索页：取热词，结果交给 SearchView 的 HostSuccess / HostError
 */
public class SearchPresenter extends BasePresenter {

    private SearchModelImpl model;
    private SearchView view;

    public SearchPresenter(SearchModelImpl model, SearchView view) {
        this.model = model;
        this.view = view;
    }

    public void requestHostList(Context context, String num) {
        model.requestHostList(context, num, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.HostSuccess(result);
            }

            @Override
            public void error(String message) {
                view.HostError(message);
            }
        });
    }
}
