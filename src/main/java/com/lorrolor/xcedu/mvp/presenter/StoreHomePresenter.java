/*
 * Serves two store requests, the paged home listing and a single item's details. Each passes its
 * arguments to the model and routes the string reply or error to the matching view callback. Both
 * requests share the one model and view set by initModelView, so that call must come first.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.StoreHomeContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public class StoreHomePresenter implements StoreHomeContract.Presenter {

    StoreHomeContract.Model model;
    StoreHomeContract.View view;

    @Override
    public void initModelView(StoreHomeContract.Model model, StoreHomeContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestStoreHomeData(Context appContext, String token, int page) {
        model.requestStoreHomeData(appContext, token, page, new RequestResulteView() {
            @Override
            public void success(String s) {
                view.requestStoreHomeSuccess(s);
            }

            @Override
            public void error(String m) {
                view.requestStoreHomeError(m);
            }
        });
    }

    /**
     * Uses its own callback so that item results reach requestStoreItemSuccess or
     * requestStoreItemError, not the home-listing handlers.
     */
    @Override
    public void requestStoreItemData(Context appContext, int goodsId) {
        model.requestStoreItemData(appContext, goodsId, new RequestResulteView() {
            @Override
            public void success(String s) {
                view.requestStoreItemSuccess(s);
            }

            @Override
            public void error(String m) {
                view.requestStoreItemError(m);
            }
        });

    }
}
