/*
 * Deletes store cart entries by id through a new StoreService and relays its string callbacks to
 * the RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.DeleteStoreCartContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.StoreService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

import java.util.ArrayList;

public class DeleteStoreCartModel implements DeleteStoreCartContract.Model {
    @Override
    public void deleteStoreCart(Context context, ArrayList<Integer> ids, RequestResulteView requestResulteView) {
        // The ids list is passed as given, and an empty list or one with duplicates is not
        // filtered here, so how those are handled depends on StoreService.deleteStoreCart.
        new StoreService(context).deleteStoreCart(ids, new StringCallBackView() {
            @Override
            public void onSuccess(String resultString) {
                requestResulteView.success(resultString);
            }

            @Override
            public void onError(String resultString) {
                requestResulteView.error(resultString);
            }
        });
    }
}
