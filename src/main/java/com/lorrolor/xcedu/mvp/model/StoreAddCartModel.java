/*
 * Adds goods to the shopping cart through a StoreService built for this call. The goods id, sku id
 * and count go through unchanged, and the reply string or error string is relayed as it comes to
 * the RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.StoreAddCardContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.StoreService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * 加入购物车：商品 id、规格 id 和数量，回复原样交给 RequestResulteView
 */
public class StoreAddCartModel implements StoreAddCardContract.Model {
    @Override
    public void requestAddCart(Context context, int goods, int sku, int count, final RequestResulteView view) {
        new StoreService(context).requestAddCart(goods, sku, count, new StringCallBackView() {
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
