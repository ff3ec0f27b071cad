/*
 * Forwards an add-to-cart request (grade, goods id and SKU id) to the model, and passes the
 * model's raw string reply or error message straight to the view without parsing it. initModelView
 * has to be called first, because requestAddCart uses both fields unchecked.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.StoreAddCardContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public class StoreAddCartPresenter implements StoreAddCardContract.Presenter {

    StoreAddCardContract.Model model;
    StoreAddCardContract.View view;

    @Override
    public void initModelView(StoreAddCardContract.Model model, StoreAddCardContract.View view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestAddCart(Context appContext, int grade, int goodsId, int skuId) {
        model.requestAddCart(appContext, grade, goodsId, skuId, new RequestResulteView() {
            @Override
            public void success(String s) {
                view.addCartSuccess(s);
            }

            @Override
            public void error(String message) {
                view.addCartError(message);
            }
        });
    }
}
