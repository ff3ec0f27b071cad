/*
 * Declares the roles for submitting a store order. The goods are passed as an org.json JSONArray
 * together with an addressCode and an int amount, and the View receives String results.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

import org.json.JSONArray;

public interface StoreBuyOrderContract {

    interface Model {

        void submitStoreOrderInfo(Context context, JSONArray goodsArray, String addressCode, int amount, RequestResulteView resulteView);

    }

    interface View {

        void submitStoreOrderInfoSuccess(String msg);

        void submitStoreOrderInfoError(String msg);

    }

    interface Presenter {


        void submitStoreOrderInfo(Context context, JSONArray goodsArray, String addressCode, int amount);

        void initModelView(Model model, View view);
    }
}
