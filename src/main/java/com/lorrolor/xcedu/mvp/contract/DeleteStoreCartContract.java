/*
 * Model, View and Presenter interfaces for deleting several cart entries at once, given as an
 * ArrayList of Integer ids. The outcome comes back through a RequestResulteView and reaches the
 * View as strings.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

import java.util.ArrayList;

public interface DeleteStoreCartContract {
    interface Model {
        void deleteStoreCart(Context context, ArrayList<Integer> ids, RequestResulteView view);
    }

    interface View {
        void deleteStoreCartSuccess(String errorMsg);
        void deleteStoreCartError(String errorMsg);
    }

    interface Presenter {

        void initModelView(Model adviceCatalogModel, View adviceCatalogView);

        void deleteStoreCart(Context context,ArrayList<Integer> storeId);

    }
}
