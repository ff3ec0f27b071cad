/*
 * Serves the store home screen with two independent requests, each through its own new
 * StoreService. One fetches a page of goods by subject id and page number, and the other fetches
 * the details of one item by id. Both relay the reply or error string unchanged to the given
 * RequestResulteView.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.contract.StoreHomeContract;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.net.StoreService;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * 商城首页一页商品和商品详情，回复原样交给 RequestResulteView
 */
public class StoreHomeModel implements StoreHomeContract.Model {
    @Override
    public void requestStoreHomeData(Context context, String subjectid, int page, final RequestResulteView view) {
        // subjectid is a string here while page is an int; both go to the service unchanged.
        new StoreService(context).requestStoreHomeData(subjectid, page, new StringCallBackView() {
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

    @Override
    public void requestStoreItemData(Context context, int id, final RequestResulteView view) {
        // Unlike the home page request, this takes only the numeric item id and no subject or
        // page.
        new StoreService(context).requestStoreItemData(id, new StringCallBackView() {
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
