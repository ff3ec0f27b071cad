/*
 * Declares the roles for updating the store cart with an org.json JSONArray of goods. The Model
 * reports through RequestResulteView, and the View receives String results.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

import org.json.JSONArray;

public interface UpdateStoreCartContract {

    interface Model {

        void updateStoreCart(Context context, JSONArray goodsArray, RequestResulteView resulteView);

    }

    interface View {

        void updateStoreCartSuccess(String msg);

        void updateStoreCartError(String msg);

    }

    interface Presenter {


        void updateStoreCart(Context context, JSONArray goodsArray);

        void initModelView(Model model, View view);
    }
}
