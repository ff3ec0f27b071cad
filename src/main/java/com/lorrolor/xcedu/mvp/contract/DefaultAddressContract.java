/*
 * Model, View and Presenter interfaces for requesting the default address with only a Context.
 * Results pass through a RequestResulteView and reach the View as strings.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

public interface DefaultAddressContract {
    interface Model {
        void requestDefaultAddress(Context context, RequestResulteView view);
    }

    interface View {
        void addressSuccess(String errorMsg);
        void addressError(String errorMsg);
    }

    interface Presenter {

        void initModelView(Model adviceCatalogModel, View adviceCatalogView);

        void requestDefaultAddress(Context context);

    }
}
