/*
 * Sends a cart update, with the cart ids as a JSONArray, through a StoreService built from the
 * given Context. Its StringCallBackView results become calls on the caller's RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.UpdateStoreCartContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.StoreService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

import org.json.JSONArray;

public class UpdateStoreCartModel implements UpdateStoreCartContract.Model {
    @Override
    public void updateStoreCart(Context context, JSONArray cartIds, final RequestResulteView requestResulteView) {
        StoreService bankService = new StoreService(context);
        // Only the raw result string or the error message is forwarded, so any parsing is left to
        // the RequestResulteView.
        bankService.updateStoreCart(cartIds, new StringCallBackView() {
            @Override
            public void onSuccess(String result) {
                requestResulteView.success(result);
            }

            @Override
            public void onError(String message) {
                requestResulteView.error(message);
            }
        });
    }

}
