/*
 * Fetches the current shopping cart through a StoreService built for this call. Only the Context
 * is needed as input; the reply or error string goes unchanged to the RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.StoreCartContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.StoreService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * 登录用户的购物车，回复原样交给 RequestResulteView
 */
public class StoreCartModel implements StoreCartContract.Model {
    @Override
    public void requestStoreCartData(Context context, final RequestResulteView view) {
        new StoreService(context).requestStoreCartData(new StringCallBackView() {
            @Override
            public void onSuccess(String resultString) {
                view.success(resultString);
            }

            @Override
            public void onError(String resultString) {
                view.error(resultString);
            }
        });
    }
}
