/*
 * Submits a store order: the item array, token and product id go to the model unchanged, and the
 * model's string reply or error message is handed to the view's submit callbacks. Both fields are
 * package-private and set only by initModelView, which must run before submitStoreOrderInfo.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.StoreBuyOrderContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

import org.json.JSONArray;

public class StoreBuyOrderPresenter implements StoreBuyOrderContract.Presenter {
    StoreBuyOrderContract.Model model;
    StoreBuyOrderContract.View view;

    @Override
    public void initModelView(StoreBuyOrderContract.Model model, StoreBuyOrderContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void submitStoreOrderInfo(Context appContext, JSONArray itemArray, String token, int productId) {
        model.submitStoreOrderInfo(appContext, itemArray, token, productId, new RequestResulteView() {
            @Override
            public void success(String s) {
                view.submitStoreOrderInfoSuccess(s);
            }

            @Override
            public void error(String message) {
                view.submitStoreOrderInfoError(message);
            }
        });
    }
}
