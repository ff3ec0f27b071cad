/*
 * Declares the roles for fetching store cart data. The request needs only a Context, and the View
 * receives the data or an error as a String.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface StoreCartContract {

    interface Model {

        void requestStoreCartData(Context context, RequestResulteView resulteView);

    }

    interface View {

        void requestStoreCartSuccess(String msg);

        void requestStoreCartError(String msg);

    }

    interface Presenter {


        void requestStoreCartData(Context context);

        void initModelView(Model model, View view);
    }
}
