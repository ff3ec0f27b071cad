/*
 * Places a store order through a StoreService built for this call. The goods JSONArray, the remark
 * and the address id go through as given, and the raw reply string is relayed to the
 * RequestResulteView. Any order number must be parsed out of that reply by the caller.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.StoreBuyOrderContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.StoreService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

import org.json.JSONArray;

/**
 * 商城下单：商品、订单留言和收货地址 id，回复（含订单号）原样交给 RequestResulteView
 */
public class StoreBuyOrderModel implements StoreBuyOrderContract.Model {
    @Override
    public void submitStoreOrderInfo(Context context, JSONArray goodsArray, String remark, int addressId, final RequestResulteView view) {
        // goodsArray is handed over as the caller's own JSONArray object.
        new StoreService(context).submitStoreOrderInfo(goodsArray, remark, addressId, new StringCallBackView() {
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
