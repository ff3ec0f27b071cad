/*
 * Deletes cart entries by id. initModelView stores the model and view, and deleteStoreCart passes
 * the ArrayList of cart ids to the model. The string result is relayed to deleteStoreCartSuccess
 * or deleteStoreCartError.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.DeleteStoreCartContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

import java.util.ArrayList;

public class DeleteStoreCartPresenter implements DeleteStoreCartContract.Presenter {
    /**
     * These fields are package-private rather than private, so classes in this package can read or
     * replace them.
     */
    DeleteStoreCartContract.Model model;
    DeleteStoreCartContract.View view;

    @Override
    public void initModelView(DeleteStoreCartContract.Model model, DeleteStoreCartContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void deleteStoreCart(Context context, ArrayList<Integer> cartIds) {
        model.deleteStoreCart(context, cartIds, new RequestResulteView() {
            @Override
            public void success(String result) {
                view.deleteStoreCartSuccess(result);
            }

            @Override
            public void error(String message) {
                view.deleteStoreCartError(message);
            }
        });
    }
}
