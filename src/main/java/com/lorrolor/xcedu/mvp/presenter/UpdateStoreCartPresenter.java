/*
 * Sends an updated set of cart items, as a JSON array, to the model and hands the string reply or
 * error message to the view. The array is passed on as is. initModelView must be called before
 * updateStoreCart, because both fields start out null.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.UpdateStoreCartContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

import org.json.JSONArray;

public class UpdateStoreCartPresenter implements UpdateStoreCartContract.Presenter {

    UpdateStoreCartContract.Model model;
    UpdateStoreCartContract.View view;

    @Override
    public void initModelView(UpdateStoreCartContract.Model model, UpdateStoreCartContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void updateStoreCart(Context appContext, JSONArray itemArray) {
        model.updateStoreCart(appContext, itemArray, new RequestResulteView() {
            @Override
            public void success(String s) {
                view.updateStoreCartSuccess(s);
            }

            @Override
            public void error(String massage) {
                view.updateStoreCartError(massage);
            }
        });
    }
}
