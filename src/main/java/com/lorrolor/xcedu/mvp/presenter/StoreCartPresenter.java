/*
 * Loads the store cart through the model and hands the raw string result or error message to the
 * view. initModelView must install the model and view before requestStoreCartData, which reads
 * both fields without null checks.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.StoreCartContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public class StoreCartPresenter implements StoreCartContract.Presenter {
    StoreCartContract.Model model;
    StoreCartContract.View view;


    @Override
    public void initModelView(StoreCartContract.Model model, StoreCartContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestStoreCartData(Context appContext) {
        model.requestStoreCartData(appContext, new RequestResulteView() {
            @Override
            public void success(String s) {
                view.requestStoreCartSuccess(s);
            }

            @Override
            public void error(String message) {
                view.requestStoreCartError(message);
            }
        });
    }

}
